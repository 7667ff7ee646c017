package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Counts kept as strings under camelCase keys such as diggCount. PostWeb reads the snake_case
 * digg_count instead.
 */
public class PostStats {
    @b(value = "diggCount")
    String diggCount;
    @b(value = "shareCount")
    String shareCount;
    @b(value = "commentCount")
    String commentCount;
    @b(value = "playCount")
    String playCount;

    @b(value = "collectCount")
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
