// Stand-in for Room's database builder: makes the generated <Class>_Impl of a database class and
// opens its file, context.getDatabasePath(name).
package unnamed;

import android.content.Context;

public class ak {
    public static <T extends RoomDatabase> a<T> a(Context context, Class<T> cls, String name) {
        return new a<>(context, cls, name);
    }

    public static class a<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> cls;
        private final String name;

        a(Context context, Class<T> cls, String name) {
            this.context = context;
            this.cls = cls;
            this.name = name;
        }

        /** Builds and opens the database. */
        public T a() {
            T database;
            try {
                database = cls.cast(Class.forName(cls.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            database.b(new ag(x::new, context, name)).getWritableDatabase();
            return database;
        }
    }
}
