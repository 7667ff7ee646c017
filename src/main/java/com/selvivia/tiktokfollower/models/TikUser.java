/*
 * Account record used as the parsed user inside UserInfo and Post, and as the object
 * FollowerDao.getUserById returns. Gson fills it by field name, and those names mix camelCase and
 * snake_case, so renaming a field changes which key fills it.
 */
package com.selvivia.tiktokfollower.models;

public class TikUser {
    /**
     * MyDatabase.getActiveUser passes the int stored under ActiveID in TopPShared to getUserById,
     * defaulting to 0 when nothing is stored, so this value, not the string id, selects the active
     * account.
     */
    int p_id;

    String id;

    String uniqueId;

    String nickname;

    String avatarThumb;

    String avatarMedium;

    String secUid;

    /**
     * following_count is an int while heartCount and follower_count are longs, so only the long
     * fields can hold values above Integer.MAX_VALUE.
     */
    int following_count;

    long heartCount;

    long follower_count;

    /**
     * privateAccount and verified default to false, and followingVisibility defaults to 0, when
     * nothing sets them.
     */
    boolean privateAccount;
    boolean verified;
    int followingVisibility;


    /**
     * Kept on each user record, so changing ActiveID also changes which token the user returned by
     * getActiveUser carries.
     */
    String token;

    public String getAvatarMedium() {
        return avatarMedium;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public long getFollower_count() {
        return follower_count;
    }

    public int getFollowingVisibility() {
        return followingVisibility;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public long getHeartCount() {
        return heartCount;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getP_id() {
        return p_id;
    }

    public String getSecUid() {
        return secUid;
    }

    public String getToken() {
        return token;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isPrivateAccount() {
        return privateAccount;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAvatarMedium(String avatarMedium) {
        this.avatarMedium = avatarMedium;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setFollower_count(long follower_count) {
        this.follower_count = follower_count;
    }

    public void setFollowingVisibility(int followingVisibility) {
        this.followingVisibility = followingVisibility;
    }

    public void setFollowing_count(int following_count) {
        this.following_count = following_count;
    }

    public void setHeartCount(long heartCount) {
        this.heartCount = heartCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setPrivateAccount(boolean privateAccount) {
        this.privateAccount = privateAccount;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
