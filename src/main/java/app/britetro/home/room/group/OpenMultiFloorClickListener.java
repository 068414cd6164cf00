/*
 * Opens the multi-floor screen from the room list popup. On click, the popup closes, the current
 * house ID and owner flag are read from the HOME_CONFIG preferences, and the activity is started
 * from the home fragment so the result comes back to it.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.britetro.home.callbacks.HomeFragmentDelegate;

public final class OpenMultiFloorClickListener implements View.OnClickListener {
    public final RoomListPopup dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // With no room listener set, the click only closes the popup.
        RoomListPopup.RoomSelectListener roomSelectListener = dialog.roomSelectListener;
        if (roomSelectListener != null) {
            // This assumes the room listener is a HomeFragmentDelegate; any other type throws a
            // ClassCastException.
            Fragment fragment = ((HomeFragmentDelegate) roomSelectListener).fragment;
            SharedPreferences sharedPreferences = MainApplication.instance.getSharedPreferences("HOME_CONFIG", 0);
            sharedPreferences.edit().apply();
            // Missing keys fall back to an empty house ID and non-owner. The fragment receives the
            // result under request code 17.
            fragment.startActivityForResult(Britetro_MultiFloorActivity.createIntent(sharedPreferences.getString("CURRENT_HOUSE_ID", ""),
                    sharedPreferences.getBoolean("IS_SELF_OWNER", false), false), 17);
        }
    }

    public OpenMultiFloorClickListener(RoomListPopup dialog) {
        this.dialog = dialog;
    }
}
