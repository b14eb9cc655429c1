// Stand-in for the mobile-ads SDK's legacy mediation server parameters type.
package com.google.ads.mediation;

public class MediationServerParameters {
}
