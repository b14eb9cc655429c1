// Stand-in for the audience-network ad SDK's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener {
    /** Loaded. */
    void onAdLoaded(Ad ad);

    /** Failed to load. */
    void onError(Ad ad, AdError error);

    /** Clicked. */
    void onAdClicked(Ad ad);

    /** Impression logged. */
    void onLoggingImpression(Ad ad);

    /** Shown. */
    void onInterstitialDisplayed(Ad ad);

    /** Dismissed. */
    void onInterstitialDismissed(Ad ad);
}
