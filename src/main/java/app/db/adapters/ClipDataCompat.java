package app.db.adapters;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;

/**
 * The device DAO under the name MyDatabase_Impl makes it by; all of it is DeviceDaoImpl.
 */
public final class ClipDataCompat extends DeviceDaoImpl {

    public ClipDataCompat(MyDatabase_Impl database) {
        super(database);
    }
}
