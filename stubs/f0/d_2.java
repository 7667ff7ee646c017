// Stand-in: the shortened name of Room's entity adapter that AppInfoDeviceUserInsertAdapter and
// AppInfoDeviceUserUpdateAdapter extend (l createQuery, p bind, a acquire, n release, q handle).
// It only extends Room's EntityDeletionOrUpdateAdapter and forwards; inserts run its shared
// statement through a/p/j0.i_2.d/n as the app's code does.
package f0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import j0.i_2;

public abstract class d_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String l();

    public abstract void p(i_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return l();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        p(new i_2(statement), entity);
    }

    public final i_2 a() {
        return new i_2(acquire());
    }

    public final void n(i_2 statement) {
        release(statement.statement);
    }

    public final int q(Object entity) {
        return handle(entity);
    }
}
