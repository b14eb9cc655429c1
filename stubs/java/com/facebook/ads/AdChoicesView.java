// Stand-in for the audience-network ad SDK's AdChoicesView: the ad-choices mark of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        // The ad and the expandable flag are ignored, and nothing is drawn.
        super(context);
    }
}
