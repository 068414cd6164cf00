/*
 * Saves the area picked in the AreaPopup on the settings activity, refreshes the area text, and
 * sends the new address with the current family name through the house SDK's modifyHouseName call.
 * roomLiveData is set to loading first. The reply passes through a ListenerCallback, then an
 * ActionResultCallback, then HouseSettingsCallback, so the outcome reaches the view model.
 */
package app.britetro.family.callback;

import app.device.api.HouseManager;
import app.device.api.CachedRepository;

import ai.solvovex.app.britetro.db.entity.AreaEntity;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsActivity;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsViewModal;

import app.device.api.ApiCallbacks;
import app.device.api.HouseApiSession;
import ui.popup.AreaPopup;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.entity.HouseParams;

import java.util.Objects;

public final class HouseAreaSelectListener implements AreaPopup.AreaSelectCallback {
    public final Britetro_FamilySettingsActivity activity;

    public HouseAreaSelectListener(Britetro_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override // ui.popup.AreaPopup.AreaSelectCallback
    public final void onAreaSelected(AreaEntity areaEntity) {
        // A null selection changes no field and sends no request.
        if (areaEntity != null) {
            // isNonChinese picks the English names, otherwise the Chinese ones. The area code goes
            // into streetName either way.
            if (activity.isNonChinese) {
                activity.provinceName = areaEntity.getProvEn();
                activity.cityName = areaEntity.getCityEn();
                activity.districtName = areaEntity.getCountyEn();
            } else {
                activity.provinceName = areaEntity.getProvCn();
                activity.cityName = areaEntity.getCityCn();
                activity.districtName = areaEntity.getCountyCn();
            }
            activity.binding.tvFamilyArea.setText(activity.buildAddress());
            activity.streetName = areaEntity.getAreaCode();

            HouseParams houseParams = new HouseParams(activity.familyName);
            houseParams.setProvince(activity.provinceName);
            houseParams.setCity(activity.cityName);
            houseParams.setCounty(activity.districtName);
            houseParams.setCityCode(activity.streetName);
            Britetro_FamilySettingsViewModal viewModal = activity.viewModel;
            String familyId = activity.familyId;
            viewModal.roomLiveData.postValue(Result2.loading());
            HouseManager repository = viewModal.repository;
            HouseSettingsCallback callback = new HouseSettingsCallback(viewModal, houseParams, familyId);
            HouseApiSession session = repository.sdk;
            CachedRepository.ActionResultCallback forwarder = new CachedRepository.ActionResultCallback(callback);
            // Throws NullPointerException before the request if the repository has no sdk session.
            // The request itself goes through ArgHouseManager.initialize(), not that session.
            Objects.requireNonNull(session);
            ArgHouseManager.initialize().modifyHouseName(houseParams, familyId, new ApiCallbacks.ListenerCallback<>(forwarder));
        }
    }
}
