package unnamed;

import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface MediationBannerListener {
    /**
     * Receives the reporting adapter and an aff.a error code.
     */
    void a(MediationBannerAdapter<?, ?> mediationBannerAdapter, aff.a errorCode);
}
