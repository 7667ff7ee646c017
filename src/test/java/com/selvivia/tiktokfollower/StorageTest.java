/*
 * Tests the Room-backed MyDatabase directly, without launching any screen. Rows are written the
 * way the app's handlers write them, then read back after the static instance is closed and
 * dropped, as an app restart would leave it. Other tests cover deleting a saved account through
 * the list adapter's listener, and checking the live schema with ComponentHolder.validateSchema.
 * Every test ends by closing the shared instance, so the next one opens the database file afresh.
 */
package com.selvivia.tiktokfollower;

import static com.selvivia.tiktokfollower.LoggedInApp.insert;
import static com.selvivia.tiktokfollower.LoggedInApp.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.adapters.UserActionListener;
import app.adapters.UserListAdapter;
import app.core.ComponentHolder;
import app.db.adapters.AppInfoDeviceUserUpdateAdapter;
import app.db.adapters.FollowerDao;

/** The local database (users, device, app_info) on Room. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @After
    public void closeDatabase() {
        restart();
    }

    // What an app restart leaves: the file on disk, no open instance.
    private static void restart() {
        // Closing and nulling the static instance makes the next getInstance open a new connection
        // on the same file. Without this, tests would share one open database.
        if (MyDatabase.instance != null) {
            MyDatabase.instance.close();
            MyDatabase.instance = null;
        }
    }

    private static TikUser user(String id, String uniqueId) {
        TikUser user = new TikUser();
        user.setId(id);
        user.setUniqueId(uniqueId);
        user.setFollower_count(1234L);
        user.setVerified(true);
        return user;
    }

    @Test
    public void userDeviceAndAppInfoReadBackAfterReopen() {
        MyDatabase db = MyDatabase.getDatabase();
        // UserConfirmHandler: a new account is inserted and made active by its row id; confirming
        // it again stores the looked-up row over itself.
        int id = (int) db.userDao().insert(user("6701", "alice"));
        prefs().edit().putInt("ActiveID", id).apply();
        TikUser again = db.userDao().getById(id);
        again.setNickname("Alice B");
        // The later size check of 1 shows that this second insert replaced the row rather than
        // adding another.
        db.userDao().insert(again);
        // StartCallback mode 2: the device row, id 1, no coins yet.
        Device device = new Device();
        device.setId(1);
        device.setHash_type(3);
        device.setHash_key("hk");
        device.setToken("tok");
        insert(db.deviceDao().insertAdapter, device);
        // StartCallback mode 0: app info inserted, updated on the next refresh; coins go to the device.
        AppInfo info = new AppInfo();
        // The app_info row's id is the active user's p_id, the row id stored as "ActiveID" above.
        info.setId(db.getActiveUser().getP_id());
        info.setMin_follow_order(10);
        info.setChannel_link("https://t.example/c");
        insert(db.appInfoDao().insertAdapter, info);
        info.setMin_follow_order(25);
        // The update follows Room's begin, mark-successful, end order, so the change commits only
        // if q returns normally.
        db.beginTransaction();
        try {
            ((AppInfoDeviceUserUpdateAdapter) db.appInfoDao().updateAdapter).q(info);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // updateCoin writes 140 to the device row, which has no coins until then.
        db.updateCoin(140);

        restart();
        MyDatabase reopened = MyDatabase.getInstance();
        // A different instance shows the values below come from disk, not from objects still in
        // memory.
        assertNotSame(db, reopened);
        assertEquals(1, reopened.userDao().getAll().size());
        TikUser active = reopened.getUser();
        assertEquals("alice", active.getUniqueId());
        assertEquals("Alice B", active.getNickname());
        assertEquals(1234L, active.getFollower_count());
        assertTrue(active.isVerified());
        Device stored = reopened.getAccount();
        assertEquals(140, stored.getCoin());
        assertEquals(3, stored.getHash_type());
        assertEquals("tok", stored.getToken());
        assertEquals(25, reopened.getSettings().getMin_follow_order());
        assertEquals("https://t.example/c", reopened.getSettings().getChannel_link());
        // The support link was never set, so it stays null in the reopened settings.
        assertNull(reopened.getSettings().getSupport_link());
    }

    @Test
    public void deletingAUserByPidRemovesOnlyThatRow() {
        FollowerDao dao = MyDatabase.getInstance().followerDao();
        int first = (int) dao.insert(user("1", "one"));
        int second = (int) dao.insert(user("2", "two"));
        // The second row is active, so the deleted first row is not the active account.
        prefs().edit().putInt("ActiveID", second).apply();
        ArrayList<TikUser> users = dao.getAll();
        // The saved-accounts sheet's delete button, confirmed, on the first (not active) row.
        UserListAdapter adapter = new UserListAdapter(users, null, null);
        new UserActionListener(adapter, users.get(0), 0, 1).onClick(null);

        assertNull(dao.getById(first));
        assertEquals(1, dao.getAll().size());
        assertEquals("two", dao.getAll().get(0).getUniqueId());
        // The adapter's own list loses the row too, not only the database.
        assertEquals(1, adapter.users.size());
    }

    @Test
    public void validateSchemaAcceptsTheCreatedTablesAndReportsADifferentOne() {
        SupportSQLiteDatabase sqlite = MyDatabase.getInstance().getOpenHelper().getWritableDatabase();
        RoomOpenHelper.ValidationResult created = ComponentHolder.validateSchema(sqlite);
        // Freshly created tables must pass validation. The expected/found message is shown only if
        // they do not.
        assertTrue(created.expectedFoundMsg, created.isValid);

        // Adding a column to users makes the found table differ from the expected one, and the
        // report starts with that table.
        sqlite.execSQL("ALTER TABLE users ADD COLUMN coin INTEGER NOT NULL DEFAULT 0");
        RoomOpenHelper.ValidationResult changed = ComponentHolder.validateSchema(sqlite);
        assertFalse(changed.isValid);
        assertTrue(changed.expectedFoundMsg, changed.expectedFoundMsg.startsWith("users("));
    }
}
