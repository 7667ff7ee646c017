/*
 * Fields shared by every type that extends it, such as AppInfo, LoginResponse and
 * GetOrderResponse; coin and reward default to 0 and the strings to null when never set.
 */
package com.selvivia.tiktokfollower.models;

public class BaseResponse {
    int coin;
    int reward;
    String status;
    String captcha_key;
    String hash_key;
    int hash_type;

    public String getCaptcha_key() {
        return captcha_key;
    }

    public int getCoin() {
        return coin;
    }

    public String getHash_key() {
        return hash_key;
    }

    public int getHash_type() {
        return hash_type;
    }

    public int getReward() {
        return reward;
    }

    public String getStatus() {
        return status;
    }
}
