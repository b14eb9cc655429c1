package unnamed;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface MediationBannerListener {
    /**
     * Receives the reporting adapter and an error code.
     */
    void onFailedToReceiveAd(MediationBannerAdapter<?, ?> mediationBannerAdapter,
            AdRequest.ErrorCode errorCode);
}
