/*
 * Builds and fills the insert statements for three tables, app_info, device and users, with one
 * class whose entityType picks the table. l() returns the SQL text, and p() binds an object's
 * fields to that text's numbered placeholders. For a given entityType, both switches must take the
 * same branch, and the binding positions must follow the column order in the text. The object
 * passed to p() is cast to AppInfo, Device or TikUser by that same choice.
 */
package app.db.adapters;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;

import j0.i_2;

public final class AppInfoDeviceUserInsertAdapter extends f0.d_2 {

    // Selects the table: 0 = app_info, 1 = device, anything else = users
    public final int entityType;

    /**
     * The MyDatabase_Impl is only handed to the superclass, and entityType is final, so one
     * instance always serves the same table.
     */
    public AppInfoDeviceUserInsertAdapter(MyDatabase_Impl myDatabase_Impl, int entityType) {
        super(myDatabase_Impl);
        this.entityType = entityType;
    }

    @Override
    public final String l() {
        // Any entityType other than 0 or 1, including negative values, falls to the users
        // statement, and p() makes the same choice.
        switch (this.entityType) {
            case 0:
                // There are 17 placeholders for 17 columns. nullif(?, 0) turns a bound id of 0
                // into NULL and leaves any other id as bound, so 0 becomes NULL and 42 stays 42.
                // OR ABORT makes a clash with an existing row fail the statement instead of
                // overwriting that row.
                return "INSERT OR ABORT INTO `app_info` (`id`,`coin_per_follow`,`coin_per_like`,`coin_per_comment`,`follow_reward`,`like_reward`,`comment_reward`,`min_follow_order`,`min_like_order`,`get_post_type`,`get_user_posts`,`show_all_posts_in_order_page`,`show_like_comment_section`,`download_link`,`support_link`,`channel_link`,`earn_money_channel_link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `device` (`id`,`coin`,`hash_type`,`hash_key`,`token`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                // Unlike the other two tables, users uses OR REPLACE, so an existing row that
                // clashes on a unique or key column is removed and the new row is written in its
                // place. A p_id of 0 gets the same nullif treatment as the id columns above.
                return "INSERT OR REPLACE INTO `users` (`p_id`,`id`,`uniqueId`,`nickname`,`avatarMedium`,`avatarThumb`,`secUid`,`follower_count`,`following_count`,`followingVisibility`,`heartCount`,`verified`,`privateAccount`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void p(i_2 statement, Object obj) {
        // Positions are 1-based and follow the column order in l(), so adding or moving a column
        // means renumbering every later position in the matching branch.
        switch (this.entityType) {
            case 0:
                // If the object does not match entityType, this cast throws ClassCastException
                // before anything is bound.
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
                // Each nullable text field takes one of two calls: j with only the position when
                // the value is null, or k with the value and then the position, which is the
                // reverse argument order of f.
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
                break;
            case 1:
                Device device = (Device) obj;
                // Positions 1 to 3 take the numeric device fields, and 4 and 5 take the two
                // nullable text fields.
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
                // Booleans are stored as long 1 or 0, so a verified user puts 1L at position 12.
                statement.f(12, tikUser.isVerified() ? 1L : 0L);
                statement.f(13, tikUser.isPrivateAccount() ? 1L : 0L);
                if (tikUser.getToken() == null) {
                    statement.j(14);
                } else {
                    statement.k(tikUser.getToken(), 14);
                }
                break;
        }
    }
}
