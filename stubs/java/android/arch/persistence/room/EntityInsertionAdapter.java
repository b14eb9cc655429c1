// Stand-in for Room's insertion adapter: runs an entity's INSERT with its values bound as
// parameters.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.sqlite.SQLiteStatement;

public abstract class EntityInsertionAdapter<T> {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement stmt, T value);

    public void insert(T value) {
        // No main-thread check, unlike Room.
        SQLiteStatement statement = database.mDatabase.db.compileStatement(createQuery());
        try {
            bind(new SupportSQLiteStatement(statement), value);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
