// Stand-in for the audience-network ad SDK's interstitial listener.
package com.facebook.ads;

public interface k {
    /** Loaded. */
    void a(a ad);

    /** Failed to load. */
    void a(a ad, b error);

    /** Clicked. */
    void b(a ad);

    /** Impression logged. */
    void c(a ad);

    /** Shown. */
    void d(a ad);

    /** Dismissed. */
    void e(a ad);
}
