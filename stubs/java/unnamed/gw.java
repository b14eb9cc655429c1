// Stand-in for the support library's permission check.
package unnamed;

import android.content.Context;

public class gw {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
