/*
 * Routes taps on the service list by position. Position 0 invites a member, 1 opens more services,
 * 2 opens product services, and any other position does nothing. The invite path reads
 * IS_SELF_OWNER from the HOME_CONFIG preferences, and a missing flag counts as false, which shows
 * a hint toast. Owners get an options popup that is built once, cached in fragment.languageHelper
 * and reused on later taps. InviteMemberSheetListener then handles the chosen option.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.me.Britetro_MoreServiceActivity;
import ai.solvovex.app.britetro.me.Britetro_ProductServiceActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ui.popup.OptionsPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ServiceItemClickListener implements OnItemClickListener {
    public final Britetro_MeFragment fragment;

    public ServiceItemClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Objects.requireNonNull(fragment);
        if (i == 0) {
            android.content.SharedPreferences sp = MainApplication.instance.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
            sp.edit().apply();
            if (!sp.getBoolean("IS_SELF_OWNER", false)) {
                ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, fragment.getString(R.string.toast_guest_no_access));
            } else {

                // Only the first owner tap builds the popup and its option list. The order of the
                // two options sets the indices that InviteMemberSheetListener checks: invite by
                // code at 0, invite by account at 1.
                if (fragment.languageHelper == null) {
                    fragment.languageHelper = new OptionsPopup();

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(fragment.getString(R.string.family_settings_invite_member_code));
                    arrayList.add(fragment.getString(R.string.family_settings_invite_member_account));
                    OptionsPopup popup = fragment.languageHelper;
                    popup.showOptions(fragment.getContext(), arrayList);
                    popup.optionListener = new InviteMemberSheetListener(fragment);
                }
                // Runs on every owner tap, whether the popup was just built or taken from the
                // cache.
                fragment.languageHelper.showAtWindow(fragment.getActivity());

            }
        } else if (i == 1) {
            fragment.startActivity(new Intent(MainApplication.instance, Britetro_MoreServiceActivity.class));
        } else if (i == 2) {
            fragment.startActivity(new Intent(MainApplication.instance, Britetro_ProductServiceActivity.class));
        }
    }
}
