// Stand-in for the support library's default item animator. The stand-in RecyclerView redraws its
// rows without animating them, so this carries no behaviour.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
