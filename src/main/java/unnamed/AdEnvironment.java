/*
 * Static checks on the running device and app: a size test for tablets, a test for Unity, and a
 * test for whether a class can be loaded.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class AdEnvironment {
    public static boolean isTablet(int w, int h) {
        // Both sides must reach 640. AdSizeResolver passes dp, so 800x600 fails and 800x1280
        // passes.
        return (w >= 640) && (h >= 640);
    }

    public static boolean isUnityApp(Context c) {
        try {
            ActivityManager taskList = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            // Any failure here, such as an empty task list, is caught below and reported as false.
            ActivityManager.RunningTaskInfo runningTaskInfo = taskList
                    .getRunningTasks(2).get(0);
            Boolean isUnity = runningTaskInfo.topActivity.getClassName().equals("com.unity3d.player.UnityPlayerActivity") || classExists("com.unity3d.player.UnityPlayerActivity");
            Log.d("IS_UNITY", Boolean.toString(isUnity));
            return isUnity;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Any Throwable, linkage errors included, counts as not found.
     */
    public static boolean classExists(String clazz) {
        try {
            Class.forName(clazz);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
