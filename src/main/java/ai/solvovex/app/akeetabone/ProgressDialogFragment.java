/*
 * Shows a spinner dialog whose layout and message depend on a "style" argument. Its image is
 * either a fixed resource or a rotating animation. onCreateView reads the arguments bundle, picks
 * the layout, sets whether the message shows and starts the animation. onStart removes the
 * background dim, and onKey leaves key events to default handling.
 */
package ai.solvovex.app.akeetabone;

import ai.star.oem.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import base.app.common.ui.widget.dialog.FragmentDialog;

/**
 * 进度条dialog
 */
public class ProgressDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    public static final int DEFAULT_STYLE = 0;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new FragmentDialog(requireContext(), getTheme(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle bundle = getArguments();
        //dialog布局
        int layoutId = R.layout.layout_progress_dialog;
        // With no arguments the style is 1, a spinner with no message.
        int style = 1;
        if(bundle != null) {
            //进度条样式编号
            style = bundle.getInt("style", 1);
        }
        // Only style 3 switches to the white-background layout; every other value keeps the
        // default layout.
        if(style == 3) {
            layoutId = R.layout.layout_progress_dialog_white_bg;
        }
        View view = inflater.inflate(layoutId, container, false);
        TextView textView = view.findViewById(android.R.id.message);
        // Styles 2 and 3 can only be reached when the bundle is non-null, because style stays 1
        // otherwise, so the message lookups below never read a null bundle. Any other style leaves
        // the text view as it was inflated.
        if(style == 1) {
            textView.setVisibility(View.GONE);
        } else if(style == 2) {
            textView.setText(bundle.getString("message"));
            textView.setVisibility(View.VISIBLE);
        }else if(style == 3){
            textView.setText(bundle.getString("message"));
            textView.setVisibility(View.VISIBLE);
        }
        AppCompatImageView progressImage = view.findViewById(android.R.id.progress);
        // A positive "mipmap" resource id is shown as a still background instead of the animation.
        // A value of 0 or a missing key falls back to rotating progress_small_to.
        if(bundle != null && bundle.getInt("mipmap") > 0){
            progressImage.setBackgroundResource(bundle.getInt("mipmap"));
        }else {
            Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.drawable.progress_small_to);
            progressImage.setAnimation(operatingAnim);
            progressImage.startAnimation(operatingAnim);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false marks the key as unhandled, so the dialog's default key handling, such
        // as back, still applies.
        return false;
    }
}
