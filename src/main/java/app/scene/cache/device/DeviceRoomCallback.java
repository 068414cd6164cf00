package app.scene.cache.device;

import ai.solvovex.app.britetro.data.model.argex.ExArgHouseDetail;
import ai.solvovex.app.britetro.scene.device.Britetro_SceneDeviceListViewModel;

import android.text.TextUtils;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.scene.property.ActionDeviceFilter;
import app.scene.property.ActionErrorForwarder;
import app.scene.property.ActionMapSource;
import app.scene.property.ActionPropertyLoader;
import app.scene.property.ConditionDeviceFilter;
import app.scene.property.ConditionErrorForwarder;
import app.scene.property.ConditionMapSource;
import app.scene.property.ConditionPropertyLoader;
import app.scene.property.PropertyRepository;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import h.a.s.e.b.a0;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间设备完整数据回调
 */
public class DeviceRoomCallback implements SimpleResultCallback {

    public final Britetro_SceneDeviceListViewModel viewModel;

    /**
     * Mode 1 takes the Action classes and DeviceSortCallback. Any other value takes the Condition
     * classes and DeviceListSortCallback.
     */
    public final int mode;

    public DeviceRoomCallback(Britetro_SceneDeviceListViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onFailure(int code, String message) {
        viewModel.deviceListLiveData.postValue(Result2.failure(code, message));
    }

    @Override
    public void onSuccess(Object data) {
        ExArgHouseDetail detail = (ExArgHouseDetail) data;
        if (detail == null || detail.getHouseDetail() == null || detail.getHouseDetail().getRoomList() == null) {
            return;
        }

        //获取房间设备数据
        List<ArgDevice> list = new ArrayList<>();
        for (ArgRoomInfo argRoomInfo : detail.getHouseDetail().getRoomList()) {
            if (argRoomInfo != null && argRoomInfo.getDevices() != null) {
                list.addAll(argRoomInfo.getDevices());
            }
        }

        if (mode == 1) {
            PropertyRepository repository = viewModel.deviceRepository;
            DeviceSortCallback callback = new DeviceSortCallback(viewModel);
            //按产品key去重
            HashMap map = new HashMap<>();
            for (ArgDevice device : list) {
                if (!TextUtils.isEmpty(device.getProductKey())) {
                    map.put(device.getProductKey(), null);
                }
            }
            // The loader, the mapper and the device filter all get this same map and repository.
            h.a.g_2 observable = h.a.g_2.k(map.keySet()).i(new ActionPropertyLoader(repository, map), false, Integer.MAX_VALUE);
            h.a.s.b.b_2.a(16, "capacityHint");
            a0 single = new a0<>(observable, 16);
            ActionMapSource mapper = new ActionMapSource(repository, map);
            new SingleFlatMapObservable<>(single, mapper).x(h.a.u.a_2.b)
                    .v(new ActionDeviceFilter(repository, list, callback), new ActionErrorForwarder(repository, callback),
                            h.a.s.b.a_2.c, h.a.s.b.a_2.d);
        } else {
            PropertyRepository repository = viewModel.deviceRepository;
            DeviceListSortCallback callback = new DeviceListSortCallback(viewModel);
            //按产品key去重
            HashMap map = new HashMap<>();
            for (ArgDevice device : list) {
                if (!TextUtils.isEmpty(device.getProductKey())) {
                    map.put(device.getProductKey(), null);
                }
            }
            h.a.g_2 observable = h.a.g_2.k(map.keySet()).i(new ConditionPropertyLoader(repository, map), false, Integer.MAX_VALUE);
            h.a.s.b.b_2.a(16, "capacityHint");
            a0 single = new a0<>(observable, 16);
            ConditionMapSource mapper = new ConditionMapSource(repository, map);
            new SingleFlatMapObservable<>(single, mapper).x(h.a.u.a_2.b)
                    .v(new ConditionDeviceFilter(repository, list, callback), new ConditionErrorForwarder(repository, callback),
                            h.a.s.b.a_2.c, h.a.s.b.a_2.d);
        }
    }
}
