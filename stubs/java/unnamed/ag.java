// Stand-in for Room's database configuration: how to make the open helper, the context and the
// database name.
package unnamed;

import android.content.Context;

public class ag {
    public final x.c a;
    public final Context b;
    public final String c;

    ag(x.c a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
