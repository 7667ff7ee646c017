package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Profile lookup result that pairs a TikUser with its stats.
 */
public class UserInfo {
    @b(value = "stats")
    UserStats stats;

    @b(value = "user")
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
