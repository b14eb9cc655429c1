// Stand-in for Room's query: the SQL and its arguments, bound as parameters onto the framework's
// query when RoomDatabase.query runs it.
package android.arch.persistence.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class RoomSQLiteQuery implements SQLiteDatabase.CursorFactory {
    final String sql;
    private final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /**
     * Makes a new query on each call; Room reuses pooled queries sized to the argument count.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Nothing is pooled, so nothing is given back. */
    public void release() {
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                query.bindNull(i + 1);
            } else if (args[i] instanceof Long) {
                query.bindLong(i + 1, (Long) args[i]);
            } else {
                // Binds only nulls, longs and strings; Room's query also binds doubles and blobs.
                query.bindString(i + 1, (String) args[i]);
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
