/*
 * Builds and fills the update statements for the same three tables, app_info, device and users,
 * with entityType choosing the table in both l() and p(). Each statement sets every column,
 * including the key, and ends with one extra placeholder for the WHERE clause. p() binds the
 * fields in column order and then binds the key a second time into that last placeholder. The row
 * matched is therefore the one whose key equals the object's key, and that key is written back
 * unchanged. Both switches must take the same branch, and the object is cast to AppInfo, Device or
 * TikUser by that choice.
 */
package app.db.adapters;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;

import j0.i_2;

public final class AppInfoDeviceUserUpdateAdapter extends f0.d_2 {

    // Selects the table: 0 = app_info, 1 = device, anything else = users
    public final int entityType;

    /**
     * The database goes only to the superclass, and entityType is final, so one adapter always
     * updates the same table.
     */
    public AppInfoDeviceUserUpdateAdapter(MyDatabase_Impl myDatabase_Impl, int entityType) {
        super(myDatabase_Impl);
        this.entityType = entityType;
    }

    @Override
    public final String l() {
        // Values other than 0 and 1 all select users, matching the default branch in p().
        switch (this.entityType) {
            case 0:
                // There are 18 placeholders: 17 for the SET list in column order and an 18th for
                // WHERE id. Unlike the insert, this statement has no nullif, so an id of 0 is
                // matched as 0 itself. OR ABORT fails the statement if the new values clash with
                // another row.
                return "UPDATE OR ABORT `app_info` SET `id` = ?,`coin_per_follow` = ?,`coin_per_like` = ?,`coin_per_comment` = ?,`follow_reward` = ?,`like_reward` = ?,`comment_reward` = ?,`min_follow_order` = ?,`min_like_order` = ?,`get_post_type` = ?,`get_user_posts` = ?,`show_all_posts_in_order_page` = ?,`show_like_comment_section` = ?,`download_link` = ?,`support_link` = ?,`channel_link` = ?,`earn_money_channel_link` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `device` SET `id` = ?,`coin` = ?,`hash_type` = ?,`hash_key` = ?,`token` = ? WHERE `id` = ?";
            default:
                // Here users uses OR ABORT rather than the OR REPLACE of its insert, so a clash
                // during an update fails instead of replacing a row. Position 15 is the WHERE p_id
                // placeholder.
                return "UPDATE OR ABORT `users` SET `p_id` = ?,`id` = ?,`uniqueId` = ?,`nickname` = ?,`avatarMedium` = ?,`avatarThumb` = ?,`secUid` = ?,`follower_count` = ?,`following_count` = ?,`followingVisibility` = ?,`heartCount` = ?,`verified` = ?,`privateAccount` = ?,`token` = ? WHERE `p_id` = ?";
        }
    }

    @Override
    public final void p(i_2 statement, Object obj) {
        // Positions must line up with the SET list in l(). Adding a column also shifts the final
        // WHERE position by one, so app_info's key position would move from 18 to 19.
        switch (this.entityType) {
            case 0:
                // A mismatched object type throws ClassCastException before any binding.
                AppInfo appInfo = (AppInfo) obj;
                statement.f(1, appInfo.getId());
                statement.f(2, appInfo.getCoin_per_follow());
                statement.f(3, appInfo.getCoin_per_like());
                statement.f(4, appInfo.getCoin_per_comment());
                statement.f(5, appInfo.getFollow_reward());
                statement.f(6, appInfo.getLike_reward());
                statement.f(7, appInfo.getComment_reward());
                statement.f(8, appInfo.getMin_follow_order());
                statement.f(9, appInfo.getMin_like_order());
                statement.f(10, appInfo.getGet_post_type());
                statement.f(11, appInfo.getGet_user_posts());
                statement.f(12, appInfo.getShow_all_posts_in_order_page());
                statement.f(13, appInfo.getShow_like_comment_section());
                // Nullable text goes through j with only the position when the value is null, or
                // through k with the value and then the position, the reverse argument order of f.
                if (appInfo.getDownload_link() == null) {
                    statement.j(14);
                } else {
                    statement.k(appInfo.getDownload_link(), 14);
                }
                if (appInfo.getSupport_link() == null) {
                    statement.j(15);
                } else {
                    statement.k(appInfo.getSupport_link(), 15);
                }
                if (appInfo.getChannel_link() == null) {
                    statement.j(16);
                } else {
                    statement.k(appInfo.getChannel_link(), 16);
                }
                if (appInfo.getEarn_money_channel_link() == null) {
                    statement.j(17);
                } else {
                    statement.k(appInfo.getEarn_money_channel_link(), 17);
                }
                // The id is bound again for WHERE id = ?, and if no row has that id, the statement
                // changes nothing.
                statement.f(18, appInfo.getId());
                break;
            case 1:
                Device device = (Device) obj;
                statement.f(1, device.getId());
                statement.f(2, device.getCoin());
                statement.f(3, device.getHash_type());
                if (device.getHash_key() == null) {
                    statement.j(4);
                } else {
                    statement.k(device.getHash_key(), 4);
                }
                if (device.getToken() == null) {
                    statement.j(5);
                } else {
                    statement.k(device.getToken(), 5);
                }
                // Position 6 repeats the device id for the WHERE clause.
                statement.f(6, device.getId());
                break;
            default:
                TikUser tikUser = (TikUser) obj;
                statement.f(1, tikUser.getP_id());
                if (tikUser.getId() == null) {
                    statement.j(2);
                } else {
                    statement.k(tikUser.getId(), 2);
                }
                if (tikUser.getUniqueId() == null) {
                    statement.j(3);
                } else {
                    statement.k(tikUser.getUniqueId(), 3);
                }
                if (tikUser.getNickname() == null) {
                    statement.j(4);
                } else {
                    statement.k(tikUser.getNickname(), 4);
                }
                if (tikUser.getAvatarMedium() == null) {
                    statement.j(5);
                } else {
                    statement.k(tikUser.getAvatarMedium(), 5);
                }
                if (tikUser.getAvatarThumb() == null) {
                    statement.j(6);
                } else {
                    statement.k(tikUser.getAvatarThumb(), 6);
                }
                if (tikUser.getSecUid() == null) {
                    statement.j(7);
                } else {
                    statement.k(tikUser.getSecUid(), 7);
                }
                statement.f(8, tikUser.getFollower_count());
                statement.f(9, tikUser.getFollowing_count());
                statement.f(10, tikUser.getFollowingVisibility());
                statement.f(11, tikUser.getHeartCount());
                // Booleans become 1L or 0L, so a private account puts 1L at position 13.
                statement.f(12, tikUser.isVerified() ? 1L : 0L);
                statement.f(13, tikUser.isPrivateAccount() ? 1L : 0L);
                if (tikUser.getToken() == null) {
                    statement.j(14);
                } else {
                    statement.k(tikUser.getToken(), 14);
                }
                // Position 15 repeats p_id for WHERE p_id = ?, so the row is found by p_id and not
                // by the text id bound at position 2.
                statement.f(15, tikUser.getP_id());
                break;
        }
    }
}
