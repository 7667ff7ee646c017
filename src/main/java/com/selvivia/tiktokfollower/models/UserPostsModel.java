package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * The user-videos answer: msg is "success" when data holds the videos.
 */
public class UserPostsModel {
    @b(value = "msg")
    String msg;
    @b(value = "data")
    Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
