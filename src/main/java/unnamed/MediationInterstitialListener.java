package unnamed;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface MediationInterstitialListener {
    /**
     * Receives the reporting adapter and an error code.
     */
    void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> mediationInterstitialAdapter,
            AdRequest.ErrorCode errorCode);
}
