// Stand-in for Room's open-helper callback: creates, upgrades and opens the database through the
// generated delegate, and on open checks the stored identity hash and the tables' shape.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

public class RoomOpenHelper {
    public final Delegate delegate;
    private final String identityHash;

    public RoomOpenHelper(DatabaseConfiguration config, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    /** A new version drops the tables and makes them anew. */
    public void onUpgrade(SupportSQLiteDatabase db) {
        // Room instead runs the added migrations and throws when none fits, unless destructive
        // fallback was allowed.
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        String stored = null;
        try (Cursor c = db.db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            if (c.moveToFirst()) {
                stored = c.getString(0);
            }
        }
        if (!identityHash.equals(stored)) {
            throw new IllegalStateException("The database schema changed but its version did not: stored identity hash "
                    + stored + ", expected " + identityHash);
        }
        // Runs on every open; Room validates only after creating or migrating.
        delegate.validateMigration(db);
        delegate.onOpen(db);
    }

    /** The generated schema code. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        protected abstract void dropAllTables(SupportSQLiteDatabase db);

        protected abstract void createAllTables(SupportSQLiteDatabase db);

        protected abstract void onOpen(SupportSQLiteDatabase db);

        protected abstract void onCreate(SupportSQLiteDatabase db);

        protected abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
