/*
 * Shows a bottom popup with three linked wheels for picking a province, a city and a county from
 * the area database. loadAreas reads every province, its cities and each city's counties into the
 * nested areaMap. It must run before selectArea, show or the list helpers, because they all read
 * that map. selectArea turns names into wheel indices, show turns those indices back into names
 * and binds the adapters, and the select listeners keep indices, names and lower wheels in step as
 * the user scrolls. The confirm, cancel and dismiss handlers share the selected* fields and the
 * window-dimming helper.
 */
package ui.popup;

import ai.solvovex.app.britetro.db.AreaDatabase;
import ai.solvovex.app.britetro.db.entity.AreaEntity;
import ai.solvovex.app.britetro.widget.AreaWheelView;
import ai.star.oem.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.britetro.callbacks.AppUtils;
import app.common.widget.wheel.picker.adapter.ListWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AreaPopup extends PopupWindow {
    /**
     * Kept so applyWindowAlpha can resolve the activity whose window gets dimmed.
     */
    public Context context;

    // UI components
    public AreaWheelView provinceWheel;
    public AreaWheelView cityWheel;
    public AreaWheelView countyWheel;

    // Current selections
    public String selectedProvince;
    public String selectedCity;
    public String selectedCounty;

    // Selected indices
    public int provinceIndex;
    /**
     * Together with provinceIndex, these are the wheel positions: selectArea and the select
     * listeners set them, and show reads them. If they are left at 0, show opens on the first
     * entry of each list.
     */
    public int cityIndex;
    public int countyIndex;

    /**
     * Maps province name to city name to county names. Every level is a HashMap, so the wheel
     * order follows the maps' key iteration order, not the query order.
     */
    public Map<String, Map<String, List<String>>> areaMap;

    public interface AreaSelectCallback {
        void onAreaSelected(AreaEntity area);
    }

    public AreaSelectCallback callback;

    public AreaPopup(Context context) {
        super(context);
        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.PopupWindowStyle);

        // 关闭时恢复背景亮度
        setOnDismissListener(new AreaDismissListener(this));

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_area, null);
        setContentView(contentView);

        provinceWheel = contentView.findViewById(R.id.wheel_view_prov);
        cityWheel = contentView.findViewById(R.id.wheel_view_city);
        countyWheel = contentView.findViewById(R.id.wheel_view_county);
        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = contentView.findViewById(R.id.tv_confirm);

        provinceWheel.getWheelView().setOnItemSelectedListener(
                new ProvinceSelectListener(this));
        cityWheel.getWheelView().setOnItemSelectedListener(
                new CitySelectListener(this));
        countyWheel.getWheelView().setOnItemSelectedListener(
                new CountySelectListener(this));

        cancelBtn.setOnClickListener(new AreaCancelClick(this));
        confirmBtn.setOnClickListener(new AreaConfirmClick(this));
    }

    /**
     * The queries run synchronously: one province query, one city query per province and one
     * county query per city. isEn chooses English or Chinese names, and names later passed to
     * selectArea must be in the same language.
     */
    public void loadAreas(final boolean isEn) {
        List<String> provinces = isEn ?
                AreaDatabase.getInstance().areaDao().queryProvinceEn()
                : AreaDatabase.getInstance().areaDao().queryProvinceCn();
        // Replaces the previous map, so reloading in the other language drops the old names.
        areaMap = new HashMap<>();
        for (String province : provinces) {
            List<String> cities = isEn ?
                    AreaDatabase.getInstance().areaDao().queryCityEn(province)
                    : AreaDatabase.getInstance().areaDao().queryCityCn(province);
            Map<String, List<String>> cityMap = new HashMap<>();
            for (String city : cities) {
                cityMap.put(city, isEn ?
                        AreaDatabase.getInstance().areaDao().queryCountyEn(province, city)
                        : AreaDatabase.getInstance().areaDao().queryCountyCn(province, city));
            }
            areaMap.put(province, cityMap);
        }
    }

    /**
     * Unknown names fall back to index 0, each within its own list. For example, a known province
     * with an unknown city selects that province's first city and, because counties is then null,
     * the first county position.
     */
    public void selectArea(String province, String city, String county) {
        List<String> provinces = listProvinces();
        List<String> cities = listCities(province);
        List<String> counties = listCounties(province, city);
        int provinceIdx = provinces.indexOf(province);
        int cityIdx = cities.indexOf(city);
        int countyIdx = counties == null ? -1 : counties.indexOf(county);
        provinceIndex = provinceIdx == -1 ? 0 : provinceIdx;
        cityIndex = cityIdx == -1 ? 0 : cityIdx;
        countyIndex = countyIdx == -1 ? 0 : countyIdx;

        // Only positions are set here; the adapters are bound later in show, which reads these
        // indices again.
        provinceWheel.getWheelView().setCurrentItem(provinceIndex);
        cityWheel.getWheelView().setCurrentItem(cityIndex);
        countyWheel.getWheelView().setCurrentItem(countyIndex);
    }

    /**
     * Names are resolved from the stored indices before the adapters are bound, so the selected*
     * fields are valid even if the user confirms without scrolling.
     */
    public void show(View parent) {
        List<String> provinces = listProvinces();
        selectedProvince = provinces.get(provinceIndex);
        List<String> cities = listCities(selectedProvince);
        selectedCity = cities.get(cityIndex);
        List<String> counties = listCounties(selectedProvince, selectedCity);
        selectedCounty = counties.get(countyIndex);
        provinceWheel.getWheelView().setAdapter(new ListWheelAdapter<>(provinces));
        cityWheel.getWheelView().setAdapter(new ListWheelAdapter<>(cities));
        countyWheel.getWheelView().setAdapter(new ListWheelAdapter<>(counties));
        // Dims the host window from 1.0 to 0.3 over 300 ms; AreaDismissListener reverses this.
        ValueAnimator dimAnimator = ValueAnimator.ofFloat(1.0f, 0.3f);
        dimAnimator.addUpdateListener(new AreaDimUpdater(this));
        dimAnimator.setDuration(300);
        dimAnimator.start();
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns a new list, so callers that index into it never work on the map's key set.
     */
    public final List<String> listProvinces() {
        Set<String> provinces = areaMap.keySet();
        List<String> list = new ArrayList<>();
        if (provinces != null) {
            list.addAll(provinces);
        }
        return list;
    }

    /**
     * An unknown province gives an empty list rather than null.
     */
    public final List<String> listCities(final String province) {
        Map<String, List<String>> cities = areaMap.get(province);
        List<String> list = new ArrayList<>();
        if (cities != null) {
            list.addAll(cities.keySet());
        }
        return list;
    }

    /**
     * Returns the stored list itself. It is null when the province is known but the city is not,
     * and an empty list when the province is unknown.
     */
    public final List<String> listCounties(final String province, final String city) {
        Map<String, List<String>> cities = areaMap.get(province);
        if (cities != null) {
            return cities.get(city);
        }
        return new ArrayList<>();
    }

    /**
     * Static so the animator listeners can reach it. It does nothing when the context resolves to
     * no activity; otherwise it adds the dim-behind flag and sets the alpha of the whole activity
     * window.
     */
    public static void applyWindowAlpha(final AreaPopup popup, final float value) {
        Activity activity = AppUtils.getActivity(popup.context);
        if (activity != null) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = value;
            window.setAttributes(params);
        }
    }
}
