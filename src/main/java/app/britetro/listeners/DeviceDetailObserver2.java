/*
 * Refreshes the device detail screen each time the observed device changes, and ignores null
 * updates so the last device stays on screen. It stores the device on the activity and sets which
 * rows are visible from the virtual-flag and gateway checks. It then starts three asynchronous
 * lookups whose results go into the view model: warning properties, plugin version and the
 * firmware upgrade list. If the shared MeshOtaHelper is already upgrading this mesh, non-gateway
 * device, the progress is shown at once and a progress listener is registered.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailViewModel;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.device.api.DeviceRepository2;
import app.device.api.DeviceVersionListCallback;
import app.device.api.ApiCallbacks;
import app.react.download.CachedPackageInfoLoader;
import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.device.ArgDeviceManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceDetailObserver2 implements Observer<ArgDevice> {

    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailObserver2(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArgDevice device) {
        if (device != null) {
            activity.device = device;
            boolean restricted = activity.hasVirtualFlag();
            // Virtual-flagged devices cannot pick a room and hide the BLE firmware row. The
            // plugin-version row shows only for devices that are neither virtual nor gateways.
            activity.binding.setCanSelectRoom(!restricted);
            activity.binding.itemBleFirmwareUpdate.setVisibility(activity.hasVirtualFlag() ? View.GONE : View.VISIBLE);
            activity.binding.itemPluginVersion.setVisibility(
                    !activity.hasVirtualFlag() && !activity.isGateway() ? View.VISIBLE : View.GONE);
            activity.binding.setShowCopyOrReplace(device.isCanReplaceDevice());
            activity.binding.setShowLinkRoom(activity.isGateway() || device.isEnvironmentalDetector());

            // 查询告警属性
            Britetro_DeviceDetailViewModel viewModel = activity.viewModel;
            // Loading is posted before the request starts, so observers of warnProperties show a
            // pending state until the response arrives. The response goes through the
            // ListenerCallback wrapper to DeviceDetailListCallback, which holds the view model.
            viewModel.warnProperties.postValue(Result2.loading());
            new ArgDeviceManager().getWarnPropertyById(device.getDeviceId(), activity.houseId,
                    new ApiCallbacks.ListenerCallback<>(new DeviceDetailListCallback(viewModel)));

            if (device.isMeshDevice() && !device.isGateway()) {
                MeshOtaHelper helper = MeshOtaHelper.getInstance();
                activity.meshOtaHelper = helper;
                int meshPrimaryAddress = device.getMeshPrimaryAddress();
                // 该设备正在进行 OTA 升级
                if (meshPrimaryAddress > 0 && helper.updateMode == meshPrimaryAddress) {
                    activity.updateBleFirmwareStatus("updating", activity.meshOtaHelper.progress);
                    MeshOtaProgressListener2 listener = new MeshOtaProgressListener2(activity);
                    activity.meshOtaListener = listener;
                    activity.meshOtaHelper.callbacks.add(listener);
                }
            }

            // 查询插件版本
            ReactNativeManager reactNativeManager = viewModel.reactNativeManager;
            ReactNativeManager.PackageInfo info = new ReactNativeManager.PackageInfo(device.getProductKey(), device.getDeviceId());
            // Wraps the PackageInfo in a single-item observable and maps it through
            // CachedPackageInfoLoader on the computation scheduler. The result reaches
            // PluginVersionConsumer on the main thread. The disposable is added to
            // viewModel.disposables, so it is held with the view model's other subscriptions.
            io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.observable.ObservableJust<>(info).map(new CachedPackageInfoLoader(reactNativeManager))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PluginVersionConsumer(viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            viewModel.disposables.add(disposable);

            // 查询固件升级列表
            viewModel.versionsResult.postValue(Result2.loading());
            DeviceListCallback2 callback = new DeviceListCallback2(viewModel);
            DeviceRepository2 repository = viewModel.serviceRepo;
            // Builds a requester for this device id and asks it for the upgrade list.
            // DeviceVersionListCallback receives both that requester and DeviceListCallback2,
            // which wraps the view model.
            repository.requester.createDeviceWithId(device.getDeviceId())
                    .checkDeviceUpgradeList(new DeviceVersionListCallback(repository.requester, callback));

            activity.binding.setDetail(device);
            activity.binding.itemDeviceName.setDetail(device.getName());
            // The room row is hidden for "BLE" node types. Its extra type is 0 when the device has
            // no room id or is virtual, and 1 otherwise.
            activity.binding.itemDeviceInRoom
                    .setVisibility(TextUtils.equals(device.getNodeType(), "BLE") ? View.GONE : View.VISIBLE);
            activity.binding.itemDeviceInRoom
                    .setExtraType(TextUtils.isEmpty(device.getRoomId()) || activity.hasVirtualFlag() ? 0 : 1);
            activity.binding.itemDeviceInRoom.setDetail(device.getRoomName());
            activity.binding.itemFrequentlyUsed.setChecked(device.isCommonDevice());
            activity.binding.itemFrequentlyUsed.setOnCheckedChangeListener(activity.frequentlyUsedListener);
            // Mesh devices use isMeshDeviceCanCreateGroup and non-mesh devices use
            // isCanCreateMeshGroup to decide whether the create-group row shows; every other case
            // hides it.
            if (device.isMeshDevice() && device.isMeshDeviceCanCreateGroup()) {
                activity.binding.itemCreateGroup.setVisibility(View.VISIBLE);
            } else if (!device.isMeshDevice() && device.isCanCreateMeshGroup()) {
                activity.binding.itemCreateGroup.setVisibility(View.VISIBLE);
            } else {
                activity.binding.itemCreateGroup.setVisibility(View.GONE);
            }
        }
    }

}
