// Stand-in for Room's database base class under its short name; RoomDatabase holds the members.
package unnamed;

public abstract class al extends RoomDatabase {
}
