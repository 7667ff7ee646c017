/*
 * Author block as Gson parses it, with each field bound to the JSON key of the same name. PostWeb
 * holds one of these in its author field and exposes it through getAuthor and setAuthor.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class Author {
    @SerializedName("id")
    String id;

    @SerializedName(value = "unique_id")
    String unique_id;

    @SerializedName("nickname")
    String nickname;

    @SerializedName(value = "avatar")
    String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
