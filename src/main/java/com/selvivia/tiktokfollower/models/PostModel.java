package com.selvivia.tiktokfollower.models;

import L1.b;

import java.util.List;

/**
 * May carry a single post as itemInfo or data, or a list of posts as posts.
 */
public class PostModel extends BaseResponse{
    @b(value = "itemInfo")
    ItemInfo itemInfo;

    @b(value = "data")
    PostWeb data;

    @b(value = "posts")
    List<PostWeb> posts;



    public PostWeb getData() {
        return data;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public List<PostWeb> getPosts() {
        return posts;
    }
}
