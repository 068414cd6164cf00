/*
 * Listens to the city wheel. It records the new city index and name under the current province,
 * then rebuilds the county wheel for that city.
 */
package ui.popup;

import app.common.widget.wheel.picker.adapter.ListWheelAdapter;

import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;

public final class CitySelectListener implements OnItemSelectedListener {
    public final AreaPopup popup;

    public CitySelectListener(AreaPopup areaPopup) {
        this.popup = areaPopup;
    }

    @Override
    public void onItemSelected(int i) {
        popup.cityIndex = i;
        List<String> cities = popup.listCities(popup.selectedProvince);
        popup.selectedCity = cities.get(popup.cityIndex);
        List<String> counties = popup.listCounties(popup.selectedProvince, popup.selectedCity);

        // Resets to the first county because the old county index belongs to the previous city;
        // for example, index 5 would not exist in a three-county list.
        popup.countyIndex = 0;
        popup.selectedCounty = counties.get(0);

        popup.countyWheel.getWheelView().setAdapter(new ListWheelAdapter<>(counties));
        popup.countyWheel.getWheelView().setCurrentItem(popup.countyIndex);
    }
}
