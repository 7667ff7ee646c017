// Stand-in: the shortened name of androidx.sqlite's SupportSQLiteStatement; forwards to the real
// statement (f bindLong, j bindNull, k(value, index) bindString, d executeInsert, g executeUpdateDelete).
package j0;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void f(int index, long value) {
        statement.bindLong(index, value);
    }

    public void j(int index) {
        statement.bindNull(index);
    }

    /**
     * This takes the value before the index, the reverse of bindString's order.
     */
    public void k(String value, int index) {
        statement.bindString(index, value);
    }

    public long d() {
        return statement.executeInsert();
    }

    public int g() {
        return statement.executeUpdateDelete();
    }
}
