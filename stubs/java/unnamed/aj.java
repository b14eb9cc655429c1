// Stand-in for Room's invalidation tracker. Nothing in the app observes table changes, so it only
// takes the database and its tables.
package unnamed;

public class aj {
    public aj(RoomDatabase database, String... tables) {
    }
}
