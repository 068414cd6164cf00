/*
 * Handles taps on the family area row of the settings screen.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

public final class FamilyAreaClickListener implements View.OnClickListener {
    public final Britetro_FamilySettingsActivity activity;

    public FamilyAreaClickListener(Britetro_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // hasPendingUpdate comes from isMyselfOwn in FamilySettingsLoadCallback, so it is false
        // until settings load. When it is false, the tap only shows a hint toast and
        // languageHelper is not shown.
        if (activity.hasPendingUpdate) {
            activity.languageHelper.show(activity.binding.getRoot());
        } else {
            ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, activity.getString(R.string.toast_guest_no_access));
        }
    }
}
