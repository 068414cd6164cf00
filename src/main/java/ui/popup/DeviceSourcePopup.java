/*
 * Full-width popup that offers two device-source options and a cancel button. The constructor
 * inflates the layout and makes the window focusable and closable by an outside tap. It wires both
 * option rows to DelayedDismissClick and the cancel text to DeviceSourceCancelClickListener.
 * setWindowAlpha fades the window of the top activity, and dismiss starts a 0.3 to 1.0 alpha
 * animation as the popup closes.
 */
package ui.popup;

import ai.star.oem.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.util.ActivityStack;

// PopupWindow：设备来源选择
public class DeviceSourcePopup extends PopupWindow {
    public DeviceSourcePopup.DeviceSourceListener listener; // 设备来源选择监听器
    /**
     * Bound to the looper of the thread that constructs the popup.
     */
    public final Handler handler = new Handler();

    // 设备来源选择监听器接口
    public interface DeviceSourceListener {
    }

    public DeviceSourcePopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindowStyle2);
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_select_device_source, null);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹窗尺寸
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable background, together with focusable and outside-touchable, lets
        // PopupWindow close itself on a tap outside.
        setBackgroundDrawable(new ColorDrawable());// 设置背景和交互
        setFocusable(true);
        setOutsideTouchable(true);

        int[] createSceneIds = new int[]{
                R.id.cl_add_new_device, // 添加新设备
                R.id.cl_from_device_list // 从设备列表添加
        };

        for (int id : createSceneIds) {
            // Every option row gets its own DelayedDismissClick holding this popup.
            popupView.findViewById(id).setOnClickListener(new DelayedDismissClick(this));
        }

        // 取消
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new DeviceSourceCancelClickListener(this));
    }

    public void setWindowAlpha(float alpha) {
        Activity activity = ActivityStack.getTopActivity();
        // The dimmed window is the one on top of ActivityStack, not one taken from this popup's
        // context.
        Window window = activity.getWindow();
        // FLAG_DIM_BEHIND is added on every call, including the calls that restore alpha to 1.0.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.3F, 1.0F);
        // Each animated value goes to DimAlphaUpdaterAlt, which holds this popup.
        animator.addUpdateListener(new DimAlphaUpdaterAlt(this));
        animator.setDuration(300L);
        animator.start();
        // super.dismiss runs right after start, so the popup is gone at once while the animation
        // runs on for 300 ms.
        super.dismiss();
    }

}
