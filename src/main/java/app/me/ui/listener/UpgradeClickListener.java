/*
 * Handles the upgrade tap using the latest update info in mainViewModel.updateLiveData. If a newer
 * version exists, it shows a custom update dialog; otherwise it shows a hint toast. If no update
 * info has arrived yet, the tap does nothing. The dialog's close icon gets DialogDismissListener
 * and its button gets UpdateDownloadListener. Both are bound to the dialog instance that
 * builder.show returns.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class UpgradeClickListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;

    public UpgradeClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder;
        if (fragment.mainViewModel.updateLiveData.getValue() != null) {
            // The dialog opens only when the published version code is greater than AppUtils.getAppVersionCode(). An
            // equal value counts as up to date.
            if (com.blankj.utilcode.util.AppUtils.getAppVersionCode() < fragment.mainViewModel.updateLiveData.getValue().data.getVersionCode()) {
                // Example: an installed code of 20 with a published code of 21 reaches this branch
                // and opens the dialog.
                builder = new AlertDialog.Builder(fragment.getActivity(), R.style.Translucent_NoTitle);
                View inflate = View.inflate(fragment.getContext(), R.layout.activity_update_dialog, null);
                ((TextView) inflate.findViewById(R.id.update_title)).setText(R.string.update_title_text);
                ((TextView) inflate.findViewById(R.id.update_describe)).setText(R.string.update_describe_text);
                builder.setView(inflate);
                // A forceUpgrade of 1 makes the dialog non-cancelable and hides the close icon
                // (View.INVISIBLE keeps its space).
                if (fragment.mainViewModel.updateLiveData.getValue().data.getForceUpgrade() == 1) {
                    builder.setCancelable(false);
                    inflate.findViewById(R.id.update_close_icon).setVisibility(View.INVISIBLE);
                }
                // The listeners are attached after show, because they need the AlertDialog
                // instance it returns. For a forced upgrade the close icon still receives its
                // listener but stays invisible.
                AlertDialog create = builder.show();
                inflate.findViewById(R.id.update_close_icon).setOnClickListener(new DialogDismissListener(fragment, create));
                inflate.findViewById(R.id.update_button).setOnClickListener(new UpdateDownloadListener(fragment, create));
                ((Button) inflate.findViewById(R.id.update_button)).setText(R.string.update_button_text);
            } else {
                // Also reached when the published code is lower than the installed one, for
                // example installed 21 and published 20.
                ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, fragment.getString(R.string.device_firmware_newest_version));
            }
        }
    }
}
