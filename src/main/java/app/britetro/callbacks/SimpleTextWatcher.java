/*
 * Gives empty beforeTextChanged and afterTextChanged bodies so that subclasses need only implement
 * onTextChanged.
 */
package app.britetro.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
