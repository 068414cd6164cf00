/*
 * Bottom-sheet dialog offering a photo choice, an album choice and a cancel choice. A tap on photo
 * or album reports position 0 or 1 to the OnItemClickListener, and any tap then dismisses the
 * dialog. onStart stretches the window to the full screen width, pins it to the bottom and applies
 * the picture dialog animation. On dismissal it also dismisses the dialog held by its dismiss
 * listener. show commits with state loss allowed.
 */
package ai.solvovex.app.britetro.devices.fragment;

import ai.star.oem.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.britetro.listeners.PhotoItemSelectedListener;

import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.luck.picture.lib.utils.DensityUtil;

public class Britetro_PhotoItemSelectedDialog extends DialogFragment implements View.OnClickListener {
    public DismissListener dismissListener;
    /**
     * Cleared once a photo or album choice has been passed to the listener.
     */
    public boolean dismissOnClick = true;
    public OnItemClickListener listener;

    @Override
    public void onClick(View v) {
        // Only the photo and album ids reach the listener, as 0 and 1. The cancel view, or any tap
        // while listener is null, only dismisses.
        int id = v.getId();
        if (listener != null) {
            if (id == R.id.ps_tv_photo) {
                listener.onItemClick(v, 0);
                dismissOnClick = false;
            } else if (id == R.id.ps_tv_album) {
                listener.onItemClick(v, 1);
                dismissOnClick = false;
            }
        }
        // dismissAllowingStateLoss avoids an IllegalStateException if the tap arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is removed and the window background made transparent before inflation, so
        // only the layout's own background is drawn.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.dialog_camera_selected, container);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // dismissListener is cast to PhotoItemSelectedListener, so any other implementation
            // fails here. The dialog that listener holds closes together with this one.
            DialogFragment dialogFragment = ((PhotoItemSelectedListener) dismissListener).dialog;
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is the real screen width from DensityUtil, and the height wraps the
                // content.
                window.setLayout(DensityUtil.getRealScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_photo = view.findViewById(R.id.ps_tv_photo);
        TextView tv_album = view.findViewById(R.id.ps_tv_album);
        TextView tv_cancel = view.findViewById(R.id.ps_tv_cancel);
        tv_album.setOnClickListener(this);
        tv_photo.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Committing with commitAllowingStateLoss lets show be called after the host saved its
        // state without throwing, at the cost of losing the dialog if that state is restored.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Declares no methods and only types the dismissListener field. onDismiss relies on the object
     * behind it being a PhotoItemSelectedListener.
     */
    public interface DismissListener {
    }
}
