// Stand-in for the support library's SQLite open helper: the framework's SQLiteOpenHelper on
// context.getDatabasePath(name), handing create / upgrade / open on to the RoomOpenHelper callback.
package android.arch.persistence.db;

import android.arch.persistence.room.RoomOpenHelper;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A subclass of the framework helper here, where the library's is an interface.
 */
public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    private final RoomOpenHelper callback;

    public SupportSQLiteOpenHelper(Configuration config) {
        super(config.context, config.name, null, config.callback.delegate.version);
        callback = config.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new SupportSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new versions are dropped here, while the library's callback receives both to
        // choose its migrations.
        callback.onUpgrade(new SupportSQLiteDatabase(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new SupportSQLiteDatabase(db));
    }

    /** Makes the open helper from its configuration. */
    public interface Factory {
        SupportSQLiteOpenHelper create(Configuration config);
    }

    /**
     * The open helper's configuration, made with
     * Configuration.builder(context).name(name).callback(callback).build().
     */
    public static class Configuration {
        final Context context;
        final String name;
        final RoomOpenHelper callback;

        Configuration(Context context, String name, RoomOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private String name;
            private RoomOpenHelper callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder callback(RoomOpenHelper callback) {
                this.callback = callback;
                return this;
            }

            public Configuration build() {
                return new Configuration(context, name, callback);
            }
        }
    }
}
