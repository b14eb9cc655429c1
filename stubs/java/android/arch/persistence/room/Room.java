// Stand-in for Room's entry point: the builder of a database class.
package android.arch.persistence.room;

import android.content.Context;

public class Room {
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context,
            Class<T> cls, String name) {
        // No name check here; Room throws on a null or blank name.
        return new RoomDatabase.Builder<>(context, cls, name);
    }
}
