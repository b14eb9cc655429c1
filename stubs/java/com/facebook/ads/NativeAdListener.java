// Stand-in for the audience-network ad SDK's native ad listener.
package com.facebook.ads;

public interface NativeAdListener {
    /** Loaded. */
    void onAdLoaded(Ad ad);

    /** Failed to load. */
    void onError(Ad ad, AdError error);

    /** Clicked. */
    void onAdClicked(Ad ad);

    /** Impression logged. */
    void onLoggingImpression(Ad ad);

    /** Media downloaded. */
    void onMediaDownloaded(Ad ad);
}
