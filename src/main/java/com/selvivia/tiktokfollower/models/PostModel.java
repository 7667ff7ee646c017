package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response carrying a post in one of three shapes: itemInfo wrapping a Post, a single PostWeb
 * under data, or a PostWeb list under posts; any absent key leaves its field null.
 */
public class PostModel extends BaseResponse{
    @SerializedName(value = "itemInfo")
    ItemInfo itemInfo;

    @SerializedName(value = "data")
    PostWeb data;

    @SerializedName(value = "posts")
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
