// Stand-in for the crash-reporting SDK's entry point. No report service here: starting it with
// its kits does nothing, and crashes go to the platform's default handler.
package unnamed;

import android.content.Context;

public final class dxk {
    private dxk() {
    }

    public static void a(Context context, py... kits) {
    }
}
