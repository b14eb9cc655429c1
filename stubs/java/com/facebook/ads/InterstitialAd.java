// Stand-in for the audience-network ad SDK's InterstitialAd. There is no ad service here:
// the stand-in network never fills, so every load reports an error on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads: reports "No fill" to the listener, if one is still set. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The error has only a message here, where the SDK's no-fill error also has code
                // 1001.
                if (listener != null) listener.onError(InterstitialAd.this, new AdError("No fill"));
            }
        });
    }

    /** Invalidated: destroyed. */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    /** Destroys: no callbacks after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Loaded: never, as nothing fills. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows: only a loaded ad could be shown. */
    public boolean show() {
        return isAdLoaded();
    }
}
