package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Login result. Adds a token to the base fields.
 */
public class LoginResponse extends BaseResponse{
    @b(value = "token")
    String token;

    public String getToken() {
        return token;
    }
}
