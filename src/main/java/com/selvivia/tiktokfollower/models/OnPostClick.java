/*
 * Single-method callback interface that receives one PostWeb per onClick call.
 */
package com.selvivia.tiktokfollower.models;

public interface OnPostClick {
    void onClick(PostWeb post);
}
