// Stand-in for the support library's Application base class.
package unnamed;

import android.app.Application;

public class dm extends Application {
}
