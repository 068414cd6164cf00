package base.app.common.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog of a DialogFragment: a fragment that listens to keys gets them from this dialog.
 */
public class FragmentDialog extends Dialog {

    public final DialogFragment fragment;

    public FragmentDialog(Context context, int theme, DialogFragment fragment) {
        super(context, theme);
        this.fragment = fragment;
        if (fragment instanceof DialogInterface.OnKeyListener) {
            setOnKeyListener((DialogInterface.OnKeyListener) fragment);
        }
    }
}
