// Stand-in for Room's database base class: holds the open database and hands transactions and
// queries on to the framework's SQLiteDatabase.
package unnamed;

import android.database.Cursor;

import java.util.List;

public abstract class RoomDatabase {
    /** The open database, stored by the generated open callback. */
    protected w a_3;
    /** Callbacks on create (a) and open (b); none are added in this app. */
    protected List<Callback> c_2;

    protected abstract x b(ag config);

    protected abstract aj c();

    /** Set-up on open: nothing here needs it. */
    protected void a(w db) {
    }

    public void beginTransaction() {
        a_3.db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        a_3.db.setTransactionSuccessful();
    }

    public void endTransaction() {
        a_3.db.endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query) {
        return a_3.db.rawQueryWithFactory(query, query.sql, null, null);
    }

    public interface Callback {
        void a(w db);

        void b(w db);
    }
}
