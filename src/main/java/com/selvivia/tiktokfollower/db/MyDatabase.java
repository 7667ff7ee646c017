package com.selvivia.tiktokfollower.db;

import app.db.adapters.ClipDataCompat;
import app.db.adapters.FollowerDao;
import app.db.adapters.Provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import c0.d_2;

import e0.a0_2;

import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.TikUser;

import d2.m_2;
import d2.n_2;
import d2.o_2;

import f0.i_2;
import f0.l_2;

import i0.a_2;

import j0.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.core.ComponentHolder;

/**
 * Base for the database. It holds the open helper, the query executor and the invalidation
 * tracker, and hands out the three DAOs through abstract getters.
 */
public abstract class MyDatabase {
    public static MyDatabase instance;
    public volatile b database;
    public d_2 internalQueryExecutor;
    public a_2 internalOpenHelper;
    public boolean allowMainThreadQueries;
    public ArrayList callbacks;
    public final i_2 invalidationTracker = createInvalidationTracker();
    public final LinkedHashMap backingMap = new LinkedHashMap<>();
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final ThreadLocal suspendingTransaction = new ThreadLocal<>();
    public final LinkedHashMap converterMap;

    public MyDatabase() {
        Collections.synchronizedMap(new LinkedHashMap<>());
        converterMap = new LinkedHashMap<>();
    }

    /**
     * Builds the shared instance on first call. The method is synchronized so two threads calling
     * it at the same time cannot each build a database.
     */
    public synchronized static MyDatabase getDatabase() {
        if (instance == null) {
            l_2 builder = a0_2.d((TikApplication) ComponentHolder.getInstance().value);
            // allow queries on the main thread
            builder.g = true;
            instance = builder.a();
        }
        return instance;
    }

    public abstract ClipDataCompat getClipDataCompat();
    public abstract Provider getProvider();

    public abstract FollowerDao getFollowerDao();

    public final AppInfo getAppInfo(){
        return getProvider().getAppInfo();
    }

    public final Device loadDevice() {
        return getClipDataCompat().getDevice();
    }

    /**
     * Replaces the stored coin value with coin rather than adding to it. The device is read,
     * changed and written back in separate calls.
     */
    public final void updateCoin(int coin){
        Device device = getClipDataCompat().getDevice();
        device.setCoin(coin);
        getClipDataCompat().updateDevice(device);
    }

    // The active account's p_id is stored in the "TopPShared" preferences.
    public final TikUser getActiveUser(){
        // If "ActiveID" was never stored, the lookup uses id 0.
        return getFollowerDao().getUserById(((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", 0).getInt("ActiveID", 0));
    }

    // Walks through delegating helpers until one of the requested type is found.
    public static Object unwrapOpenHelper(Class c, a_2 openHelper) {
        if (c.isInstance(openHelper)) {
            return openHelper;
        }
        // Only helpers of type f0.c_2 are searched further. Any other helper that does not match
        // ends the search with null.
        return openHelper instanceof f0.c_2 ? unwrapOpenHelper(c, ((f0.c_2) openHelper).d()) : null;
    }

    /**
     * Throws only when main-thread queries are not allowed and the caller runs on the main
     * looper's thread.
     */
    public final void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Throws when this thread has a suspending-transaction marker set and the connection's x()
     * check returns false.
     */
    public final void assertNotSuspendingTransaction() {
        if (!getOpenHelper().t().x() && suspendingTransaction.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    /**
     * The invalidation tracker is handed the connection before the transaction is opened. y()
     * decides whether g() or d() opens it.
     */
    public final void beginTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        b connection = getOpenHelper().t();
        invalidationTracker.c(connection);
        if (connection.y()) {
            connection.g();
        } else {
            connection.d();
        }
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return m_2.a;
    }

    public final a_2 getOpenHelper() {
        return internalOpenHelper;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return o_2.a;
    }

    public Map getRequiredTypeConverters() {
        return n_2.a;
    }

    public final void endTransaction() {
        getOpenHelper().t().u();
        if (!getOpenHelper().t().x()) {
            // outside any transaction: schedule the invalidation refresh once
            i_2 tracker = invalidationTracker;
            // compareAndSet lets only one caller queue the refresh task until the flag is cleared
            // again.
            if (tracker.e.compareAndSet(false, true)) {
                d_2 executor = tracker.a.internalQueryExecutor;
                executor.execute(tracker.l);
            }
        }
    }

    /**
     * With a cancellation signal, the query goes straight to SQLiteDatabase.rawQueryWithFactory so
     * the signal can stop it. Binding is done by the factory built from query, not by
     * selectionArgs. Without a signal, the connection's z() runs it.
     */
    public final Cursor query(i0.c_2 query, CancellationSignal signal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        Cursor cursor;
        if (signal != null) {
            b connection = getOpenHelper().t();
            String sql = query.g();
            String[] selectionArgs = b.b;
            j0.a_2 factory = new j0.a_2(0, query);
            SQLiteDatabase sqLiteDatabase = connection.a;
            cursor = sqLiteDatabase.rawQueryWithFactory(factory, sql, selectionArgs, null, signal);
        } else {
            cursor = getOpenHelper().t().z(query);
        }
        return cursor;
    }

    public final void setTransactionSuccessful() {
        getOpenHelper().t().B();
    }

    public abstract i_2 createInvalidationTracker();

    public abstract a_2 createOpenHelper(f0.b configuration);
}
