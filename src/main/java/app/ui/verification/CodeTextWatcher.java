/*
 * Mirrors typed text into the six cells of a verification code view, highlights the cell at the
 * cursor, and reports either the changed text or the first six characters once complete.
 */
package app.ui.verification;

import ai.solvovex.app.akeetabone.widget.VerificationCodeView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckedTextView;

public class CodeTextWatcher implements TextWatcher {
    public final VerificationCodeView view;
    public int lastLength;

    public CodeTextWatcher(VerificationCodeView view) {
        super();
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        for (int i = 0; i < 6; i++) {
            CheckedTextView item = view.codeViews[i];
            if (i < content.length()) {
                item.setText(content.substring(i, i + 1));
            } else {
                item.setText("");
            }
            item.setChecked(i == lastLength);
        }
        if (lastLength == 6) {
            view.codeViews[5].setChecked(false);
        }

        if (null != view.inputCompleteListener) {
            // Longer input is cut to six characters before it is reported.
            if (content.length() >= 6) {
                view.inputCompleteListener.onInputComplete(content.substring(0, 6));
            } else {
                view.inputCompleteListener.onInputChanged(content);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore this change
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start + count is the index just past the edited text; onTextChanged runs before
        // afterTextChanged, which reads it. Example: typing a fourth digit gives 3 + 1 = 4, while
        // deleting it gives 3 + 0 = 3.
        lastLength = start + count;
    }
}
