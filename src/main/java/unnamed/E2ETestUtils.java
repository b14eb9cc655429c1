/*
 * Exposes system properties prefixed fb.e2e. only while fb.running_e2e equals "true". That flag is
 * read once and cached, and all three methods synchronize on the class; hasE2eProperty is false
 * for missing or empty values.
 */
package unnamed;

import android.text.TextUtils;

public class E2ETestUtils {
    private static boolean e2eRunning = false;
    private static boolean e2eChecked = false;

    synchronized public static String getE2eProperty(String key) {
        return !isE2eRunning()?null:System.getProperty("fb.e2e." + key);
    }

    synchronized public static boolean isE2eRunning() {
        if(!e2eChecked) {
            e2eRunning = "true".equals(System.getProperty("fb.running_e2e"));
            e2eChecked = true;
        }

        return e2eRunning;
    }

    synchronized public static boolean hasE2eProperty(String key) {
        return !TextUtils.isEmpty(getE2eProperty(key));
    }
}
