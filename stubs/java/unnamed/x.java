// Stand-in for the support library's SQLite open helper: the framework's SQLiteOpenHelper on
// context.getDatabasePath(name), handing create / upgrade / open on to the callback an.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class x extends SQLiteOpenHelper {
    private final an callback;

    x(b config) {
        super(config.context, config.name, null, config.callback.delegate.version);
        callback = config.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new w(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new w(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new w(db));
    }

    /** Makes the open helper from its configuration. */
    public interface c {
        x a(b config);
    }

    /** The open helper's configuration, made with b.a(context).a(name).a(callback).a(). */
    public static class b {
        final Context context;
        final String name;
        final an callback;

        b(Context context, String name, an callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder a(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private String name;
            private an callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder a(String name) {
                this.name = name;
                return this;
            }

            public Builder a(an callback) {
                this.callback = callback;
                return this;
            }

            public b a() {
                return new b(context, name, callback);
            }
        }
    }
}
