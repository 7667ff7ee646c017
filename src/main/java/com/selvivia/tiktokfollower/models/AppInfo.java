/*
 * Settings record that extends BaseResponse, so besides its own fields it also carries coin,
 * reward, status and the other shared fields. MyDatabase reads it through
 * appInfoDao().getAppInfo(), and PostWeb.getCover reads its get_user_posts value on every call.
 * Fields are package-private, and any field never set keeps the Java default of 0, false or null.
 */
package com.selvivia.tiktokfollower.models;

public class AppInfo extends BaseResponse{
    String support_link;
    String channel_link;
    String earn_money_channel_link;
    /**
     * The coin amounts per like, comment and follow are plain ints, and their setters store any
     * value, including zero or a negative number.
     */
    int coin_per_like;
    int coin_per_comment;
    int coin_per_follow;
    int like_reward;
    int comment_reward;
    int follow_reward;
    /**
     * Nothing in this class enforces these minimum order sizes; callers must compare against them
     * themselves.
     */
    int min_like_order;
    int min_follow_order;
    int show_all_posts_in_order_page;
    int show_like_comment_section;
    /**
     * The update fields and alert have getters but no setters, so only same-package code or
     * reflection can change them.
     */
    boolean is_update_available;
    boolean is_update_mandatory;
    String update_url;
    String update_message;
    String download_link;
    int get_post_type;
    /**
     * When this is exactly 1, PostWeb.getCover prefixes every cover; 0 or any other value leaves
     * covers as stored.
     */
    int get_user_posts;
    int id;
    /**
     * Stays null until something assigns it, so callers of getAlert must handle null.
     */
    Alert alert;

    public Alert getAlert() {
        return alert;
    }

    public String getChannel_link() {
        return channel_link;
    }

    public int getCoin_per_comment() {
        return coin_per_comment;
    }

    public int getCoin_per_follow() {
        return coin_per_follow;
    }

    public int getCoin_per_like() {
        return coin_per_like;
    }

    public int getComment_reward() {
        return comment_reward;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getEarn_money_channel_link() {
        return earn_money_channel_link;
    }

    public int getFollow_reward() {
        return follow_reward;
    }

    public int getGet_post_type() {
        return get_post_type;
    }

    public int getGet_user_posts() {
        return get_user_posts;
    }

    public int getId() {
        return id;
    }

    public int getLike_reward() {
        return like_reward;
    }

    public int getMin_follow_order() {
        return min_follow_order;
    }

    public int getMin_like_order() {
        return min_like_order;
    }

    public int getShow_all_posts_in_order_page() {
        return show_all_posts_in_order_page;
    }

    public int getShow_like_comment_section() {
        return show_like_comment_section;
    }

    public String getSupport_link() {
        return support_link;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public boolean isIs_update_available() {
        return is_update_available;
    }

    public boolean isIs_update_mandatory() {
        return is_update_mandatory;
    }

    public void setChannel_link(String channel_link) {
        this.channel_link = channel_link;
    }

    public void setCoin_per_comment(int coin_per_comment) {
        this.coin_per_comment = coin_per_comment;
    }

    public void setCoin_per_follow(int coin_per_follow) {
        this.coin_per_follow = coin_per_follow;
    }

    public void setCoin_per_like(int coin_per_like) {
        this.coin_per_like = coin_per_like;
    }

    public void setComment_reward(int comment_reward) {
        this.comment_reward = comment_reward;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setEarn_money_channel_link(String earn_money_channel_link) {
        this.earn_money_channel_link = earn_money_channel_link;
    }

    public void setFollow_reward(int follow_reward) {
        this.follow_reward = follow_reward;
    }

    public void setGet_post_type(int get_post_type) {
        this.get_post_type = get_post_type;
    }

    public void setGet_user_posts(int get_user_posts) {
        this.get_user_posts = get_user_posts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike_reward(int like_reward) {
        this.like_reward = like_reward;
    }

    public void setMin_follow_order(int min_follow_order) {
        this.min_follow_order = min_follow_order;
    }

    public void setMin_like_order(int min_like_order) {
        this.min_like_order = min_like_order;
    }

    public void setShow_all_posts_in_order_page(int show_all_posts_in_order_page) {
        this.show_all_posts_in_order_page = show_all_posts_in_order_page;
    }

    public void setShow_like_comment_section(int show_like_comment_section) {
        this.show_like_comment_section = show_like_comment_section;
    }

    public void setSupport_link(String support_link) {
        this.support_link = support_link;
    }
}
