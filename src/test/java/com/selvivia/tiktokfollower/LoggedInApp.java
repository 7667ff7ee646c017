/*
 * Prepares an app that is already logged in for Robolectric tests, and clears up after each one.
 * seed works in a fixed order: it registers a device on the Backend, then logIn adds the user
 * there, inserts the user row and writes the login preferences, then storeDevice writes the Device
 * row, and last the backend's app info is stored under the user's row id. Every step writes to the
 * shared MyDatabase instance, which after() closes and clears once settle has drained pending
 * work. await and settle both idle the main looper, so answers posted from background threads run
 * while they wait.
 */
package com.selvivia.tiktokfollower;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.tools.HashManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.db.adapters.AppInfoDeviceUserInsertAdapter;
import standin.Backend;
import standin.StandIns;

/**
 * Test helper: seeds the app as StartCallback and MultiCallback leave it logged in; as a @Rule it
 * closes MyDatabase after each test.
 */
public final class LoggedInApp extends ExternalResource {
    @Override
    protected void after() {
        // Draining first lets answers that are still pending run while the database is open,
        // before it is closed below.
        settle();
        if (MyDatabase.instance != null) {
            MyDatabase.instance.close();
            // Clearing the static field keeps the closed instance from being handed to the next
            // test.
            MyDatabase.instance = null;
        }
    }

    /**
     * Lets the requests still running finish, and their answers run, until the stand-ins have
     * been quiet for 300 ms (5 s at most): after a test, so that none reaches the next one.
     */
    static void settle() {
        // The loop stops once the request count has stayed the same for 300 ms, or once 5 s have
        // passed. For example, if the count changes at 0, 40 and 100 ms, quietSince moves each
        // time and the loop ends near 400 ms.
        long end = System.currentTimeMillis() + 5_000L;
        long quietSince = System.currentTimeMillis();
        // Starting at -1 makes the first read always count as a change, so the 300 ms window opens
        // on the first pass.
        int seen = -1;
        while (System.currentTimeMillis() - quietSince < 300L && System.currentTimeMillis() < end) {
            // Idling runs the answers already posted to the main thread. The 20 ms sleep below
            // gives background threads time to post more.
            shadowOf(getMainLooper()).idle();
            int count = StandIns.requestCount();
            if (count != seen) {
                seen = count;
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * This is the preferences file that logIn writes its login keys to and that tests read back.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TopPShared", Context.MODE_PRIVATE);
    }

    static TikUser user(String id, String uniqueId) {
        TikUser user = new TikUser();
        user.setId(id);
        user.setUniqueId(uniqueId);
        return user;
    }

    /** Logs the user in on the backend from the device, stores it as the active account of a logged-in device; returns its row id. */
    static int logIn(Backend backend, String deviceId, TikUser user) {
        // The backend issues the token. Setting it on the user before the insert stores it in the
        // user row.
        user.setToken(backend.addUser(deviceId, user.getUniqueId()).token);
        // insert returns the new row id as a long. It is narrowed to int for "ActiveID" and for
        // the AppInfo id in seed.
        int id = (int) MyDatabase.getInstance().userDao().insert(user);
        // commit writes synchronously, so an activity built right after seeding already sees these
        // keys. The device id goes through encrypt and the backend's hash through encode before
        // they are stored.
        prefs().edit().putString("Aid", new HashManager().encrypt(deviceId))
                .putString("TikHash", new HashManager().encode(backend.baseInfo.get("tik_hash").getAsString()))
                .putBoolean("DeviceLogin", true).putBoolean("UserLogin", true).putInt("ActiveID", id).commit();
        return id;
    }

    /** Stores the backend's device (token, hash type, coins) with this hash key as the Device row. */
    static void storeDevice(Backend.Device device, String hashKey) {
        Device row = new Device();
        // The row id is always 1, so there is a single Device row per test.
        row.setId(1);
        row.setHash_key(hashKey);
        row.setHash_type(device.hashType);
        row.setToken(device.token);
        row.setCoin(device.coin);
        insert(MyDatabase.getInstance().deviceDao().insertAdapter, row);
    }

    /** The device with these coins, the user logged in on it, its Device row and the backend's AppInfo. */
    static Backend.Device seed(Backend backend, String deviceId, TikUser user, int coins) {
        Backend.Device device = backend.addDevice(deviceId);
        // The coins are set on the backend's device before storeDevice copies them, so the app and
        // the backend start with the same count.
        device.coin = coins;
        int id = logIn(backend, deviceId, user);
        storeDevice(device, device.hashKey);
        // The backend's app info JSON is read as it stands at this call, so tests must change
        // backend.appInfo before seeding.
        AppInfo info = new Gson().fromJson(backend.appInfo, AppInfo.class);
        info.setId(id);
        insert(MyDatabase.getInstance().appInfoDao().insertAdapter, info);
        return device;
    }

    /**
     * One statement from adapter.a() is passed with the row to p, then has d called on it, then
     * goes to n. The row is typed Object so the same helper serves both Device and AppInfo rows.
     */
    static void insert(AppInfoDeviceUserInsertAdapter adapter, Object row) {
        j0.i_2 statement = adapter.a();
        adapter.p(statement, row);
        statement.d();
        adapter.n(statement);
    }

    /** Waits for the condition, idling the main looper before each look. */
    static void await(BooleanSupplier condition) {
        // The looper is idled inside the supplier, so callbacks posted between checks can make the
        // condition true.
        StandIns.await(() -> {
            shadowOf(getMainLooper()).idle();
            return condition.getAsBoolean();
        });
    }
}
