/*
 * Turns a house detail into the scene device list. It gathers every room's devices and loads
 * property data once per distinct product key through an RxJava chain on the computation
 * scheduler. The result goes to a filter built with the device list and a sort callback. The mode
 * picks the action or condition set of loader, mapper, filter and error forwarder.
 */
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

import io.reactivex.internal.operators.observable.ObservableToListSingle;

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
     * Mode 2 (an action) takes the Action classes and DeviceSortCallback. Any other value (1, a
     * condition) takes the Condition classes and DeviceListSortCallback.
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
        // With no house data the method returns without posting, so the list LiveData is not
        // updated.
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

        if (mode == 2) {
            PropertyRepository repository = viewModel.deviceRepository;
            DeviceSortCallback callback = new DeviceSortCallback(viewModel);
            //按产品key去重
            HashMap map = new HashMap<>();
            for (ArgDevice device : list) {
                if (!TextUtils.isEmpty(device.getProductKey())) {
                    map.put(device.getProductKey(), null);
                }
            }
            // ActionPropertyLoader loads each key with no concurrency limit. Because delayErrors
            // is false, the first error ends the chain.
            io.reactivex.Observable observable = io.reactivex.Observable.fromIterable(map.keySet()).flatMap(new ActionPropertyLoader(repository, map), false, Integer.MAX_VALUE);
            // This is the same positive check that toList makes on its capacity hint; with the
            // constant 16 it always passes.
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(16, "capacityHint");
            // Collects every loader emission into one list with an initial capacity of 16, and
            // emits only after all keys complete.
            ObservableToListSingle single = new ObservableToListSingle<>(observable, 16);
            // The mapper turns that collected list into the observable the filter subscribes to.
            ActionMapSource mapper = new ActionMapSource(repository, map);
            // The work runs on a computation thread, so the sort callbacks post to LiveData. The
            // filter gets each item, errors go to the forwarder, and completion and subscription
            // take empty handlers.
            new SingleFlatMapObservable<>(single, mapper).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(new ActionDeviceFilter(repository, list, callback), new ActionErrorForwarder(repository, callback),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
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
            // The condition path uses the same chain with the Condition classes and ends in
            // DeviceListSortCallback and its numeric-first sort.
            io.reactivex.Observable observable = io.reactivex.Observable.fromIterable(map.keySet()).flatMap(new ConditionPropertyLoader(repository, map), false, Integer.MAX_VALUE);
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(16, "capacityHint");
            ObservableToListSingle single = new ObservableToListSingle<>(observable, 16);
            ConditionMapSource mapper = new ConditionMapSource(repository, map);
            new SingleFlatMapObservable<>(single, mapper).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(new ConditionDeviceFilter(repository, list, callback), new ConditionErrorForwarder(repository, callback),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }
}
