package unnamed;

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
    public Fragment a(int position) {
        return position == 0 ? LocalFragment.newInstance() : RecentFragment.newInstance();
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public CharSequence c(int position) {
        return position == 0 ? "Local" : "Recent";
    }
}
