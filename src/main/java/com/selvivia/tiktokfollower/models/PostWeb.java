/*
 * Post entry as Gson reads it, using snake_case keys and holding every counter as a String.
 * getCover is the only getter with logic: it queries the database on each call, and when the
 * stored AppInfo has get_user_posts equal to 1 it returns the native prefix joined to the cover,
 * otherwise the cover as stored.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

import com.selvivia.tiktokfollower.db.MyDatabase;

public class PostWeb {
    @SerializedName(value = "id")
    String id;
    @SerializedName(value = "video_id")
    String video_id;
    @SerializedName(value = "cover")
    String cover;
    @SerializedName(value = "music")
    String music;
    @SerializedName(value = "digg_count")
    String digg_count;
    @SerializedName(value = "download_count")
    String download_count;
    @SerializedName(value = "share_count")
    String share_count;
    @SerializedName(value = "comment_count")
    String comment_count;
    @SerializedName(value = "play_count")
    String play_count;
    @SerializedName(value = "create_time")
    String create_time;
    @SerializedName(value = "author")
    Author author;

    public Author getAuthor() {
        return author;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCover() {
        // Each call runs a Room query on the calling thread, which allowMainThreadQueries permits,
        // so rendering a list repeats the query once per item.
        if (MyDatabase.getDatabase().getAppInfo().getGet_user_posts() == 1) {
            // prefix supplied by native code
            return getVm() + cover;
        }
        // For get_user_posts 0 or any value other than 1, a cover of "a.jpg" comes back as
        // "a.jpg"; with 1 the result is the prefix followed by "a.jpg".
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDigg_count() {
        return digg_count;
    }

    public String getDownload_count() {
        return download_count;
    }

    public String getId() {
        return id;
    }

    public String getMusic() {
        return music;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDigg_count(String digg_count) {
        this.digg_count = digg_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
    /**
     * Implemented through JNI; if no loaded native library provides it, the call throws
     * UnsatisfiedLinkError.
     */
    native private String getVm();
}
