/*
 * Checks how screens map to interstitial and banner ad sizes, and how an ad error gets its type
 * and message from a code, a type or an exception. screen builds bare display metrics, and
 * assertBanner applies the 50 dp banner to a fresh view.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdError;
import unnamed.AdErrorType;
import unnamed.AdException;
import unnamed.AdSize;
import unnamed.AdSizeResolver;
import unnamed.BannerSize;

public class AdTest extends Host {
    private static DisplayMetrics screen(int width, int height, float density) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = width;
        metrics.heightPixels = height;
        metrics.density = density;
        return metrics;
    }

    private static void assertBanner(DisplayMetrics metrics, int width, int height) {
        View view = new View(RuntimeEnvironment.getApplication());
        // The cast below needs applyBannerSize to set RelativeLayout params, with width and height
        // in pixels.
        AdSizeResolver.applyBannerSize(metrics, view, BannerSize.BANNER_HEIGHT_50);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void sizesForScreens() {
        // In dp these screens are 800 × 1280, which is a tablet, and 360 × 640 held upright or on
        // its side, matching AdEnvironment.isTablet in HelpersTest.
        assertEquals(AdSize.WEBVIEW_INTERSTITIAL_TABLET, AdSizeResolver.getInterstitialSize(screen(1600, 2560, 2)));
        assertEquals(AdSize.WEBVIEW_INTERSTITIAL_VERTICAL, AdSizeResolver.getInterstitialSize(screen(1080, 1920, 3)));
        assertEquals(AdSize.WEBVIEW_INTERSTITIAL_HORIZONTAL, AdSizeResolver.getInterstitialSize(screen(1920, 1080, 3)));
        // At density 3 the height is 50 × 3 = 150 px and the banner spans the full 1080 px. At
        // 2.625 it is 320 × 2.625 = 840 px wide, which is more than the 700 px screen, and its
        // 131.25 px height is expected as 132.
        assertBanner(screen(1080, 1920, 3), 1080, 150);
        assertBanner(screen(700, 1200, 2.625f), 840, 132);
    }

    @Test
    public void errorsFromCodeTypeAndException() {
        // A known code with no message takes the type's default text, and an unknown code keeps
        // the text it is given.
        AdError error = new AdError(1001, null);
        assertEquals(AdErrorType.NO_FILL, error.getType());
        assertEquals("No Fill", error.getMessage());
        error = new AdError(12345, "odd");
        assertEquals(AdErrorType.UNKNOWN_ERROR, error.getType());
        assertEquals("odd", error.getMessage());
        assertEquals("Network Error", AdError.create(AdErrorType.NETWORK_ERROR, "").getMessage());
        error = AdError.fromException(new AdException(AdErrorType.INTERNAL_ERROR, "boom"));
        assertEquals(AdErrorType.INTERNAL_ERROR, error.getType());
        assertEquals("boom", error.getMessage());
    }
}
