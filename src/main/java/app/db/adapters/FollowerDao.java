/*
 * Stores TikUser rows in the users table and reads them back. insert and update each open a
 * transaction, run one adapter statement, and mark success only after it returns, so a throw rolls
 * the change back. getAll and getById share one private mapper that turns every cursor row into a
 * TikUser. The delete statement is built next to the adapters, which here take 2.
 */
package app.db.adapters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.TikUser;

import java.util.ArrayList;

import j0.i_2;

/**
 * DAO of the users table (userDao(), followerDao(), getFollowerDao()). Writes run in a transaction
 * through the shared adapters; reads map every column back onto a TikUser.
 */
public class FollowerDao {
    public final MyDatabase_Impl database;
    public final AppInfoDeviceUserInsertAdapter insertAdapter;
    public final AppInfoDeviceUserUpdateAdapter updateAdapter;
    public final DeleteUserStatement deleteStatement;

    public FollowerDao(MyDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AppInfoDeviceUserInsertAdapter(database, 2);
        this.updateAdapter = new AppInfoDeviceUserUpdateAdapter(database, 2);
        this.deleteStatement = new DeleteUserStatement(database);
    }

    // Inserts the user, replacing a row with the same p_id, and returns its row id.
    public final long insert(TikUser user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The statement taken here is always passed to insertAdapter.n in the inner finally,
            // even when binding or executing throws.
            i_2 statement = insertAdapter.a();
            try {
                insertAdapter.p(statement, user);
                long id = statement.d();
                // Success is marked only after the row id is in hand, so a failed execute leaves
                // the outer endTransaction to roll back.
                database.setTransactionSuccessful();
                return id;
            } finally {
                insertAdapter.n(statement);
            }
        } finally {
            database.endTransaction();
        }
    }

    public final void update(TikUser user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // As with insert, a throw skips setTransactionSuccessful and the update is rolled
            // back.
            updateAdapter.q(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final ArrayList<TikUser> getAll() {
        // Returns every stored user in the order SQLite gives them; an empty table gives an empty
        // list, never null.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM users", 0));
    }

    // The stored user with this p_id, or null.
    public final TikUser getById(int pId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE p_id = ?", 1);
        // The id is bound as a long at index 1, and query releases the pooled statement
        // afterwards.
        statement.bindLong(1, pId);
        ArrayList<TikUser> users = query(statement);
        // An empty result gives null; when more than one row matches, the first row wins.
        return users.isEmpty() ? null : users.get(0);
    }

    public final TikUser getUserById(int pId) {
        return getById(pId);
    }

    /**
     * Callers hand over their statement, and this method always releases it together with the
     * cursor.
     */
    private ArrayList<TikUser> query(RoomSQLiteQuery statement) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // The list is sized from getCount. moveToNext starts before the first row, so every
            // row is visited once.
            ArrayList<TikUser> users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TikUser user = new TikUser();
                user.setP_id(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "p_id")));
                user.setId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
                user.setUniqueId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId")));
                user.setNickname(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "nickname")));
                user.setAvatarMedium(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium")));
                user.setAvatarThumb(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb")));
                user.setSecUid(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "secUid")));
                // Counts are read at two widths: follower_count and heartCount as long,
                // following_count and followingVisibility as int.
                user.setFollower_count(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "follower_count")));
                user.setFollowing_count(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "following_count")));
                user.setFollowingVisibility(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "followingVisibility")));
                user.setHeartCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "heartCount")));
                // SQLite has no boolean type, so 0 maps to false and any other value, such as 1,
                // maps to true.
                user.setVerified(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "verified")) != 0);
                user.setPrivateAccount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount")) != 0);
                user.setToken(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "token")));
                users.add(user);
            }
            return users;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
