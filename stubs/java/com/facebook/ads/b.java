// Stand-in for the audience-network ad SDK's AdError: why an ad did not load.
package com.facebook.ads;

public class b {
    private final String message;

    public b(String message) {
        this.message = message;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
