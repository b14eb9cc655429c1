// Stand-in for the support library's SQLite database: the framework's SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class w {
    final SQLiteDatabase db;

    w(SQLiteDatabase db) {
        this.db = db;
    }

    /** Executes one statement. */
    public void c(String sql) {
        db.execSQL(sql);
    }
}
