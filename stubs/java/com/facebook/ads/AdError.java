// Stand-in for the audience-network ad SDK's AdError: why an ad did not load.
package com.facebook.ads;

/**
 * Only a message is held here; the SDK's AdError also carries an error code.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String getErrorMessage() {
        return message;
    }
}
