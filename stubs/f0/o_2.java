// Stand-in: the shortened name of Room's SharedSQLiteStatement (a acquire, n release); it only
// extends the real class and forwards.
package f0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import j0.i_2;

public abstract class o_2 extends SharedSQLiteStatement {
    public o_2(RoomDatabase database) {
        super(database);
    }

    public final i_2 a() {
        return new i_2(acquire());
    }

    public final void n(i_2 statement) {
        release(statement.statement);
    }
}
