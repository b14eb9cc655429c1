// Stand-in for the support library's FragmentManager, handing on to the framework's.
package android.support.v4.app;

import android.app.Fragment;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Finds a fragment by its tag; null when none is added under it.
     */
    public Fragment findFragmentByTag(String tag) {
        // Returns the framework Fragment, unlike the support library, whose manager returns its
        // own Fragment class.
        return manager.findFragmentByTag(tag);
    }

    /**
     * Begins a transaction.
     */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
