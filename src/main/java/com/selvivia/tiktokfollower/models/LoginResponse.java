/*
 * Adds the token string, read from the key token, to the shared response fields.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse{
    @SerializedName(value = "token")
    String token;

    public String getToken() {
        return token;
    }
}
