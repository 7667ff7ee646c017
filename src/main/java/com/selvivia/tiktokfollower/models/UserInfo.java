/*
 * Pairs a TikUser from the key user with the stats object from the key stats; both have setters,
 * so either part can be replaced after parsing.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName(value = "stats")
    UserStats stats;

    @SerializedName(value = "user")
    TikUser user;

    public UserStats getStats() {
        return stats;
    }

    public TikUser getUser() {
        return user;
    }

    public void setStats(UserStats stats) {
        this.stats = stats;
    }

    public void setUser(TikUser user) {
        this.user = user;
    }
}
