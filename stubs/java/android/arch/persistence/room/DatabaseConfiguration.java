// Stand-in for Room's database configuration: how to make the open helper, the context and the
// database name.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;

    DatabaseConfiguration(SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, Context context,
            String name) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
    }
}
