// Stand-in for the audience-network ad SDK's NativeAd. There is no ad service here: the
// stand-in network never fills, so every load reports an error on the main thread and the
// ad's data stays empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class m implements a {
    private final String placementId;
    private o listener;

    public m(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void a(o listener) {
        this.listener = listener;
    }

    /** Loads: reports "No fill" to the listener. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a(m.this, new b("No fill"));
            }
        });
    }

    /** Loaded: never, as nothing fills. */
    public boolean j() {
        return false;
    }

    /** Has a call to action. */
    public boolean k() {
        return o() != null;
    }

    /** Title; the ad's data is empty, as nothing loads. */
    public String m() {
        return null;
    }

    /** Body. */
    public String n() {
        return null;
    }

    /** Call-to-action text. */
    public String o() {
        return null;
    }

    /** Social context. */
    public String p() {
        return null;
    }

    /** Sponsored label. */
    public String q() {
        return null;
    }

    /** Registers the views that show this ad: with no ad data there is nothing to attach. */
    public void a(View view, MediaView media, AdIconView icon, List<View> clickable) {
    }

    /** Unregisters the views. */
    public void v() {
    }
}
