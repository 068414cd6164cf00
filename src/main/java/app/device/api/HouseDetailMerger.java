/*
 * Combines a house detail with a status map into display models for the home screen. The detail's
 * rooms are kept on the repository and cached as JSON under the repository's current house id.
 * Devices stored locally for the logged-in user and this home come first in the device list,
 * followed by the models the repository builds from the detail and status map. Both the device
 * list and the room list are attached to the same detail object, which is returned.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import app.home.helper.MmkvStore;
import io.reactivex.functions.BiFunction;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Merges the house detail with the given map into home device and room models. */
public final class HouseDetailMerger implements BiFunction {
    public final HouseManager repository;
    public final Context context;
    public final String homeId;

    public HouseDetailMerger(HouseManager repository, Context context, String homeId) {
        this.repository = repository;
        this.context = context;
        this.homeId = homeId;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ExArgHouseDetail detail = (ExArgHouseDetail) obj;
        Map statusMap = (Map) obj2;
        Objects.requireNonNull(repository);

        // A null detail is returned unchanged, with no caching or model building.
        if (detail != null) {
            repository.roomInfos = detail.getHouseDetail().getRoomList();
            // The cache key uses repository.currentHouseId, while the local device lookup below
            // uses the homeId field.
            MmkvStore.getHouseStore().kv.putString(String.format("house_room_list_%s", repository.currentHouseId), com.blankj.utilcode.util.GsonUtils.toJson(repository.roomInfos));
            try {
                ArgAuthorization auth = ArgSessionManager.sharedInstance().getAuthorization();
                ArrayList<Britetro_HomeDeviceModel> allDevices = new ArrayList<>();
                // Without a session user name the local database is skipped and only the
                // repository-built models remain.
                if (auth != null && !TextUtils.isEmpty(auth.getUserName())) {
                    List<DeviceEntity> localDevices = AppDatabase.getInstance(context).deviceDao().loadDeviceByHome(auth.getUserName(), homeId);
                    if (localDevices != null) {
                        for (DeviceEntity dev : localDevices) {
                            Britetro_HomeDeviceModel model = new Britetro_HomeDeviceModel(dev.getDeviceId(), dev.getName());
                            model.setIconUrl(dev.getImage());
                            model.setProductKey(dev.getProductKey());
                            model.setNodeType(dev.getNodeType());
                            model.setDeviceHolderID(dev.getDeviceId());
                            model.setMac(dev.getMac());
                            allDevices.add(model);
                        }
                    }
                }
                ArrayList<Britetro_HomeRoomModel> rooms = new ArrayList<>();
                // rooms is passed in empty and attached to the detail afterwards, so whatever this
                // call adds to it ends up on the detail.
                List<Britetro_HomeDeviceModel> deviceModels = repository.buildDeviceModels(detail, rooms, statusMap);
                if (deviceModels != null) {
                    allDevices.addAll(deviceModels);
                }
                detail.setHomeDeviceModels(allDevices);
                detail.setHomeRoomModels(rooms);
            } catch (Exception ignored) {
            }
        }
        return detail;
    }
}
