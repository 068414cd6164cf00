/*
 * Handles the choice made in the invite popup. It first dismisses the popup, then routes with the
 * current house id either to the QR scanner in invite mode or to the invited-member page.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;

import app.device.api.HouseManager;
import ui.popup.OptionsPopup;

import com.alibaba.android.arouter.launcher.ARouter;

public final class InviteMemberSheetListener implements OptionsPopup.OptionSelectListener {
    public final Britetro_MeFragment fragment;

    public InviteMemberSheetListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(int index) {
        fragment.languageHelper.dismiss();
        String currentHouseId = HouseManager.getInstance().currentHouseId;
        // Index 0 matches the invite-by-code option, which ServiceItemClickListener adds first.
        // Any other index, including 1, opens the invited-member page.
        if (index == 0) {
            ARouter.getInstance().build("/scan/qr").withString("houseId", currentHouseId).withBoolean("inviteMember", true).navigation();
        } else {
            ARouter.getInstance().build("/family/InvitedMember").withString("houseId", currentHouseId).navigation();
        }
    }
}
