// Stand-in for the mobile-ads SDK's legacy banner mediation adapter type (named by listeners only).
package com.google.ads.mediation;

public interface MediationBannerAdapter<A, B> {
}
