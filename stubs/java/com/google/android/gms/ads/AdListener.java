// Stand-in for the mobile-ads SDK's AdListener: banner events, each ignored unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Closed. */
    public void onAdClosed() {
    }

    /** Failed to load, with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Loaded. */
    public void onAdLoaded() {
    }

    /** Left the application. */
    public void onAdLeftApplication() {
    }

    /** Opened. */
    public void onAdOpened() {
    }
}
