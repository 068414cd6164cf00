/*
 * Builds its whole view in code as one TextView showing the upload_success text. A click hands the
 * dialog to UploadDialogDismissListener.
 */
package ai.solvovex.app.britetro.devices.fragment;

import ai.star.oem.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.device.handler.modify.UploadDialogDismissListener;

/**
 * Tells that an upload succeeded; a tap on the text closes it.
 */
public class Britetro_UploadSuccessDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout file; the view takes the inflater's context.
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.upload_success);
        text.setOnClickListener(new UploadDialogDismissListener(this));
        return text;
    }
}
