/*
 * Post block as Gson reads it from itemStruct, holding its id, creation time, stats, video and
 * author; the author here is a full TikUser rather than the smaller Author that PostWeb uses.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class Post {
    @SerializedName(value = "stats")
    PostStats stats;

    @SerializedName(value = "id")
    String id;

    @SerializedName(value = "video")
    Video video;

    @SerializedName(value = "author")
    TikUser author;

    @SerializedName(value = "create_time")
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
