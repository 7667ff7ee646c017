/*
 * Gson fills userInfo from the page's userInfo key, so callers must check it for null before use.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

/**
 * A profile page's user detail: userInfo is missing when the account was not found.
 */
public class UserResponse {
    @SerializedName(value = "userInfo")
    UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
