/*
 * Reads the single app_info row into an AppInfo, and builds the insert and update adapters for
 * writes. getAppInfo takes a pooled query, checks that it is not inside a suspending transaction,
 * and maps at most one cursor row column by column. The cursor is closed and the statement
 * released whether or not mapping succeeds. Callers get null while the table is empty.
 */
package app.db.adapters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.AppInfo;

/**
 * DAO of the app_info table (appInfoDao()): the server's rates, minimums, switches and links.
 * StartCallback writes it through the two adapters.
 */
public class AppInfoDao {
    /**
     * The Room database that the query below and both adapters run against.
     */
    public final MyDatabase_Impl database;
    public final AppInfoDeviceUserInsertAdapter insertAdapter;
    public final AppInfoDeviceUserUpdateAdapter updateAdapter;

    public AppInfoDao(MyDatabase_Impl database) {
        this.database = database;
        // The same two adapter classes are built with 0 here, with 1 in DeviceDao and with 2 in
        // FollowerDao.
        this.insertAdapter = new AppInfoDeviceUserInsertAdapter(database, 0);
        this.updateAdapter = new AppInfoDeviceUserUpdateAdapter(database, 0);
    }

    // The stored app info, or null before the first server refresh.
    public final AppInfo getAppInfo() {
        // LIMIT 1 with zero bind arguments means only the first row is ever mapped, even if the
        // table held more.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM app_info LIMIT 1", 0);
        // Room throws here when this blocking read is called from inside a suspending coroutine
        // transaction.
        database.assertNotSuspendingTransaction();
        // The false leaves the cursor uncopied, which is why it must be closed in the finally
        // block below.
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            AppInfo appInfo = null;
            // An empty table leaves appInfo null. A column missing from the schema makes
            // getColumnIndexOrThrow throw before anything is returned.
            if (cursor.moveToFirst()) {
                appInfo = new AppInfo();
                appInfo.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
                appInfo.setCoin_per_follow(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "coin_per_follow")));
                appInfo.setCoin_per_like(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "coin_per_like")));
                appInfo.setCoin_per_comment(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "coin_per_comment")));
                appInfo.setFollow_reward(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "follow_reward")));
                appInfo.setLike_reward(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "like_reward")));
                appInfo.setComment_reward(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "comment_reward")));
                appInfo.setMin_follow_order(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "min_follow_order")));
                appInfo.setMin_like_order(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "min_like_order")));
                appInfo.setGet_post_type(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "get_post_type")));
                appInfo.setGet_user_posts(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "get_user_posts")));
                appInfo.setShow_all_posts_in_order_page(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_all_posts_in_order_page")));
                appInfo.setShow_like_comment_section(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_like_comment_section")));
                // The four links are read with getString, which gives null for a NULL column, so
                // callers may get null links.
                appInfo.setDownload_link(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "download_link")));
                appInfo.setSupport_link(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "support_link")));
                appInfo.setChannel_link(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "channel_link")));
                appInfo.setEarn_money_channel_link(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "earn_money_channel_link")));
            }
            return appInfo;
        } finally {
            // The cursor is closed before the statement is released, so the pooled query goes back
            // only after its results are no longer read.
            cursor.close();
            statement.release();
        }
    }
}
