/*
 * Immutable ad dimension value that wraps an InternalAdSize and delegates its getters, equality,
 * hash and text form to it, so two AdSize objects are equal exactly when their wrapped sizes are
 * equal. The static constants are preset width-by-height instances built through the private
 * constructor.
 */
package unnamed;

@Deprecated
public final class AdSize {
    public static final AdSize a = new AdSize(-1, -2, "mb");
    public static final AdSize b = new AdSize(320, 50, "mb");
    public static final AdSize c = new AdSize(300, 250, "as");
    public static final AdSize d = new AdSize(468, 60, "as");
    public static final AdSize e = new AdSize(728, 90, "as");
    public static final AdSize f = new AdSize(160, 600, "as");
    public static final AdSize WEBVIEW_BANNER_50 = new AdSize(320, 50, "mb");
    public static final AdSize WEBVIEW_BANNER_90 = new AdSize(728, 90, "mb");
    public static final AdSize WEBVIEW_BANNER_250 = new AdSize(300, 250, "mb");
    public static final AdSize WEBVIEW_INTERSTITIAL_VERTICAL = new AdSize(320, 480, "as");
    public static final AdSize WEBVIEW_INTERSTITIAL_HORIZONTAL = new AdSize(480, 320, "as");
    public static final AdSize WEBVIEW_INTERSTITIAL_TABLET = new AdSize(768, 1024, "as");
    private final InternalAdSize g;

    private AdSize(int width, int height, String formatString) {
        this(new InternalAdSize(width, height));
    }

    public AdSize(InternalAdSize internalAdSize) {
        this.g = internalAdSize;
    }

    /**
     * Returns the wrapped height, not the width; b() returns the width.
     */
    public final int a() {
        return this.g.getHeight();
    }

    public final int b() {
        return this.g.getWidth();
    }

    /**
     * Compares only the wrapped sizes, so constants built from the same dimensions, such as b and
     * WEBVIEW_BANNER_50 (both 320 by 50), are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AdSize)) {
            return false;
        } else {
            AdSize otherAdSize = (AdSize)other;
            return this.g.equals(otherAdSize.g);
        }
    }

    /**
     * Delegates to the same object that equals uses, so equal sizes always share a hash.
     */
    @Override
    public final int hashCode() {
        return this.g.hashCode();
    }

    @Override
    public final String toString() {
        return this.g.toString();
    }
}
