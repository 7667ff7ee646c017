/*
 * Concrete Room database that Room.databaseBuilder instantiates for the "toppdb" file. Each DAO
 * getter builds its DAO on the first call and then keeps returning that one object, checking a
 * volatile field without a lock and again inside synchronized(this). The invalidation tracker and
 * clearAllTables both cover exactly the device, users and app_info tables.
 */
package com.selvivia.tiktokfollower.db;

import app.db.adapters.AppInfoDao;
import app.db.adapters.DeviceDao;
import app.db.adapters.FollowerDao;

import app.core.ComponentHolder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selvivia.tiktokfollower.base.TikApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Null until the matching getter first runs; volatile so that a thread returning from the
     * unlocked check sees a fully built DAO.
     */
    public volatile AppInfoDao _appInfoDao;
    public volatile FollowerDao _followerDao;
    public volatile DeviceDao _devicesDao;

    @Override
    public final DeviceDao deviceDao() {
        DeviceDao deviceDao;
        if (this._devicesDao != null) {
            return this._devicesDao;
        }
        synchronized (this) {
            // Rechecking under the lock stops two threads that both saw null from building two
            // DAOs; getFollowerDao and appInfoDao repeat this pattern.
            if (this._devicesDao == null) {
                this._devicesDao = new DeviceDao(this);
            }
            deviceDao = this._devicesDao;
        }
        return deviceDao;
    }

    @Override
    public final FollowerDao getFollowerDao() {
        FollowerDao followerDao;
        if (this._followerDao != null) {
            return this._followerDao;
        }
        synchronized (this) {
            if (this._followerDao == null) {
                this._followerDao = new FollowerDao(this);
            }
            followerDao = this._followerDao;
        }
        return followerDao;
    }

    @Override
    public final AppInfoDao appInfoDao() {
        AppInfoDao appInfoDao;
        if (this._appInfoDao != null) {
            return this._appInfoDao;
        }
        synchronized (this) {
            if (this._appInfoDao == null) {
                this._appInfoDao = new AppInfoDao(this);
            }
            appInfoDao = this._appInfoDao;
        }
        return appInfoDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Observers are notified when rows in these three tables change; the two empty maps mean
        // there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "device", "users", "app_info");
    }

    // Opens the "toppdb" database file.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares this schema identity with the one stored in the file when the file opens.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new ComponentHolder(28, this).roomDelegate(), ComponentHolder.SCHEMA_IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name("toppdb").callback(openHelperCallback).build());
    }

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All three deletes share one transaction: if any of them throws, setTransactionSuccessful
        // is skipped and endTransaction in finally rolls them all back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `device`");
            db.execSQL("DELETE FROM `users`");
            db.execSQL("DELETE FROM `app_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Every DAO maps to an empty list, so Room supplies no type converters to any of them.
        hashMap.put(AppInfoDao.class, Collections.emptyList());
        hashMap.put(FollowerDao.class, Collections.emptyList());
        hashMap.put(DeviceDao.class, Collections.emptyList());
        return hashMap;
    }
}
