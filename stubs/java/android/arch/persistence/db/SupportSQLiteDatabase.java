// Stand-in for the support library's SQLite database: the framework's SQLiteDatabase.
package android.arch.persistence.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * A class here, where the library's is an interface.
 */
public class SupportSQLiteDatabase {
    public final SQLiteDatabase db;

    SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Executes one statement. */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
