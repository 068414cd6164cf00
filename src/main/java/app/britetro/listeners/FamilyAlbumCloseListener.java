/*
 * Closes the family album screen by finishing its activity when the bound view is clicked; no
 * result is set here.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_FamilyAlbumActivity;

import android.view.View;

public final class FamilyAlbumCloseListener implements View.OnClickListener {
    public final Britetro_FamilyAlbumActivity activity;

    public FamilyAlbumCloseListener(Britetro_FamilyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
