/*
 * Decides which family becomes current once the family list loads. It then fills the view model's
 * session with that family's id, name, cached rooms and saved floor before posting the outcome.
 * Session fields are written first and the success result is posted last, so observers of
 * backupFamilyLiveData find the session already updated.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import android.text.TextUtils;

import app.home.helper.MmkvStore;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import lib.json.core.util.JsonUtils;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Picks the requested family (or the first one) and restores its cached rooms and floor.
 */
public class FamilyListCallback implements SimpleResultCallback<List<Britetro_SimpleFamilyModel>> {
    public final Britetro_HomeViewModel viewModel;
    public final String familyId;

    public FamilyListCallback(Britetro_HomeViewModel homeViewModel, String familyId) {
        this.viewModel = homeViewModel;
        this.familyId = familyId;
    }

    @Override
    public void onSuccess(List<Britetro_SimpleFamilyModel> families) {
        List list = families;
        // A null or empty list is reported as failure code -1 with an empty message, and the
        // session is left untouched.
        if (list == null || list.isEmpty()) {
            this.viewModel.backupFamilyLiveData.postValue(Result2.failure(-1, ""));
            return;
        }
        Britetro_SimpleFamilyModel targetFamily = null;
        if (!TextUtils.isEmpty(familyId)) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Britetro_SimpleFamilyModel familyModel = (Britetro_SimpleFamilyModel) iterator.next();
                // Ids match without regard to case, and an unmatched id falls back to the first
                // family. For families with ids h1 and H2, familyId h2 selects the second and
                // familyId h9 selects the first.
                if (familyId.equalsIgnoreCase(familyModel.getId())) {
                    targetFamily = familyModel;
                    break;
                }
            }
            if (targetFamily == null) {
                targetFamily = (Britetro_SimpleFamilyModel) list.get(0);
            }
        } else {
            targetFamily = (Britetro_SimpleFamilyModel) list.get(0);
        }
        String idx = targetFamily.getId();
        this.viewModel.homeSessionManager.setCurrentHouseId(idx);
        this.viewModel.homeSessionManager.cacheKey = targetFamily.getName();
        String roomInfoJson = MmkvStore.getHouseStore().getString(String.format("house_room_list_%s", idx));
        // When there is no cached JSON, the previous roomInfos stay in place and are not cleared.
        if (!TextUtils.isEmpty(roomInfoJson)) {
            List cachedRoomList = (List) JsonUtils.fromJson(roomInfoJson, JsonUtils.getListType(ArgRoomInfo.class));
            this.viewModel.homeSessionManager.roomInfos = cachedRoomList;
        }
        MmkvStore houseStore = MmkvStore.getHouseStore();
        // A house without a saved floor starts on floor 1.
        int floor = houseStore.kv.getInt(String.format("house_current_floor_%s", idx), 1);
        this.viewModel.homeSessionManager.setCurrentFloor(floor);
        this.viewModel.netIdLiveData.postValue(floor);
        this.viewModel.backupFamilyLiveData.postValue(Result2.success(targetFamily));
    }

    @Override
    public void onFailure(int code, String message) {
        this.viewModel.backupFamilyLiveData.postValue(Result2.failure(code, message));
    }
}
