// Stand-in for the support library's permission request; the answer comes to the activity's
// onRequestPermissionsResult.
package unnamed;

import android.app.Activity;

public class fm {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
