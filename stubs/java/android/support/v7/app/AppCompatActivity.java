// Stand-in for the support library's AppCompatActivity: a framework Activity whose fragment manager
// and action bar are the framework's own.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper is made on each call, whereas the support library keeps one manager per
        // activity.
        return new FragmentManager(getFragmentManager());
    }

    /**
     * The theme has no action bar of its own, so the toolbar takes its place.
     */
    public void setSupportActionBar(android.support.v7.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
