package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Invite stats. earned_coins and invited_count come in as strings, so they must be parsed before
 * any arithmetic.
 */
public class InviteData extends BaseResponse{

    @b(value = "earned_coins")
    String earned_coins;

    @b(value = "invited_count")
    String invited_count;
    @b(value = "share_link")
    String share_link;
    @b(value = "invite_code")
    String invite_code;
    @b(value = "invited")
    boolean invited;

    public String getEarned_coins() {
        return earned_coins;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvited_count() {
        return invited_count;
    }

    public String getShare_link() {
        return share_link;
    }

    public boolean isInvited() {
        return invited;
    }
}
