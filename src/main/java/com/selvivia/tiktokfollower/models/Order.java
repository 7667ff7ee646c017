/*
 * Order record parsed by Gson, with getDate and getTime deriving display text from created_at.
 * order_count and order_receive stay strings, while last_count is a long.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName(value = "id")
    String id;

    @SerializedName(value = "order_type")
    int order_type;

    @SerializedName(value = "uid")
    String uid;

    @SerializedName(value = "video_id")
    String video_id;

    @SerializedName(value = "order_count")
    String order_count;
    @SerializedName(value = "order_receive")
    String order_receive;
    @SerializedName(value = "status")
    String status;
    @SerializedName(value = "created_at")
    String created_at;

    @SerializedName(value = "uniqueId")
    String uniqueId;

    @SerializedName(value = "sec_uid")
    String sec_uid;

    @SerializedName(value = "order_image")
    String order_image;

    @SerializedName(value = "last_count")
    long last_count;

    public String getCreated_at() {
        return created_at;
    }

    public String getDate(){

        // Takes the text before the first space and turns every dash into a dot, so "YYYY-MM-DD
        // hh:mm:ss" becomes "YYYY.MM.DD"; a null created_at throws NullPointerException.
        return created_at.split(" ")[0].replaceAll("-",".");
    }

    public String getId() {
        return id;
    }

    public long getLast_count() {
        return last_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_image() {
        return order_image;
    }

    public String getOrder_receive() {
        return order_receive;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getSec_uid() {
        return sec_uid;
    }

    public String getStatus() {
        return status;
    }

    public String getTime(){

        // Keeps the first five characters after the first space, so "hh:mm:ss" gives "hh:mm"; with
        // no space, index 1 is out of bounds, and a time part shorter than five characters makes
        // substring throw.
        return created_at.split(" ")[1].substring(0,5);
    }

    public String getUid() {
        return uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
