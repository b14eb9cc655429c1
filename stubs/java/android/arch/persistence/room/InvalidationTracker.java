// Stand-in for Room's invalidation tracker. Nothing in the app observes table changes, so it only
// takes the database and its tables.
package android.arch.persistence.room;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, String... tables) {
    }
}
