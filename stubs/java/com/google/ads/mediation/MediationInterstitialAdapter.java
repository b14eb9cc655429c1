// Stand-in for the mobile-ads SDK's legacy interstitial mediation adapter type (named by listeners only).
package com.google.ads.mediation;

public interface MediationInterstitialAdapter<A, B> {
}
