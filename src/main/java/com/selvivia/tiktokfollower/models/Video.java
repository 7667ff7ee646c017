package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * The video part of a Post; cover is the address of its cover image.
 */
public class Video {
    @b(value = "cover")
    String cover;

    public String getCover() {
        return cover;
    }
}
