package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

/**
 * Post counters as Gson reads them. Every count is kept as a String, so callers must parse it
 * before doing arithmetic, and a missing key leaves that counter null. The keys are camelCase,
 * unlike the snake_case counts in PostWeb.
 */
public class PostStats {
    @SerializedName(value = "diggCount")
    String diggCount;
    @SerializedName(value = "shareCount")
    String shareCount;
    @SerializedName(value = "commentCount")
    String commentCount;
    @SerializedName(value = "playCount")
    String playCount;

    @SerializedName(value = "collectCount")
    String collectCount;

    public String getCollectCount() {
        return collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDiggCount() {
        return diggCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getShareCount() {
        return shareCount;
    }
}
