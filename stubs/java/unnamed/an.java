// Stand-in for Room's open-helper callback: creates, upgrades and opens the database through the
// generated delegate, and on open checks the stored identity hash and the tables' shape.
package unnamed;

import android.database.Cursor;

public class an {
    final a delegate;
    private final String identityHash;

    public an(ag config, a delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    void onCreate(w db) {
        delegate.b(db);
        delegate.d(db);
    }

    /** A new version drops the tables and makes them anew. */
    void onUpgrade(w db) {
        delegate.a(db);
        delegate.b(db);
    }

    void onOpen(w db) {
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
        delegate.e(db);
        delegate.c(db);
    }

    /** The generated schema code: a drop, b create, c opened, d created, e validate. */
    public abstract static class a {
        final int version;

        public a(int version) {
            this.version = version;
        }

        protected abstract void a(w db);

        protected abstract void b(w db);

        protected abstract void c(w db);

        protected abstract void d(w db);

        protected abstract void e(w db);
    }
}
