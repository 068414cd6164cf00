/*
 * Styles the dialog that asks whether an already present device should be copied or replaced. It
 * sets a bold title with the warning text and the confirm and cancel labels, and tints the confirm
 * label with the accent color.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import androidx.core.content.ContextCompat;

/**
 * 相同设备复制/替换 选择弹窗
 */
public final class SelectorDuplicateDialogCallback implements CommonDialog.ViewCreatedListener {
	public final Britetro_DeviceSelectorActivity activity;
	public final CommonDialog dialog;
	
	public SelectorDuplicateDialogCallback(Britetro_DeviceSelectorActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onViewCreated() {
		dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
		dialog.setConfirmText(R.string.common_action_confirm);
		// ContextCompat.getColor resolves the resource to an ARGB int through the activity, so the
		// activity must still be a usable context here.
		dialog.setConfirmTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
		dialog.setCloseText(R.string.common_action_cancel);
		dialog.setTitleText(R.string.copy_or_replace_exist_device_warning);
	}
}
