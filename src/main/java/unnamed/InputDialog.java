/*
 * Themed text-entry dialog with a title, an input field and cancel and okay buttons from
 * dialog_input; callers set listeners, call build() and read the typed text through getText().
 * When shown it waits briefly, then focuses the field and asks for the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.file.pdfreader.pdfviewer.R;

public class InputDialog extends DualButtonDialog {
    private TextView titleView;
    private EditText inputField;
    private TextView negativeButton;
    private TextView positiveButton;

    public InputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input);
        bindViews();
    }

    private void bindViews() {
        titleView = findViewById(R.id.title);
        inputField = findViewById(R.id.input_field);
        negativeButton = findViewById(R.id.cancel_button);
        positiveButton = findViewById(R.id.okay_button);

    }

    @Override
    public DualButtonDialog build() {
        return bindClickListeners();
    }

    /**
     * Hands over whichever listeners are set at this moment; a listener set afterwards is not
     * attached until this runs again, and a null listener leaves that button without a handler.
     */
    public InputDialog bindClickListeners() {
        negativeButton.setOnClickListener(negativeListener);
        positiveButton.setOnClickListener(positiveListener);
        return this;
    }

    public String getText() {
        return inputField.getText().toString();
    }

    @Override
    public void show() {
        super.show();

        // Short delay so the soft keyboard opens once the dialog is on screen
        final CountDownTimer timer = new CountDownTimer(100, 100) {
            @Override
            public void onTick(long l) {
            }

            // Runs once when the 100 ms timer ends; focus is requested first because showSoftInput
            // targets the focused field.
            @Override
            public void onFinish() {
                inputField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
            }
        };

        timer.start();
    }
}
