/*
 * Handles the Confirm button of the area picker. It dismisses the popup, looks up the stored area
 * that matches the chosen province, city and county, and hands that area to the popup's callback.
 */
package ui.popup;

import ai.solvovex.app.britetro.db.AreaDatabase;
import ai.solvovex.app.britetro.db.entity.AreaEntity;

import android.view.View;

public final class AreaConfirmClick implements View.OnClickListener {
    public final AreaPopup popup;

    public AreaConfirmClick(AreaPopup areaPopup) {
        this.popup = areaPopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // With no callback set, the database lookup is skipped entirely.
        if (popup.callback != null) {
            AreaEntity entity = AreaDatabase.getInstance().areaDao().queryAreaEntity(popup.selectedProvince, popup.selectedCity, popup.selectedCounty);
            popup.callback.onAreaSelected(entity);
        }
    }
}
