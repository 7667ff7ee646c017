/*
 * Single-method callback interface that receives the confirmed TikUser through onConfirm.
 */
package com.selvivia.tiktokfollower.models;

public interface OnUserConfirm {
    void onConfirm(TikUser user);
}
