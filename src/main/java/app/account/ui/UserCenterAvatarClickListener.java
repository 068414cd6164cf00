/*
 * Shows the avatar source popup. It builds the popup on the first click with camera and photo
 * options and an AvatarPickerOptionListener. Later clicks reuse the same popup, so the options and
 * listener are set up only once.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;
import ai.star.oem.R;

import android.view.View;

import ui.popup.OptionsPopup;

import java.util.ArrayList;

public final class UserCenterAvatarClickListener implements View.OnClickListener {
    public final Britetro_UserCenterActivity activity;

    public UserCenterAvatarClickListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.dataHelper == null) {
            activity.dataHelper = new OptionsPopup();
            ArrayList<String> options = new ArrayList<>();
            options.add(activity.getString(R.string.from_camera));
            options.add(activity.getString(R.string.from_photo));
            activity.dataHelper.showOptions(activity, options);
            activity.dataHelper.optionListener = new AvatarPickerOptionListener(activity);
        }
        // Runs on every click, whether or not the popup was just built.
        activity.dataHelper.showAtWindow(activity);
    }
}
