/*
 * A popup window that dims its host activity while shown and restores it on dismiss, with a
 * ready-made delete confirmation built by createDeleteDialog. Each show path calls the platform
 * show and then runs a 300 ms fade of the window alpha from 1.0 to dimAlpha, and dismiss runs the
 * reverse. setBackgroundDrawable and setOutsideTouchable are overridden together, so the stored
 * drawable is applied only while outside touches are enabled. setContentView measures the view and
 * links the back key to dismissal.
 */
package ui.popup;

import ai.star.oem.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import app.britetro.callbacks.AppUtils;

public class DeletePopupWindow extends PopupWindow {

    /**
     * The window alpha while shown. It is the end of the fade-in and the start of the fade-out, so
     * changing it after showing moves where the fade-out begins.
     */
    public float dimAlpha = 0.3f;
    /**
     * Holds a drawable until outside touch is enabled; see setOutsideTouchable.
     */
    public Drawable backgroundDrawable;

    public DeletePopupWindow(Context context) {
        super(context);
        setAnimationStyle(android.R.style.Animation_Dialog);
        // -2 is WRAP_CONTENT, so by default both dimensions wrap the content.
        setHeight(-2);
        setWidth(-2);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * The defaults are set first and then overwritten by the given width and height, so only the
     * touch, focus and animation defaults remain.
     */
    public DeletePopupWindow(int i, int i2) {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(-2);
        setWidth(-2);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(i);
        setHeight(i2);
    }

    /**
     * Static so listeners can call it. The activity is found through the content view's context,
     * with null passed when there is no content view; nothing happens when no activity is
     * resolved.
     */
    public static void applyWindowAlpha(DeletePopupWindow deletePopupWindow, float f) {
        View contentView = deletePopupWindow.getContentView();
        Activity Activity = AppUtils.getActivity(contentView != null ? contentView.getContext() : null);
        if (Activity != null) {
            Window window = Activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = f;
            window.setAttributes(attributes);
        }
    }

    /**
     * Builds a delete confirmation but does not show it. The title and description go into the
     * header text views and the cancel button dismisses the popup. The delete button gets only the
     * caller's listener, so that listener must dismiss the popup itself if that is wanted.
     */
    public static DeletePopupWindow createDeleteDialog(Activity activity, CharSequence charSequence, String str, View.OnClickListener onClickListener) {
        // Full width and wrapped height.
        DeletePopupWindow deletePopupWindow = new DeletePopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePopupWindow.setContentView(null);
        deletePopupWindow.setTouchable(true);
        deletePopupWindow.setOutsideTouchable(true);
        deletePopupWindow.setFocusable(true);
        // This goes through the override: the stored drawable is cleared, then
        // setOutsideTouchable(true) puts a transparent ColorDrawable(0) in its place.
        deletePopupWindow.setBackgroundDrawable(null);
        deletePopupWindow.setClippingEnabled(true);
        deletePopupWindow.setAnimationStyle(R.style.PopupWindowStyle);
        // The content must be set before the text and button lookups below, which return null
        // without it.
        deletePopupWindow.setContentLayout(activity, R.layout.view_popup_dlg_delete);
        deletePopupWindow.setTextById(R.id.tv_popup_header_title, charSequence);
        deletePopupWindow.setTextById(R.id.tv_popup_header_desc, str);
        View findContentView = deletePopupWindow.findContentView(R.id.btn_popup_action_cancel);
        // Missing views are skipped, so a layout without these buttons still builds.
        if (findContentView != null) {
            findContentView.setOnClickListener(new PopupDismissClickListener(deletePopupWindow));
        }
        View findContentView2 = deletePopupWindow.findContentView(R.id.btn_popup_action_delete);
        if (findContentView2 != null) {
            findContentView2.setOnClickListener(onClickListener);
        }
        return deletePopupWindow;
    }

    /**
     * Returns null when no content view is set or the id is not found in it.
     */
    public View findContentView(@IdRes int i) {
        View contentView = getContentView();
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(i);
    }

    /**
     * A null context leaves the content view unchanged.
     */
    public void setContentLayout(Context context, @LayoutRes int i) {
        if (context != null) {
            setContentView(LayoutInflater.from(context).inflate(i, null));
        }
    }

    /**
     * The platform dismiss runs first; then a 300 ms animator from dimAlpha to 1.0 feeds
     * PopupAlphaListener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.dimAlpha, 1.0f);
        ofFloat.addUpdateListener(new PopupAlphaListener(this));
        ofFloat.setDuration(300L);
        ofFloat.start();
    }

    public DeletePopupWindow setTextById(@IdRes int i, CharSequence charSequence) {
        View findContentView = findContentView(i);
        if (findContentView instanceof TextView) {
            ((TextView) findContentView).setText(charSequence);
        }
        return this;
    }

    /**
     * Returns a new 300 ms animator, not yet started, that runs from 1.0 to dimAlpha and applies
     * each value through applyWindowAlpha; every show path starts one.
     */
    public final ValueAnimator createFadeAnimator() {
        ValueAnimator brightAnimator = ValueAnimator.ofFloat(1.0f, this.dimAlpha);
        brightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                DeletePopupWindow.applyWindowAlpha(DeletePopupWindow.this, value);
            }
        });
        brightAnimator.setDuration(300);
        return brightAnimator;
    }

    /**
     * Anchors to the activity's decor view at the bottom centre, and shows nothing for a null
     * activity. It calls super.showAtLocation directly, so only one fade starts instead of a
     * second one through the override.
     */
    public void showAtWindow(Activity activity) {
        if (activity != null) {
            super.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            ValueAnimator fadeIn = createFadeAnimator();
            fadeIn.start();
        }
    }

    /**
     * Also bypasses the showAtLocation override so the fade starts only once.
     */
    public void showAtBottom(View view) {
        super.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ValueAnimator fadeIn = createFadeAnimator();
        fadeIn.start();
    }

    /**
     * Stores the drawable instead of applying it; calling setOutsideTouchable again with the
     * current state decides whether the platform receives it.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        setOutsideTouchable(isOutsideTouchable());
    }

    /**
     * Null views are ignored. Measuring with 0, 0 (unspecified in both directions) gives the view
     * its natural size before it is shown. Making it focusable in touch mode lets it receive the
     * key events handed to BackKeyDismissListener.
     */
    @Override
    public void setContentView(View view) {
        if (view != null) {
            view.measure(0, 0);
            super.setContentView(view);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new BackKeyDismissListener(this));
        }
    }

    /**
     * When outside touch is on, the stored drawable is applied, and a transparent ColorDrawable(0)
     * is created first if there is none. When it is off, the platform background is cleared but
     * the stored drawable is kept for later.
     */
    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = new ColorDrawable(0);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    /**
     * Defaults to TOP|START gravity with zero offsets. It goes to super so the four-argument
     * override does not start a second fade.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.START);
        ValueAnimator fadeIn = createFadeAnimator();
        fadeIn.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ValueAnimator fadeIn = createFadeAnimator();
        fadeIn.start();
    }

    @Override
    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        // Calls super for the same reason, so only one fade runs.
        super.showAsDropDown(anchor, offsetX, offsetY, Gravity.TOP | Gravity.START);
        ValueAnimator fadeIn = createFadeAnimator();
        fadeIn.start();
    }

    @Override
    public void showAsDropDown(View anchor, int offsetX, int offsetY, int gravity) {
        super.showAsDropDown(anchor, offsetX, offsetY, gravity);
        ValueAnimator fadeIn = createFadeAnimator();
        fadeIn.start();
    }
}
