// Stand-in for the support library's StaggeredGridLayoutManager: the span count becomes the
// columns of the stand-in RecyclerView.
package android.support.v7.widget;

public class StaggeredGridLayoutManager {
    public static final int VERTICAL = 1;

    final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        // The orientation is ignored: the grid always scrolls vertically.
        this.spanCount = spanCount;
    }
}
