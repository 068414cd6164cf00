/*
 * Dismiss listener for the photo option dialog; it holds the dialog that
 * FamilyAlbumActionClickListener creates it for.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.fragment.Britetro_PhotoItemSelectedDialog;

public final class PhotoItemSelectedListener implements Britetro_PhotoItemSelectedDialog.DismissListener {

    public final Britetro_PhotoItemSelectedDialog dialog;

    public PhotoItemSelectedListener(Britetro_PhotoItemSelectedDialog dialog) {
        this.dialog = dialog;
    }

}
