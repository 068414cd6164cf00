/*
 * Applies an area picked in AreaPopup to the new-family screen: it stores province, city, county
 * and city code on the activity, then rebuilds the area label from those stored fields. A null
 * selection is ignored, so the earlier values and label text stay in place.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.db.entity.AreaEntity;
import ai.solvovex.app.britetro.family.Britetro_NewFamilyActivity;

import android.widget.TextView;

import ui.popup.AreaPopup;

public final class AreaSelectListener implements AreaPopup.AreaSelectCallback {
    public final Britetro_NewFamilyActivity activity;

    public AreaSelectListener(Britetro_NewFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAreaSelected(AreaEntity areaEntity) {
        if (areaEntity != null) {
            // isNonChinese chooses English or Chinese names. cityCode is set the same way in both
            // cases.
            if (activity.isNonChinese) {
                activity.province = areaEntity.getProvEn();
                activity.city = areaEntity.getCityEn();
                activity.county = areaEntity.getCountyEn();
            } else {
                activity.province = areaEntity.getProvCn();
                activity.city = areaEntity.getCityCn();
                activity.county = areaEntity.getCountyCn();
            }
            activity.cityCode = areaEntity.getAreaCode();
            // The label reads back the activity fields that were just set, so the assignments
            // above must come first.
            TextView tvFamilyArea = activity.binding.tvFamilyArea;
            String areaText;
            // Parts are separated by spaces when any of them needs it
            if (activity.isAscii(activity.province) || activity.isAscii(activity.city) || activity.isAscii(activity.county)) {
                areaText = activity.province + " " + activity.city + " " + activity.county;
            } else {
                areaText = activity.province + activity.city + activity.county;
            }
            tvFamilyArea.setText(areaText);
        }
    }
}
