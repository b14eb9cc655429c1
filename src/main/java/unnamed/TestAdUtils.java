/*
 * Reports test mode from the debuggable bit in the application's flags mask and consults no other
 * setting.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class TestAdUtils {
    /** Test mode is on in a debuggable build of the app. */
    public static boolean isTestMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
