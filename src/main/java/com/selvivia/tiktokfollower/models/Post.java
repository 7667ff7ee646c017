package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Post in the itemStruct format. Its author is a full TikUser, while PostWeb uses Author.
 */
public class Post {
    @b(value = "stats")
    PostStats stats;

    @b(value = "id")
    String id;

    @b(value = "video")
    Video video;

    @b(value = "author")
    TikUser author;

    @b(value = "create_time")
    String create_time;

    public TikUser getAuthor() {
        return author;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public PostStats getStats() {
        return stats;
    }

    public Video getVideo() {
        return video;
    }
}
