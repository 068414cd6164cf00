/*
 * Scans for BLE devices to add, and switches between a device list, a mesh device selection and a
 * room selection in one fragment container. initData injects the route extras and copies them into
 * the view model. When auto-discovery is on, it seeds the device cache, asks for pictures of the
 * distinct product ids, and shows the device list. onResume starts the view model's BLE scan only
 * when the required permissions are held, and otherwise shows a permission dialog. A
 * Bluetooth-enable request uses request code 16, and onActivityResult either starts the scan or
 * shows the enable dialog again. A ResultCode event with code 0, 1 or 2 closes the screen.
 */
package ai.solvovex.app.britetro.configuration;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.log.AppLogger;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.databinding.ActivityBleDeviceBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.device.api.ApiCallbacks;
import app.device.setup.BleDeviceStateObserver;
import app.device.setup.BleDeviceStateObserver2;
import app.device.setup.BleDialogConfirmListener;
import app.device.setup.BleDeviceListCallback;
import app.device.setup.ShareRejectDialogConfigurer;
import app.device.holder.ResultCode;
import app.mesh.provision.BleManagerHolder;
import app.mesh.group.MeshController;
import app.home.helper.MmkvStore;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/device/ble_scan")
public class Britetro_BleDeviceActivity extends BoneImmersiveMvvmActivity<Britetro_BleDeviceViewModel, ActivityBleDeviceBinding> {

    /**
     * Default for taskType when the "taskType" extra is absent.
     */
    public static final int DEFAULT_VALUE = 0;
    @Autowired(name = "single")
    public boolean singleMode = false;
    @Autowired(name = "wifiName")
    public String wifiName;
    @Autowired(name = "password")
    public String password;
    @Autowired(name = "deviceType")
    public String deviceType;
    @Autowired(name = "deviceMeshAddress")
    public int deviceMeshAddress;
    @Autowired(name = "filterModelId")
    public String filterModelId;
    @Autowired(name = "deviceHolderId")
    public String deviceHolderId;
    @Autowired(name = "taskType")
    public int taskType = DEFAULT_VALUE;
    @Autowired(name = "deviceInfoJson")
    public String deviceInfoJson;
    @Autowired(name = "protocolType")
    public String protocolType;
    @Autowired(name = "isMesh")
    public boolean isMesh = false;
    @Autowired(name = "isAutoDiscovery")
    public boolean isAutoDiscovery = false;
    /**
     * Replaces the view model's device cache in initData when it is passed and auto-discovery is
     * on.
     */
    @Autowired(name = "meshDeviceList")
    public ArrayList<BleDeviceModel> meshDeviceList;
    /**
     * Handed to the view model as excludedMacs.
     */
    @Autowired(name = "excludeMacList")
    public ArrayList<String> excludeMacList;
    @Autowired
    public String nodeType;
    @Autowired
    public int modelId;
    /**
     * Created at the end of initData. onResume dereferences it, so initData must have run before
     * onResume.
     */
    public RxPermissions permissionHelper;

    @Override
    public void initView() {

        // The two observers take device-list updates and Bluetooth state changes separately.
        viewModel.devicesLiveData.observe(this, new BleDeviceStateObserver2(this));
        viewModel.bluetoothLiveData.observe(this, new BleDeviceStateObserver(this));
    }

