/*
 * Wraps the list of PostWeb entries that Gson reads from the key videos.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName(value = "videos")
    List<PostWeb> videos;


    public List<PostWeb> getVideos() {
        return videos;
    }
}
