/*
 * Supplies a Bundle through its single method, getBundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider<T extends Object> {
    Bundle getBundle();
}
