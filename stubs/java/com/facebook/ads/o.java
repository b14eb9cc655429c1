// Stand-in for the audience-network ad SDK's native ad listener.
package com.facebook.ads;

public interface o {
    /** Loaded. */
    void a(a ad);

    /** Failed to load. */
    void a(a ad, b error);

    /** Clicked. */
    void b(a ad);

    /** Impression logged. */
    void c(a ad);

    /** Media downloaded. */
    void d(a ad);
}
