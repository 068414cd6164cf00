/*
 * Sets up a CommonDialog once its views exist. It applies the bold title appearance, the cancel
 * and done button labels, and then the title text from resId.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.view.View;
import android.widget.TextView;

public final class DialogTitleSetter implements CommonDialog.ViewCreatedListener {
	public final CommonDialog dialog;
	/**
	 * A string resource id. It is passed to TextView.setText, so it must name a string, not a raw
	 * text value.
	 */
	public final int resId;

	public DialogTitleSetter(CommonDialog dialog, int resId) {
		this.dialog = dialog;
		this.resId = resId;
	}

	@Override
	public final void onViewCreated() {
		dialog.setTitleAppearance(R.style.CommonDialogTitleBoldTextAppearance);
		dialog.setCloseText(R.string.common_action_cancel);
		dialog.setConfirmText(R.string.common_action_done);
		View titleView = dialog.findViewOrNull(R.id.tv_title);
		// findViewOrNull can return null, and then the title is left unchanged. A found view is
		// cast to TextView, so a view of any other type would throw ClassCastException.
		if (titleView != null) {
			((TextView) titleView).setText(resId);
		}
	}
}
