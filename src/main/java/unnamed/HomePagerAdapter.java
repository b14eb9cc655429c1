/*
 * Supplies the two home pages to a pager, building each fragment on request and naming its tab.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.file.pdfreader.pdfviewer.fragment.LocalFragment;
import com.file.pdfreader.pdfviewer.fragment.RecentFragment;

/**
 * The home pages: the files found on the device, then the files opened lately.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 maps to LocalFragment; every other position, even one out of range, gets
        // a new RecentFragment.
        return position == 0 ? LocalFragment.newInstance() : RecentFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must agree with getItem and getPageTitle, which both treat 0 as Local and anything else
        // as Recent.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Local" : "Recent";
    }
}
