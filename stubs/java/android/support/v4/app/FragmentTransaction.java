// Stand-in for the support library's FragmentTransaction, handing on to the framework's.
package android.support.v4.app;

import android.app.Fragment;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Animator resources for enter, exit, pop enter and pop exit.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /**
     * Replaces the fragments of the container.
     */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /**
     * Adds the transaction to the back stack under the given name.
     */
    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /**
     * Commits. The activity may already have saved its state (a permission answer arrives before
     * onResume), so the commit allows the state loss instead of throwing.
     */
    public int commit() {
        return transaction.commitAllowingStateLoss();
    }
}
