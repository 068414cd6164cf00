/*
 * Handles the Cancel button of the area picker: it dismisses the popup and never reads or reports
 * the wheel selections.
 */
package ui.popup;

import android.view.View;

public final class AreaCancelClick implements View.OnClickListener {
    public final AreaPopup popup;

    public AreaCancelClick(AreaPopup areaPopup) {
        this.popup = areaPopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
