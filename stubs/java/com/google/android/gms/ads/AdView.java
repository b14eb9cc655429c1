// Stand-in for the mobile-ads SDK's banner AdView, declared in layouts. There is no ad service
// here: the stand-in network never fills, so every load reports a no-fill error to the
// listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;


public class AdView extends View {
    /** The error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads: the listener set by the time the error is delivered hears it. */
    public void loadAd(AdRequest request) {
        // The request is ignored, and ad size and unit id are never checked, where the SDK's
        // AdView throws IllegalStateException when they are unset.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
