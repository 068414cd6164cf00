/*
 * Base dialog with a title, a content area that subclasses fill, and close and confirm buttons
 * that send clicks to a callback. onCreate inflates the shared layout, wires both buttons to
 * onClick, runs readyListener, then sizes the window to 90% of the screen width. The
 * setContentView overrides add views into the content area instead of replacing the window
 * content. The setter methods return self so calls can be chained. Both the overrides and the
 * setters need onCreate to have run first.
 */
package app.britetro.ui.dialog;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 基础dialog 存放标题，内容区域、两个按钮
 *
 */
public abstract class BaseCommonDialog<T extends BaseCommonDialog> extends Dialog implements View.OnClickListener {
    public LinearLayout contentContainer;
    public LinearLayout mainContainer;

    public TextView titleView;
    public TextView closeView, confirmView;

    /**
     * When true, a button click dismisses the dialog after the callback returns.
     */
    public boolean autoDismiss = true;
    public final String title;
    public final BaseCommonDialogCallback callback;

    /**
     * 子类强转泛型为了使用连缀方式
     *
     */
    public T self;

    public CommonDialog.ViewCreatedListener readyListener;

    public BaseCommonDialog(@NonNull Context context, String title, BaseCommonDialogCallback callback) {
        super(context);
        this.title = title;
        this.callback = callback;
        // This is an unchecked cast, correct only when T is the concrete subclass being built.
        self = (T) this;
    }


    /**
     * A click dismisses only when a callback exists, so a null callback leaves both buttons inert;
     * the callback runs before dismiss.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_common_close) {
            if (callback != null) {
                callback.onCancel();
                if (autoDismiss) {
                    dismiss();
                }
            }
        }
        if (view.getId() == R.id.tv_common_define) {
            if (callback != null) {
                callback.onConfirm();
                if (autoDismiss) {
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout mainView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_common, null);

        contentContainer = mainView.findViewById(R.id.llContainer);
        mainContainer = mainView.findViewById(R.id.llMainContainer);
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // super is needed here because this class's setContentView adds into contentContainer
        // instead of setting the window content.
        super.setContentView(mainView);
        titleView = mainView.findViewById(R.id.tv_title);
        TextView messageView = mainView.findViewById(R.id.tvContent);
        closeView = mainView.findViewById(R.id.tv_common_close);
        confirmView = mainView.findViewById(R.id.tv_common_define);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Runs after the buttons are found and wired, so the listener may call the setters below;
        // it runs before the window is sized.
        if (readyListener != null) {
            readyListener.onViewCreated();
        }

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a screen 1080 px wide gives a window 972 px wide.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9); // 设置窗口宽度为屏幕宽度的90%
        window.setAttributes(layoutParams);
    }

    @Override
    public void setContentView(@NonNull View view) {
        // contentContainer is assigned in onCreate, so it is still null before that; each call
        // appends and keeps earlier views.
        contentContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against contentContainer so its layout attributes resolve, but attached only by
        // the addView below, at full width.
        View view = getLayoutInflater().inflate(layoutResID, contentContainer, false);
        contentContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    // Button styling, usable once the views exist (from readyListener).
    public T setCloseText(int resId) {
        closeView.setText(resId);
        return self;
    }

    public T setConfirmText(int resId) {
        confirmView.setText(resId);
        return self;
    }

    /** Both buttons' text size, in sp. */
    public T setTipTextSize(int sp) {
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return self;
    }

    public T setCloseTextColor(int color) {
        closeView.setTextColor(color);
        return self;
    }

    public T setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
        return self;
    }

    public TextView getConfirmView() {
        return confirmView;
    }


    public interface BaseCommonDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
