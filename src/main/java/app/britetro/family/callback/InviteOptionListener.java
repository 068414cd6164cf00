/*
 * Handles the invite options popup. It dismisses inviteDialog, then uses ARouter to open the QR
 * scan route with the house id and inviteMember set true for position 0. Any other position opens
 * the invited-member route with the house id.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import ui.popup.OptionsPopup;

public class InviteOptionListener implements OptionsPopup.OptionSelectListener {
    public final Britetro_FamilySettingsActivity activity;

    public InviteOptionListener(Britetro_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override // ui.popup.OptionsPopup.OptionSelectListener
    public void onOptionSelected(int position) {
        this.activity.inviteDialog.dismiss();
        if (position == 0) {
            ARouter.getInstance().build("/scan/qr").withString("houseId", this.activity.familyId).withBoolean("inviteMember", true).navigation();
        } else {
            ARouter.getInstance().build("/family/InvitedMember").withString("houseId", this.activity.familyId).navigation();
        }
    }
}
