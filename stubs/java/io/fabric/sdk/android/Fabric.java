// Stand-in for the crash-reporting SDK's entry point. No report service here: starting it with
// its kits does nothing, and crashes go to the platform's default handler.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Crashlytics... kits) {
    }
}
