/*
 * Takes a six-digit code through one number field laid over six equal boxes. The field's text and
 * background are transparent, so the user sees only the boxes, which CodeTextWatcher fills on each
 * change while it also reports the code to inputCompleteListener. getCode and setCode read and
 * write that same field, and focus requests and focusability are passed on to it so the view acts
 * as one input.
 */
package ai.solvovex.app.akeetabone.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.verification.CodeTextWatcher;

/**
 * Six boxes for a six-digit code. A transparent number field over the boxes takes the input, and
 * CodeTextWatcher copies each digit into its box and reports the code to inputCompleteListener.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Its length drives both the loop that builds the boxes and the length filter, so it sets the
     * code's length.
     */
    public final CheckedTextView[] codeViews = new CheckedTextView[6];
    public final EditText editText;
    public InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < codeViews.length; i++) {
            CheckedTextView box = new CheckedTextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // A width of 0 with weight 1 splits the row equally among the boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            boxes.addView(box, params);
            codeViews[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is capped at six characters; pasting seven digits keeps the first six.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(codeViews.length)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new CodeTextWatcher(this));
        // Added after the boxes, so it lies on top in the frame and takes the taps and key input.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only the first box starts in the checked state.
        codeViews[0].setChecked(true);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public String getCode() {
        return editText.getText().toString();
    }

    public void setCode(String code) {
        editText.setText(code);
        // Cursor at the end, so further typing appends.
        editText.setSelection(editText.length());
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // The frame's constructor can call this before editText is assigned, while the field is
        // still null, hence the check.
        if (editText != null) {
            editText.setFocusable(focusable);
        }
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(focusableInTouchMode);
        if (editText != null) {
            editText.setFocusableInTouchMode(focusableInTouchMode);
        }
    }

    public interface InputCompleteListener {
        /**
         * All six digits are in.
         */
        void onInputComplete(String code);

        /**
         * The code changed and is shorter than six digits.
         */
        void onInputChanged(String code);
    }
}
