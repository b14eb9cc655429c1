/*
 * Gates ad requests on connectivity alone and leaves the check itself to NetworkUtils.
 */
package unnamed;

import android.content.Context;

public class AdUtils {
    /** Ads may be requested only while a network is available. */
    public static boolean canShowAds(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
