// Stand-in for the mobile-ads SDK's legacy request types: its error code and gender.
package com.google.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Empty in this stub, unlike the SDK's enum, which lists codes such as NO_FILL.
     */
    public enum ErrorCode {
    }

    public enum Gender {
    }
}
