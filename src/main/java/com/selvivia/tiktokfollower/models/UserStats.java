package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Counts of a profile, under the page's camelCase keys.
 */
public class UserStats {
    @b(value = "followerCount")
    long followerCount;
    @b(value = "followingCount")
    int followingCount;
    @b(value = "heartCount")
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
