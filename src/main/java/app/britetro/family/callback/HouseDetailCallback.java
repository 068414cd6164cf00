/*
 * Turns a house detail reply into a Britetro_FamilySettingsModel for the given house id and posts
 * it to familyLiveData as a success. On failure it posts the code and message as a Result2 failure
 * and logs them.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_FamilySettingsModel;
import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.family.Britetro_FamilySettingsViewModal;

import android.util.Log;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;

public class HouseDetailCallback implements SimpleResultCallback {
    public final String houseId;
    public final Britetro_FamilySettingsViewModal viewModal;

    public HouseDetailCallback(Britetro_FamilySettingsViewModal viewModal, String houseId) {
        this.viewModal = viewModal;
        this.houseId = houseId;
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onSuccess(Object obj) {
        ExArgHouseDetail exArgHouseDetail = (ExArgHouseDetail) obj;
        Britetro_FamilySettingsModel model = new Britetro_FamilySettingsModel();
        model.setId(this.houseId);
        // A null detail still posts a success, holding a model with only the id set.
        if (exArgHouseDetail != null) {
            model.setName(exArgHouseDetail.getHouseName());
            model.setProvince(exArgHouseDetail.getProvince());
            model.setCity(exArgHouseDetail.getCity());
            model.setCounty(exArgHouseDetail.getCounty());
            model.setCityCode(exArgHouseDetail.getCityCode());
            model.setRoomCount(exArgHouseDetail.getRoomCountWithout99());
            ArgHouseDetail argHouseDetail = exArgHouseDetail.getHouseDetail();
            // Members, rooms, sorting and the SI flag are set only when the nested house detail is
            // present; otherwise they keep the model's defaults.
            if (argHouseDetail != null) {
                model.setMembers(argHouseDetail.getUserList());
                model.setRoomInfo(argHouseDetail.getRoomList());
                // Sorting runs after the members are set, so the list the screen receives is
                // already in sortMembers order.
                model.sortMembers();
                // SI is true only for a non-null project id that parses above zero. For example,
                // "12" gives true and "0" gives false; a non-numeric id throws
                // NumberFormatException.
                model.setSIProject(argHouseDetail.getProjectId() != null && Integer.valueOf(argHouseDetail.getProjectId()).intValue() > 0);
            }
        }
        this.viewModal.familyLiveData.postValue(Result2.success(model));
    }

    @Override // app.mvvm.result.SimpleResultCallback
    public void onFailure(int i2, String str) {
        this.viewModal.familyLiveData.postValue(Result2.failure(i2, str));
        Log.d("Britetro_FamilySettingsViewModal", "queryHouseDetail onFailure errorCode=" + i2 + ", errorMsg=" + str);
    }
}
