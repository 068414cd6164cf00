/*
 * Shows custom-layout toasts from anywhere, using the application context in
 * MainApplication.instance so no Activity is needed. showTypedToast pairs the text with a success,
 * fail or hint icon and sets a vertical offset of 70 px from centre. showShortToast resolves a
 * string resource and hands it to showCustomToast, which shows plain text exactly at centre for
 * the given duration.
 */
package ai.solvovex.app.britetro.utils;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {

    public static Toast currentToast;

    public enum ToastType {
        SUCCESS,
        FAIL,
        HINT
    }

    public static void showTypedToast(ToastType toastType, String text) {

        // Each call inflates a fresh layout and builds a new Toast, so no view is shared between
        // toasts.
        Context context = MainApplication.instance;
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ImageView ivToast = toastView.findViewById(R.id.iv_toast);
        TextView tvToast = toastView.findViewById(R.id.tv_toast);
        // A null type skips setting an icon, so the image keeps whatever the layout defines.
        if (toastType != null) {
            if (toastType == ToastType.SUCCESS) {
                ivToast.setImageResource(R.mipmap.ic_toast_success);
            } else if (toastType == ToastType.FAIL) {
                ivToast.setImageResource(R.mipmap.ic_toast_fail);
            } else if (toastType == ToastType.HINT) {
                ivToast.setImageResource(R.mipmap.ic_toast_hint);
            }
        }
        tvToast.setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 70);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static void showShortToast(@StringRes int resId) {
        showCustomToast(MainApplication.instance.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * duration goes straight to setDuration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showCustomToast(String text, int duration) {
        Toast toast = new Toast(MainApplication.instance);
        View toastView = LayoutInflater.from(MainApplication.instance).inflate(R.layout.view_custom_toast, null);
        TextView tvToast = toastView.findViewById(R.id.tv_toast_text);
        tvToast.setText(text);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }
}