    /**
     * The list fragment gets only protocolType; the rest of the settings reach it through the view
     * model.
     */
    public void showBleDeviceList() {
        Bundle bundle = new Bundle();
        bundle.putString("protocolType", protocolType);
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Britetro_BleDeviceListFragment.class, bundle).commit();
    }

    public final void showOpenBleDialog() {
        // A result of "0" finishes the screen. Any other result asks the system to turn on
        // Bluetooth under request code 16, which onActivityResult handles.
        CommonDialog<String> openBleDialog = new CommonDialog<>(null, null, 1, this, result -> {
            if (TextUtils.equals((String) result, "0")) {
                finish();
            } else {
                BleManagerHolder.requestEnable(this, 16);
            }
        });
        // The texts are set only once the dialog's view exists. The dialog can't be cancelled, so
        // the user has to choose one of its buttons.
        openBleDialog.viewCreatedListener = () -> {
            openBleDialog.setTitleText(R.string.open_ble);
            openBleDialog.setContentText(getString(R.string.ble_tips));
            openBleDialog.setCloseText(R.string.share_reject);
            openBleDialog.setConfirmText(R.string.status_on);
            openBleDialog.setConfirmTextColor(getColorCompat(R.color.color_FF00B6BD));
            openBleDialog.sendResultOnClose = true;
            openBleDialog.setCancelable(false);
        };
        openBleDialog.show(getSupportFragmentManager(), "open_ble");
    }

    public void showMeshDeviceListSelect() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Britetro_MeshDeviceListSelectFragment.class, null).commit();
    }

    public void showMultiSelectRoom() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Britetro_MultiSelectRoomFragment.class, null).commit();
    }

    /**
     * Only writes log entries after finishing; "mesh stop scan." is logged only when mesh scanning
     * was in use.
     */
    @Override
    public void finish() {
        super.finish();
        if (viewModel.useMeshScan) {
            AppLogger.log(3, "Corwin", "mesh stop scan.");
        }
        AppLogger.log(3, "Corwin", "finish");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refusing the request shows the enable dialog again, so the screen keeps asking until
        // Bluetooth is turned on or the dialog result finishes it.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                viewModel.startBleScan();
            } else {
                showOpenBleDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode resultCode) {
        // Codes 0, 1 and 2 all finish the screen, and any other code is ignored.
        switch (resultCode.code) {
            case 0:
                finish();
                break;
            case 2:
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below Android 12 only fine location is needed. From Android 12 on, BLUETOOTH_SCAN,
        // BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE are needed as well. For example, on Android 12
        // with location granted but no BLUETOOTH_SCAN, the dialog branch runs.
        boolean isAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        boolean hasLocationAccessPermission = permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!isAndroid12 && hasLocationAccessPermission) {
            viewModel.startBleScan();
        } else if (isAndroid12 && permissionHelper.isGranted(Manifest.permission.BLUETOOTH_SCAN) && permissionHelper.isGranted(Manifest.permission.BLUETOOTH_CONNECT) && permissionHelper.isGranted(Manifest.permission.BLUETOOTH_ADVERTISE) && hasLocationAccessPermission) {
            viewModel.startBleScan();
        } else {
            // canAgree is true unless the stored flag "location_permission_reject" has been set.
            // It picks the confirm text (agree, or go to settings) and is passed to the dialog
            // listener.
            boolean canAgree = !MmkvStore.getPermissionStore().kv.getBoolean("location_permission_reject", false);
            CommonDialog<String> requestLocationPermission = new CommonDialog<>("", getString(R.string.open_location_permission_reason), 1, Britetro_BleDeviceActivity.this,
                    new BleDialogConfirmListener(this, canAgree, isAndroid12));
            // The title and content strings are chosen by platform level, matching the permission
            // set that was checked above.
            int titleId = isAndroid12 ? R.string.open_location_permission_s : R.string.open_location_permission;
            int contentId = isAndroid12 ? R.string.open_location_permission_reason_s_for_scan : R.string.open_location_permission_reason_for_scan;
            int confirmId = canAgree ? R.string.agree : R.string.action_to_settings;
            requestLocationPermission.viewCreatedListener = new ShareRejectDialogConfigurer(this, requestLocationPermission, titleId, contentId, confirmId);
            requestLocationPermission.show(getSupportFragmentManager(), "request_location_permission");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(Britetro_BleDeviceActivity.this);
        setStatusBarColor(true,getColorCompat(android.R.color.white));
        EventBus.getDefault().register(this);
        // Copies the injected route extras into the view model, several of them under different
        // names, such as deviceType into deviceTypePrefix and nodeType into deviceFlag.
        viewModel.legacyMode = singleMode;
        viewModel.wifiName = wifiName;
        viewModel.wifiPassword = password;
        viewModel.useMeshScan = isMesh;
        viewModel.filterModelId = filterModelId;
        viewModel.deviceTypePrefix = deviceType;
        viewModel.enabled = isAutoDiscovery;
        viewModel.excludedMacs = excludeMacList;
        viewModel.deviceFlag = nodeType;
        viewModel.productType = modelId;
        if (viewModel.enabled) {
            if (meshDeviceList != null) {
                // When no list was passed, whatever the view model already had cached is kept.
                viewModel.deviceModelCache = meshDeviceList;
            }
            List<BleDeviceModel> scannedList = viewModel.deviceModelCache;
            if (scannedList != null && !scannedList.isEmpty()) {
                // comma-separated list of distinct product ids
                StringBuilder builder = new StringBuilder();
                for (BleDeviceModel model : viewModel.deviceModelCache) {
                    String productIdFromUUID = model.getProductIdFromUUID();
                    // The duplicate check searches for the whole comma-delimited id among everything
                    // appended so far. Ids "A", "B", "A" give "A,B,". An id that occurs inside an
                    // earlier one, such as "12" after "123", is still appended.
                    if (("," + builder).indexOf("," + productIdFromUUID + ",") < 0) {
                        builder.append(productIdFromUUID);
                        builder.append(",");
                    }
                }
                // Drops the trailing comma, so "A,B," becomes "A,B". The builder can't be empty at
                // this point, because the first id is always appended.
                String productIds = builder.substring(0, builder.length() - 1);
                ApiCallbacks.ListenerCallback callback = new ApiCallbacks.ListenerCallback<>(new BleDeviceListCallback(viewModel));
                // The product ids are sent in one request, and BleDeviceListCallback passes the
                // result to the view model.
                MeshController.InstanceHolder.instance.meshRequest.fetchMeshDevicePic(productIds, callback);
            }
            // Shown whenever auto-discovery is on, even when the cache is empty.
            showBleDeviceList();
        }
        permissionHelper = new RxPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device;
    }
}
