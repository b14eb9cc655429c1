/*
 * Sizes ads from screen metrics, converting pixels to dp by dividing by density.
 * getInterstitialSize picks a tablet, vertical or horizontal interstitial, and applyBannerSize
 * gives a view centered layout params sized for a banner. A static block maps three BannerSize
 * values to AdSize values.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class AdSizeResolver {
    private static final Map<BannerSize, AdSize> SIZE_MAP;

    public static AdSize getInterstitialSize(DisplayMetrics displayMetrics) {
        int i = (int)((float)displayMetrics.widthPixels / displayMetrics.density);
        int i2 = (int)((float)displayMetrics.heightPixels / displayMetrics.density);
        // Example: 1080x1920 px at density 3 is 360x640 dp. That is not a tablet since 360 < 640,
        // and it is taller than wide, so it gets vertical; a square screen counts as horizontal.
        if(AdEnvironment.isTablet(i, i2)) {
            return AdSize.WEBVIEW_INTERSTITIAL_TABLET;
        } else {
            return i2 > i?AdSize.WEBVIEW_INTERSTITIAL_VERTICAL:AdSize.WEBVIEW_INTERSTITIAL_HORIZONTAL;
        }
    }

    // Uses the full screen width when it fits the banner, otherwise the banner width in pixels; centers horizontally.
    public static void applyBannerSize(DisplayMetrics displayMetrics, View view, BannerSize bannerSize) {
        int i = (int)((float)displayMetrics.widthPixels / displayMetrics.density);
        // Example on a 360 dp screen at density 3: a 320-wide banner gets the full 1080 px, and a
        // 728-wide one gets ceil(728 * 3) = 2184 px.
        if(i >= bannerSize.getWidth()) {
            i = displayMetrics.widthPixels;
        } else {
            i = (int)Math.ceil((double)((float)bannerSize.getWidth() * displayMetrics.density));
        }

        // Rounded up, so height 50 at density 2.625 gives ceil(131.25) = 132 px.
        int i2 = (int)Math.ceil((double)((float)bannerSize.getHeight() * displayMetrics.density));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i2);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        view.setLayoutParams(layoutParams);
    }

    static {
        Map<BannerSize, AdSize> map = new HashMap<>();
        map.put(BannerSize.RECTANGLE_HEIGHT_250, AdSize.WEBVIEW_BANNER_250);
        map.put(BannerSize.BANNER_HEIGHT_90, AdSize.WEBVIEW_BANNER_90);
        map.put(BannerSize.BANNER_HEIGHT_50, AdSize.WEBVIEW_BANNER_50);
        SIZE_MAP = map;
    }
}
