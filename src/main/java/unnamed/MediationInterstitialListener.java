package unnamed;

import com.google.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface MediationInterstitialListener {
    /**
     * Receives the reporting adapter and an aff.a error code.
     */
    void a(MediationInterstitialAdapter<?, ?> mediationInterstitialAdapter, aff.a errorCode);
}
