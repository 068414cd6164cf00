/*
 * Listens to the province wheel. It stores the new province, resets city and county to the first
 * entries of that province, and rebinds both lower wheels so all three stay consistent.
 */
package ui.popup;

import app.common.widget.wheel.picker.adapter.ListWheelAdapter;

import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;

public final class ProvinceSelectListener implements OnItemSelectedListener {
    public final AreaPopup popup;

    public ProvinceSelectListener(AreaPopup areaPopup) {
        this.popup = areaPopup;
    }

    @Override
    public void onItemSelected(int i) {
        popup.provinceIndex = i;
        List<String> provinces = popup.listProvinces();
        popup.selectedProvince = provinces.get(popup.provinceIndex);
        List<String> cities = popup.listCities(popup.selectedProvince);

        // Both lower indices reset because the old positions refer to the previous province's
        // lists; for example, city 4 would not exist in a province with two cities.
        popup.cityIndex = 0;
        popup.selectedCity = cities.get(0);
        List<String> counties = popup.listCounties(popup.selectedProvince, popup.selectedCity);

        popup.countyIndex = 0;
        popup.selectedCounty = counties.get(0);

        // Adapters are replaced before positions are set, so each setCurrentItem indexes into the
        // new list.
        popup.cityWheel.getWheelView().setAdapter(new ListWheelAdapter<>(cities));
        popup.countyWheel.getWheelView().setAdapter(new ListWheelAdapter<>(counties));
        popup.cityWheel.getWheelView().setCurrentItem(popup.cityIndex);
        popup.countyWheel.getWheelView().setCurrentItem(popup.countyIndex);
    }
}
