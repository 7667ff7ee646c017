package com.selvivia.tiktokfollower.db;

import app.db.adapters.AppInfoDao;
import app.db.adapters.DeviceDao;
import app.db.adapters.FollowerDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ComponentHolder;

/**
 * Base for the database, a Room database: Room holds the open helper, the query executor and the
 * invalidation tracker; this hands out the three DAOs through abstract getters.
 */
public abstract class MyDatabase extends RoomDatabase {
    public static MyDatabase instance;

    /**
     * Builds the shared instance on first call. The method is synchronized so two threads calling
     * it at the same time cannot each build a database.
     */
    public synchronized static MyDatabase getDatabase() {
        if (instance == null) {
            RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder((TikApplication) ComponentHolder.getInstance().value, MyDatabase.class, "toppdb");
            // allow queries on the main thread
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

    public static MyDatabase getInstance() { return getDatabase(); }

    // Called by the open helper's delegate (ComponentHolder kind 28) once the file is open.
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public abstract DeviceDao deviceDao();
    public abstract AppInfoDao appInfoDao();

    public abstract FollowerDao getFollowerDao();

    // Other names the callers use for the getters around these.
    public final FollowerDao userDao() { return getFollowerDao(); }
    public final FollowerDao followerDao() { return getFollowerDao(); }
    public final AppInfo getSettings() { return getAppInfo(); }
    public final Device getAccount() { return getDevice(); }
    public final TikUser getUser() { return getActiveUser(); }
    public final TikUser getTikUser() { return getActiveUser(); }

    public final AppInfo getAppInfo(){
        return appInfoDao().getAppInfo();
    }

    public final Device getDevice() {
        return deviceDao().getDevice();
    }

    /**
     * Replaces the stored coin value with coin rather than adding to it. The device is read,
     * changed and written back in separate calls.
     */
    public final void updateCoin(int coin){
        Device device = deviceDao().getDevice();
        device.setCoin(coin);
        deviceDao().updateDevice(device);
    }

    // The active account's p_id is stored in the "TopPShared" preferences.
    public final TikUser getActiveUser(){
        // If "ActiveID" was never stored, the lookup uses id 0.
        return getFollowerDao().getUserById(((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", 0).getInt("ActiveID", 0));
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return Collections.emptyList();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }
}
