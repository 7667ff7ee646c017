/*
 * Gson fills the three counts from their camelCase keys. Follower and heart counts are held as
 * long, the following count as int, and any missing key leaves zero.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

/**
 * Counts of a profile, under the page's camelCase keys.
 */
public class UserStats {
    @SerializedName(value = "followerCount")
    long followerCount;
    @SerializedName(value = "followingCount")
    int followingCount;
    @SerializedName(value = "heartCount")
    long heartCount;

    public long getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public long getHeartCount() {
        return heartCount;
    }
}
