/*
 * Listens to the county wheel. It stores the new index and resolves the county name from the
 * current province and city, leaving the other wheels untouched.
 */
package ui.popup;

import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;

public final class CountySelectListener implements OnItemSelectedListener {
    public final AreaPopup popup;

    public CountySelectListener(AreaPopup areaPopup) {
        this.popup = areaPopup;
    }

    @Override
    public void onItemSelected(int i) {
        popup.countyIndex = i;
        List<String> counties = popup.listCounties(popup.selectedProvince, popup.selectedCity);
        popup.selectedCounty = counties.get(popup.countyIndex);
    }
}
