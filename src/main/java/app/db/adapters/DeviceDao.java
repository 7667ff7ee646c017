/*
 * Reads the single device row into a Device and writes changes back through the update adapter.
 * getDevice maps the first row, if any, then closes the cursor and releases its pooled statement
 * in every case. update wraps the adapter call in a transaction, so the write commits only when it
 * finishes without throwing. updateDevice is the same call under a second name.
 */
package app.db.adapters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;
import com.selvivia.tiktokfollower.models.Device;

/**
 * DAO of the device table (deviceDao()). The device row holds the login hash, the token and the
 * coins.
 */
public class DeviceDao {
    public final MyDatabase_Impl database;
    public final AppInfoDeviceUserInsertAdapter insertAdapter;
    public final AppInfoDeviceUserUpdateAdapter updateAdapter;

    public DeviceDao(MyDatabase_Impl database) {
        this.database = database;
        // These are the same adapter classes as in AppInfoDao, built here with 1 instead of 0.
        this.insertAdapter = new AppInfoDeviceUserInsertAdapter(database, 1);
        this.updateAdapter = new AppInfoDeviceUserUpdateAdapter(database, 1);
    }

    // The stored device, or null before the device has logged in.
    public final Device getDevice() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM device LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            Device device = null;
            // With no row yet the result is null, so callers must check it before reading coin or
            // token.
            if (cursor.moveToFirst()) {
                device = new Device();
                device.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
                device.setCoin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "coin")));
                device.setHash_type(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hash_type")));
                device.setHash_key(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "hash_key")));
                device.setToken(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "token")));
            }
            return device;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public final void update(Device device) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back.
            updateAdapter.q(device);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void updateDevice(Device device) {
        update(device);
    }
}
