/*
 * Base dialog with the app theme that stores a positive and a negative click listener through
 * chainable setters; subclasses attach them to their buttons in build().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.file.pdfreader.pdfviewer.R;

public abstract class DualButtonDialog extends Dialog {
    protected View.OnClickListener positiveListener;
    protected View.OnClickListener negativeListener;

    public DualButtonDialog(Context context) {
        super(context, R.style.AppTheme);
    }

    public abstract DualButtonDialog build();

    /**
     * Only stores the listener; it reaches a button when build() runs, so set it first.
     */
    public DualButtonDialog setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public DualButtonDialog setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }
}
