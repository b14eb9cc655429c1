// Stand-in for the support library's FragmentPagerAdapter: the pages are fragments added to the
// pager's container through the given fragment manager, and only the primary page is shown.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The page fragment at the position, made once; later calls find it by its tag.
     */
    public abstract Fragment getItem(int position);

    /**
     * The page count.
     */
    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /**
     * Adds the pages not yet added, shows the primary one with its options menu and hides the
     * others.
     */
    public void setPrimaryItem(ViewGroup container, int position) {
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            // The tag differs from the support adapter's "android:switcher:" plus container id and
            // item id, so pages that adapter added are not found here.
            String tag = "page:" + container.getId() + ":" + i;
            Fragment page = manager.findFragmentByTag(tag);
            if (page == null) {
                page = getItem(i);
                transaction.add(container.getId(), page, tag);
            }
            boolean primary = i == position;
            if (primary) {
                transaction.show(page);
            } else {
                transaction.hide(page);
            }
            page.setMenuVisibility(primary);
            page.setUserVisibleHint(primary);
        }
        transaction.commitAllowingStateLoss();
    }
}
