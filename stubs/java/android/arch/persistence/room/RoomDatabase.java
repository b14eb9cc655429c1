// Stand-in for Room's database base class: holds the open database and hands transactions and
// queries on to the framework's SQLiteDatabase.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

public abstract class RoomDatabase {
    /** The open database, stored by the generated open callback. */
    protected SupportSQLiteDatabase mDatabase;
    /** Callbacks on create and open; none are added in this app. */
    protected List<Callback> mCallbacks;

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    /** Set-up on open: nothing here needs it. */
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    public void beginTransaction() {
        mDatabase.db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.db.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.db.endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query) {
        // Runs on any thread; Room's query throws on the main thread unless that was allowed.
        return mDatabase.db.rawQueryWithFactory(query, query.sql, null, null);
    }

    public interface Callback {
        void onCreate(SupportSQLiteDatabase db);

        void onOpen(SupportSQLiteDatabase db);
    }

    /**
     * Makes the generated <Class>_Impl of a database class and opens its file,
     * context.getDatabasePath(name).
     */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> cls;
        private final String name;

        Builder(Context context, Class<T> cls, String name) {
            this.context = context;
            this.cls = cls;
            this.name = name;
        }

        /** Builds and opens the database. */
        public T build() {
            T database;
            try {
                database = cls.cast(Class.forName(cls.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // Opens the database at once, while Room opens it on first use.
            database.createOpenHelper(new DatabaseConfiguration(SupportSQLiteOpenHelper::new, context, name))
                    .getWritableDatabase();
            return database;
        }
    }
}
