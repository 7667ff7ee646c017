/*
 * Gson fills cover from the cover key; it stays null when the key is absent.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

/**
 * The video part of a Post; cover is the address of its cover image.
 */
public class Video {
    @SerializedName(value = "cover")
    String cover;

    public String getCover() {
        return cover;
    }
}
