/*
 * Password field with an eye icon as its end drawable. passwordVisible holds the state, and
 * setPasswordVisible switches the masking, swaps the eye picture and puts the cursor at the end.
 * Touches on the icon's area are consumed, and the toggle fires when the finger lifts.
 */
package ai.solvovex.app.akeetabone.widget;

import ai.star.oem.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Password field with an eye icon at its end: the text starts hidden, and each tap on the eye
 * shows or hides it, keeping the cursor at the end.
 */
public class PasswordEditText extends AppCompatEditText {

    public boolean passwordVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The password variation sets the input type; the masking itself comes from the
        // transformation method set in setPasswordVisible.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setPasswordVisible(false);
    }

    public void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // A fresh drawable is loaded on each toggle and given bounds, as compound drawables need
        // them.
        Drawable eye = ContextCompat.getDrawable(getContext(),
                visible ? R.mipmap.ic_eye_password_visible : R.mipmap.ic_eye_password_hidden);
        eye.setBounds(0, 0, eye.getIntrinsicWidth(), eye.getIntrinsicHeight());
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], eye, drawables[3]);
        // Puts the cursor after the last character once the text shows in its new form.
        setSelection(length());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit area is the icon's width plus the end padding, counted from the right edge: with
        // a width of 300, padding of 10 and an icon of 40, any x of 250 or more hits it.
        if (end != null && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setPasswordVisible(!passwordVisible);
            }
            // Down and move events on the icon are consumed too, so the editor never handles them
            // there.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
