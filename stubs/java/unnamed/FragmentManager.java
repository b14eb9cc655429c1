// Stand-in for the support library's FragmentManager, handing on to the framework's.
package unnamed;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Finds a fragment by its tag; null when none is added under it.
     */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /**
     * Begins a transaction.
     */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
