/*
 * Invite details that Gson parses on top of the BaseResponse fields. earned_coins and
 * invited_count arrive as strings, so callers must parse them before doing arithmetic; invited
 * stays false when the key is missing.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class InviteData extends BaseResponse{

    @SerializedName(value = "earned_coins")
    String earned_coins;

    @SerializedName(value = "invited_count")
    String invited_count;
    @SerializedName(value = "share_link")
    String share_link;
    @SerializedName(value = "invite_code")
    String invite_code;
    @SerializedName(value = "invited")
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
