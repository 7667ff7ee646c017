// Stand-in: the shortened name of Room's TableInfo (a = TableInfo.read); it only extends the real class.
package g0;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Map;
import java.util.Set;

public class e_2 extends TableInfo {
    public e_2(String name, Map columns, Set foreignKeys, Set indices) {
        super(name, columns, foreignKeys, indices);
    }

    public static e_2 a(SupportSQLiteDatabase database, String tableName) {
        TableInfo read = TableInfo.read(database, tableName);
        return new e_2(read.name, read.columns, read.foreignKeys, read.indices);
    }
}
