// Stand-in for the audience-network ad SDK's Ad: an ad bound to a placement id.
package com.facebook.ads;

/**
 * This stub declares only the placement id; the SDK's Ad also declares loadAd and destroy.
 */
public interface Ad {
    String getPlacementId();
}
