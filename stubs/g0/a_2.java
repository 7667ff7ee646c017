// Stand-in: the shortened name of Room's TableInfo.Column. It extends the real class; as Room's
// equals only accepts the very same class, it compares through a real Column of the same values.
package g0;

import androidx.room.util.TableInfo;

public class a_2 extends TableInfo.Column {
    private final TableInfo.Column column;

    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        super(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object o) {
        return column.equals(o);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }
}
