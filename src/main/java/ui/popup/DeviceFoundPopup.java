/*
 * A full-width popup with a spinning icon, a tip text and a close icon. startRotation runs a
 * one-second turn from 0 to 360 degrees that restarts itself when it ends, giving a continuous
 * spin until stopRotation cancels it. Dismissing the popup calls stopRotation. listener and
 * foundDevices are set from outside and read by DeviceFoundTipClick when the tip is tapped.
 */
package ui.popup;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.star.oem.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.britetro.listeners.DeviceListActivityHolder;

import java.util.ArrayList;

public class DeviceFoundPopup extends PopupWindow {
    /**
     * The current spin animator. It is replaced on every restart and stays null until
     * startRotation is first called.
     */
    public ObjectAnimator rotateAnimator;

    public final ImageView rotateIcon;
    public final TextView tipView;

    public DeviceListActivityHolder listener;

    /**
     * Cleared by DeviceFoundTipClick after each handled tip tap.
     */
    public ArrayList<BleDeviceModel> foundDevices;

    public DeviceFoundPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_device_found_popup, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());

        rotateIcon = view.findViewById(R.id.iv_device_found_rotate);
        tipView = view.findViewById(R.id.tv_device_found_tip);
        View closeIcon = view.findViewById(R.id.iv_device_found_close);

        closeIcon.setOnClickListener(new DeviceFoundCloseClick(this));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopRotation();
            }
        });
        tipView.setOnClickListener(new DeviceFoundTipClick(this));
    }

    public final void startRotation() {
        // Stops any running spin first, so two animators never turn the icon at the same time.
        stopRotation();
        ObjectAnimator rotateAnimator1 = ObjectAnimator.ofFloat(rotateIcon, "rotation", new float[]{0.0f, 360.0f});
        this.rotateAnimator = rotateAnimator1;
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimator1.setInterpolator(linearInterpolator);
        this.rotateAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            // Each turn gets a fresh animator through this restart. With a linear interpolator,
            // ending at 360 and starting again at 0 shows no visible jump.
            public void onAnimationEnd(Animator animation) {
                DeviceFoundPopup.this.startRotation();
            }

            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        this.rotateAnimator.setDuration(1000);
        this.rotateAnimator.start();
    }

    public void stopRotation() {
        ObjectAnimator objectAnimator = this.rotateAnimator;
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise start a new turn. An animator that is not running is left alone.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            this.rotateAnimator.removeAllListeners();
            this.rotateAnimator.cancel();
        }
    }
}
