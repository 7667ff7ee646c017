package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * A profile page's user detail: userInfo is missing when the account was not found.
 */
public class UserResponse {
    @b(value = "userInfo")
    UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
