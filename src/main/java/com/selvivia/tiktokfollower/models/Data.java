package com.selvivia.tiktokfollower.models;

import L1.b;

import java.util.List;

/**
 * Holds a list of posts read from the key videos.
 */
public class Data {
    @b(value = "videos")
    List<PostWeb> videos;


    public List<PostWeb> getVideos() {
        return videos;
    }
}
