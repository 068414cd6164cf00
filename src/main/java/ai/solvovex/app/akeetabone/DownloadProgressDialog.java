/*
 * Shows a download dialog that cannot be cancelled and has no dim, with a ring bar and a percent
 * label driven from outside. showDownloadDialog sets DialogFragment's private shown flags by
 * reflection and adds the fragment in a transaction that tolerates state loss. onCreateView then
 * inflates the layout and keeps both views, and only after that does updateProgress reach them.
 */
package ai.solvovex.app.akeetabone;

import ai.star.oem.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.app.common.ui.widget.dialog.FragmentDialog;

import java.lang.reflect.Field;

public class DownloadProgressDialog extends DialogFragment {
    public YGProgressBar progressBar;
    public TextView percentText;

    /**
     * Calls made before onCreateView are dropped. The bar ignores values outside 0..maxValue and
     * jumps without animating, but the label still shows the number, e.g. "120%".
     */
    public void updateProgress(int progress) {
        if(progressBar == null) {
            return;
        }
        progressBar.applyProgress(progress, false);
        percentText.setText(progress + "%");
    }

    public void showDownloadDialog(@NonNull FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        try {
            // These are the flags DialogFragment.show() sets, so the fragment counts as shown. If
            // a field cannot be found or set, the stack trace is printed and showing continues.
            Field f = DialogFragment.class.getDeclaredField("mDismissed");
            f.setAccessible(true);
            f.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field f = DialogFragment.class.getDeclaredField("mShownByMe");
            f.setAccessible(true);
            f.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //不用show方法打开dialog
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, "download_dialog");
        // Unlike commit(), this does not throw after the activity has saved its state.
        ft.commitAllowingStateLoss();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new FragmentDialog(requireContext(), getTheme(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches cannot close the dialog, so code has to dismiss it.
        setCancelable(false);
        View view = inflater.inflate(R.layout.layout_download_loading, container, false);
        progressBar = view.findViewById(android.R.id.progress);
        percentText = view.findViewById(android.R.id.title);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 leaves the content behind the window undarkened.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }
}
