// Stand-in for the audience-network ad SDK's NativeAd. There is no ad service here: the
// stand-in network never fills, so every load reports an error on the main thread and the
// ad's data stays empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads: reports "No fill" to the listener. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This stub has no destroy to clear the listener, so a set listener always hears
                // the error; the SDK's NativeAd has destroy.
                if (listener != null) listener.onError(NativeAd.this, new AdError("No fill"));
            }
        });
    }

    /** Loaded: never, as nothing fills. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Has a call to action. */
    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /** Title; the ad's data is empty, as nothing loads. */
    public String getAdvertiserName() {
        return null;
    }

    /** Body. */
    public String getAdBodyText() {
        return null;
    }

    /** Call-to-action text. */
    public String getAdCallToAction() {
        return null;
    }

    /** Social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** Sponsored label. */
    public String getSponsoredTranslation() {
        return null;
    }

    /** Registers the views that show this ad: with no ad data there is nothing to attach. */
    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) {
    }

    /** Unregisters the views. */
    public void unregisterView() {
    }
}
