// Stand-in for Room's delete / update adapter: runs an entity's DELETE or UPDATE once per entity,
// with its values bound as parameters.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.sqlite.SQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> {
    private final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement stmt, T value);

    /** Returns the number of rows affected. */
    public int handleMultiple(T[] values) {
        // No main-thread check here, unlike Room, which throws unless main-thread queries were
        // allowed.
        SQLiteStatement statement = database.mDatabase.db.compileStatement(createQuery());
        try {
            int total = 0;
            for (T value : values) {
                bind(new SupportSQLiteStatement(statement), value);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            statement.close();
        }
    }
}
