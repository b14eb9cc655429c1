// Stand-in for the audience-network ad SDK's InterstitialAd. There is no ad service here:
// the stand-in network never fills, so every load reports an error on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h implements a {
    private final String placementId;
    private k listener;
    private boolean destroyed;

    public h(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void a(k listener) {
        this.listener = listener;
    }

    /** Loads: reports "No fill" to the listener, if one is still set. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a(h.this, new b("No fill"));
            }
        });
    }

    /** Invalidated: destroyed. */
    public boolean b() {
        return destroyed;
    }

    /** Destroys: no callbacks after this. */
    public void c() {
        destroyed = true;
        listener = null;
    }

    /** Loaded: never, as nothing fills. */
    public boolean d() {
        return false;
    }

    /** Shows: only a loaded ad could be shown. */
    public boolean e() {
        return d();
    }
}
