/*
 * Gson maps the answer's msg and data keys onto these fields; data holds the videos only when msg
 * is success.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user-videos answer: msg is "success" when data holds the videos.
 */
public class UserPostsModel {
    @SerializedName(value = "msg")
    String msg;
    @SerializedName(value = "data")
    Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
