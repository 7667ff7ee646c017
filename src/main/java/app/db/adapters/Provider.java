package app.db.adapters;

import com.selvivia.tiktokfollower.db.MyDatabase_Impl;

/**
 * The app info DAO under the name MyDatabase_Impl makes it by; all of it is AppInfoDaoImpl.
 */
public final class Provider extends AppInfoDaoImpl {

    public Provider(MyDatabase_Impl database) {
        super(database);
    }
}
