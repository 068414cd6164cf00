/*
 * Shows the devices of one room in a two-column grid, lets the user switch them all on or off, and
 * keeps each tile in step with mesh status messages and app events. initData reads the house, room
 * and group address, registers the mesh callback and loads the list; initView then builds the
 * adapter from roomId and uses reactNativeManager, so initData must run first. The device list
 * lives in the view model's roomDevicesLiveData, and the mesh tasks, EventBus handlers and
 * onToggleClicked read it and assume its positions match the adapter's. Returning from settings
 * with RESULT_OK reloads the list and makes this screen finish with RESULT_OK too.
 */
package ai.solvovex.app.britetro.room;

import app.device.api.ApiCallbacks;

import ai.solvovex.app.britetro.room.callback.MeshOnOffStatusTask;
import ai.solvovex.app.britetro.room.callback.MeshVendorStatusTask;
import ai.solvovex.app.britetro.room.callback.RoomDetailDisableClickListener;
import ai.solvovex.app.britetro.room.callback.RoomDetailEnableClickListener;
import ai.solvovex.app.britetro.room.callback.RoomDetailObserver;
import ai.solvovex.app.britetro.room.callback.RoomDetailRefreshTask;
import ai.solvovex.app.britetro.room.callback.RoomDetailResultObserver;
import ai.solvovex.app.britetro.room.callback.RoomDetailResultObserver2;

import lib.json.core.util.JsonUtils;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.ApplicationStatusMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.app.britetro.MainApplication;
import app.britetro.callbacks.AppUtils;
import ai.solvovex.app.britetro.databinding.ActivityRoomDetailBinding;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.events.PropertiesChangeEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import app.mesh.group.MeshController;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ActivityProgressListener;
import app.device.api.HouseApiSession;
import app.device.api.HouseDevicesCallback;
import ai.solvovex.app.britetro.room.callback.RoomDetailDataCallback;
import ai.solvovex.app.britetro.room.callback.RoomDetailEmptyCallback;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import app.mvvm.result.Result2;
import ai.star.oem.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.family.ArgRoomManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Britetro_RoomDetailActivity extends BoneImmersiveMvvmActivity<Britetro_RoomDetailViewModal, ActivityRoomDetailBinding> implements View.OnClickListener {
    /**
     * Fallback for groupAddress; 0 means no room group, so the group send in onToggleClicked
     * (address > 0) is skipped.
     */
    public static final int DEFAULT_FLAG = 0;
    public RoomDeviceAdapter deviceAdapter;
    public int groupAddress;
    public String houseId;
    public String roomId;
    public String roomName;
    public ReactNativeManager reactNativeManager;
    public int pendingIndex = -1;
    /**
     * Set once settings returns RESULT_OK; the toolbar back button and onBackPressed then pass
     * RESULT_OK to the caller.
     */
    public boolean resultChanged;
    /**
     * Kept as one final instance so onDestroy removes the same object that initData added to
     * MeshController.
     */
    public final MeshCallback meshCallBack = new MeshCallback();

    /** Mesh status for the room's devices, handed to the main thread. */
    public class MeshCallback extends SimpleMeshCallBack {
        /**
         * Gives the tasks built from this callback a route back to the outer activity.
         */
        public final Britetro_RoomDetailActivity activity = Britetro_RoomDetailActivity.this;

        @Override
        public void onConnectChanged(int meshAddress, boolean isConnected) {
            // Each event becomes a task carrying the mesh address and is posted with
            // runOnUiThread, because the tasks touch the adapter.
            runOnUiThread(new RoomDetailRefreshTask(this, meshAddress));
        }

        @Override
        public void onSigStatusMessage(int sourceAddress, int destinationAddress, ApplicationStatusMessage message) {
            runOnUiThread(new MeshOnOffStatusTask(this, message, sourceAddress));
        }

        @Override
        public void onVendorStatusMessage(int sourceAddress, VendorStatusMessage message) {
            runOnUiThread(new MeshVendorStatusTask(this, message, sourceAddress));
        }
    }

    public static class RoomDeviceAdapter extends Britetro_HomeDevicesAdapter {
        public RoomDeviceAdapter(String str) {
            super(str);
        }

        /** Holds devices only: the screen shows its own empty view, so no footer row is added. */
        @Override
        public void onItemsChanged(List newItems) {
        }

        /**
         * Devices with switch control enabled use view type 4, all others type 3; a position with
         * no model also falls back to 3.
         */
        @Override
        public int getItemViewType(int i) {
            Britetro_HomeDeviceModel deviceAt = (Britetro_HomeDeviceModel) super.getItem(i);
            if (deviceAt == null) {
                return 3;
            }
            return (deviceAt.isSwitchControlEnabled()) ? 4 : 3;
        }

        @Nullable
        @Override
        public Object getItem(int i) {
            return (Britetro_HomeDeviceModel) super.getItem(i);
        }

        /**
         * The result may be null; updateSwitchState checks for it.
         */
        @Nullable
        public Britetro_HomeDeviceModel getDeviceAt(int i) {
            return (Britetro_HomeDeviceModel) super.getItem(i);
        }
    }

    @Override
    public void initView() {
        // Toolbar back finishes like onBackPressed, adding RESULT_OK only after a settings change.
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultChanged) setResult(RESULT_OK);
                finish();
            }
        });
        // Matched by unregister in onDestroy; both onEvent handlers run on the main thread.
        EventBus.getDefault().register(this);
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the room id, name and the IS_SELF_OWNER flag from HOME_CONFIG to
                // settings; request code 1000 is what onActivityResult checks.
                SharedPreferences sharedPreferences = getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
                sharedPreferences.edit().apply();
                boolean isSelfOwner = sharedPreferences.getBoolean("IS_SELF_OWNER", false);
                Intent intent = new Intent(MainApplication.instance, Britetro_RoomSettingsActivity.class);
                intent.putExtra("roomID", roomId);
                intent.putExtra("roomName", roomName);
                intent.putExtra("isSelfOwner", isSelfOwner);
                startActivityForResult(intent, 1000);
            }
        });

        RecyclerView recyclerView = binding.rvRoomDetailDevicesList;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        AppUtils.dpToPx(this, 10.0f);

        // roomId comes from initData, so it is already set here.
        deviceAdapter = new RoomDeviceAdapter(roomId);
        deviceAdapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Gateways open a page without the React Native package: mesh gateways go to
                // /device/detail, others to /devices/gateway with their product key.
                if (deviceAdapter.getDeviceAt(i).isGateway()) {
                    if (deviceAdapter.getDeviceAt(i).isMeshDevice()) {
                        ARouter.getInstance().build("/device/detail").withString("deviceId", deviceAdapter.getDeviceAt(i).getDeviceID()).navigation();
                        return;
                    } else {
                        ARouter.getInstance().build("/devices/gateway").withString("deviceId", deviceAdapter.getDeviceAt(i).getDeviceID()).withString("productKey", deviceAdapter.getDeviceAt(i).getProductKey()).navigation();
                        return;
                    }
                }
                // A gateway id that is neither empty nor "0" marks a sub-device, opened through
                // reactNativeManager.open; for the one product key compared here the click does
                // nothing.
                if (!TextUtils.isEmpty(deviceAdapter.getDeviceAt(i).getGatewayId()) && !TextUtils.equals(deviceAdapter.getDeviceAt(i).getGatewayId(), "0")) {
                    if (!TextUtils.equals(deviceAdapter.getDeviceAt(i).getProductKey(), "a1PkQV7pj2g")) {
                        reactNativeManager.open(new ReactNativeManager.PackageInfo(deviceAdapter.getDeviceAt(i).getProductKey(), deviceAdapter.getDeviceAt(i).getDeviceID()), false);
                        return;
                    }
                    return;
                }
                final Britetro_HomeDeviceModel deviceAt = Britetro_RoomDetailActivity.this.deviceAdapter.getDeviceAt(i);
                // Remaining devices with node type "1" go to the gateway page; all others start
                // the package download with holder id, MAC and bind token.
                if ("1".equals(deviceAt.getNodeType())) {
                    ARouter.getInstance().build("/devices/gateway").withString("deviceId", deviceAt.getDeviceID()).withString("productKey", deviceAt.getProductKey()).navigation();
                } else {
                    reactNativeManager.startDownload(new ReactNativeManager.PackageInfo(deviceAt.getProductKey(), deviceAt.getDeviceID(), deviceAt.getDeviceHolderID(), deviceAt.getMac(), deviceAt.getBindToken(), false));
                }
            }

            @Override
            public void onItemLongClick(View view, int i) {
            }
        };
        binding.btnCloseAll.setOnClickListener(new RoomDetailEnableClickListener(this));
        binding.btnOpenAll.setOnClickListener(new RoomDetailDisableClickListener(this));
        recyclerView.setAdapter(deviceAdapter);
        // Each observer receives the activity, so results are applied to this screen only while it
        // is at least started.
        viewModel.roomDevicesLiveData.observe(this, new RoomDetailResultObserver2(this));
        viewModel.operationResultLiveData.observe(this, new RoomDetailObserver(this));
        viewModel.statusLiveData.observe(this, new RoomDetailResultObserver(this));
        // reactNativeManager is created in initData; this line fails if initView runs before it.
        reactNativeManager.progressListener = new ActivityProgressListener(reactNativeManager, this);
    }

    /**
     * Posts a loading Result2 first so observers can show progress, then asks the repository for
     * the house detail; HouseDevicesCallback is given the room id and hands its result to
     * RoomDetailDataCallback.
     */
    public final void loadRoomDevices() {
        Britetro_RoomDetailViewModal d = viewModel;
        String str = houseId;
        String str2 = roomId;
        d.roomDevicesLiveData.postValue(Result2.loading());
        d.roomRepository.loadHouseDetail(str, true, true, new HouseDevicesCallback(d.roomRepository, new RoomDetailDataCallback(d), str2));
    }

    /**
     * First pass only decides whether any non-gateway device is reachable: a mesh device while a
     * proxy login exists, or any online device. Example: a list holding one gateway and one
     * offline Wi-Fi device leaves z false, so only the offline toast appears.
     */
    public final void onToggleClicked(boolean isClose) {
        Britetro_RoomDetailViewModal d = viewModel;
        boolean z;
        List<Britetro_HomeDeviceModel> itemList = null;
        List<Britetro_HomeDeviceModel> items = d.roomDevicesLiveData.getValue() == null ? null : d.roomDevicesLiveData.getValue().data;
        z = false;
        if (items != null && !items.isEmpty()) {
            for (Britetro_HomeDeviceModel deviceModel : items) {
                if (deviceModel != null && !deviceModel.isGateway() && ((deviceModel.isMeshDevice() && MeshController.InstanceHolder.instance.isProxyLogin2()) || deviceModel.isOnline())) {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            ToastUtil.showShortToast(R.string.device_firmware_offline);
        } else {
            String str = roomId;
            int address = groupAddress;
            if (d.roomDevicesLiveData.getValue() != null) {
                itemList = d.roomDevicesLiveData.getValue().data;
            }
            if (itemList != null && !itemList.isEmpty()) {
                // Without a proxy login the mesh devices are not switched one by one; the room group and the cloud are used instead
                boolean notProxyLogin = !MeshController.InstanceHolder.instance.isProxyLogin2();
                boolean hasMeshDevice = false;
                boolean hasCloudDevice = false;
                // Gateways are skipped, and non-mesh devices count for cloud control only if they
                // have a switch property. With a proxy login each mesh device gets a direct send
                // to its primary address with value !isClose on channel 255; without one the first
                // mesh device sets both flags and ends the loop, leaving the rest to the group and
                // cloud paths. Example: proxy login, mesh A, mesh B and Wi-Fi C with switches
                // gives sends to A and B, a group send, then one cloud room command.
                for (Britetro_HomeDeviceModel deviceModel : itemList) {
                    if (deviceModel == null || deviceModel.isGateway()) {
                        continue;
                    }
                    if (!deviceModel.isMeshDevice()) {
                        if (deviceModel.getSwitchProperty() != null) {
                            hasCloudDevice = true;
                        }
                        continue;
                    }
                    int meshPrimaryAddress = deviceModel.getMeshPrimaryAddress();
                    if (notProxyLogin) {
                        hasCloudDevice = true;
                        hasMeshDevice = true;
                        break;
                    }
                    MeshController.InstanceHolder.instance.send(null, meshPrimaryAddress, !isClose, 255, notProxyLogin);
                    hasMeshDevice = true;
                }
                // The group send needs at least one mesh device and a positive group address;
                // groupAddress 0 skips it.
                if (hasMeshDevice && address > 0) {
                    MeshController.InstanceHolder.instance.send(null, address, !isClose, 255, notProxyLogin);
                }
                // One room-wide cloud command by room id covers every cloud device; its result
                // goes to RoomDetailEmptyCallback.
                if (hasCloudDevice) {
                    RoomDetailEmptyCallback controlCallback = new RoomDetailEmptyCallback(d);
                    HouseApiSession apiSession = d.roomRepository.sdk;
                    ArgRoomManager.initialize().controlDeviceInRoom(str, !isClose, new ApiCallbacks.ListenerCallback(false, controlCallback));
                }
            }
        }
    }

    /**
     * state1 is the reporting mesh address, state2 the switch value and channel the switch
     * selector; the row is found by searching the view model's list for state1.
     */
    public final void updateSwitchState(int state1, int state2, int channel) {
        int index = viewModel.getIndexByMeshAddress(state1);
        final Britetro_HomeDeviceModel device = deviceAdapter.getDeviceAt(index);
        if (device == null) return;

        // Channel 255 addresses all switches of the device at once
        if (channel == 255) {
            // Returns early when every switch value and the overall on flag already equal state2;
            // otherwise every switch key gets state2. Example: switches {"1":"1","2":"0"} with
            // state2 1 fails on "2", so both become "1".
            boolean isEqual = true;
            for (String value : device.getSwitchProperty().values()) {
                if (AppUtils.parseIntSafe(value) != state2 || (device.isPropertySwitchOn() ? 1 : 0) != state2) {
                    isEqual = false;
                    break;
                }
            }
            if (isEqual) return;
            for (Map.Entry<String, String> entry : device.getSwitchProperty().entrySet()) {
                device.putSwitchValue(entry.getKey(), String.valueOf(state2));
            }
        } else if (device.getMeshAddressList() != null) {
            List<Integer> list = device.getMeshAddressList();
            int indexOf = list.indexOf(state1);
            List<Map.Entry<String, String>> mapToList = new ArrayList<>(device.getSwitchProperty().entrySet());
            Map.Entry<String, String> item = mapToList.get(indexOf);

            if (AppUtils.parseIntSafe(item.getValue()) == state2)  return;

            item.setValue(String.valueOf(state2));

        }
        // The overall on flag is recomputed from all switches, the tile is redrawn and the whole
        // switch map is reported as JSON for the device id.
        device.setPropertySwitchOn(device.hasSwitchOn());
        deviceAdapter.notifyItemChanged(index);
        String switchPropertyJson = JsonUtils.toJson(device.getSwitchProperty());
        MeshController.InstanceHolder.instance.reportProps(device.getDeviceID(), switchPropertyJson, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK reloads; a cancelled settings screen changes
        // nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1000) {
            resultChanged = true;
            loadRoomDevices();
        }
    }

    @Override
    public void onBackPressed() {
        if (resultChanged) {
            if (resultChanged) setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the mesh callback stops status tasks from being posted to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        MeshController.InstanceHolder.instance.callbacks.remove(meshCallBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PropertiesChangeEvent propertiesChangeEvent) {
        Britetro_HomeDeviceModel deviceModel;
        if ((deviceModel = propertiesChangeEvent.getHomeDeviceModel()) == null) return;
        Result2<List<Britetro_HomeDeviceModel>> value = viewModel.roomDevicesLiveData.getValue();
        if (value == null || value.data == null) return;

        for (int i = 0; i < value.data.size(); i++) {
            final Britetro_HomeDeviceModel targetDevice = value.data.get(i);
            if (!TextUtils.equals(deviceModel.getDeviceHolderID(), targetDevice.getDeviceHolderID())) {
                continue;
            }
            for (Map.Entry<String, String> entry : deviceModel.getSwitchProperty().entrySet()) {
                targetDevice.putSwitchValue(entry.getKey(), entry.getValue());
            }
            targetDevice.setPropertySwitchOn(targetDevice.hasSwitchOn());
            deviceAdapter.notifyItemChanged(i);
            return;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // The root background must be a BitmapDrawable, or this cast throws.
        setStatusBarBackground(true, (BitmapDrawable) binding.clRoomDetailRoot.getBackground());
        reactNativeManager = new ReactNativeManager(this, this.getApplication());
        // Registered before the first load, so status messages arriving during loading still reach
        // the tasks.
        MeshController.InstanceHolder.instance.addCallback(meshCallBack);
        // Without a bundle the ids stay null and the group address 0, yet loadRoomDevices still
        // runs; houseId defaults to "" when CURRENT_HOUSE_ID is absent.
        if (bundle != null) {
            SharedPreferences sharedPreferences = getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
            sharedPreferences.edit().apply();
            houseId = sharedPreferences.getString("CURRENT_HOUSE_ID", "");
            roomId = bundle.getString("roomID", "");
            roomName = bundle.getString("roomName", "");
            groupAddress = bundle.getInt("groupAddress", Britetro_RoomDetailActivity.DEFAULT_FLAG);
            binding.tvRoomDetailName.setText(roomName);
        }
        loadRoomDevices();
        binding.notDataContent.tvTips.setText(R.string.no_device);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceUpdateEvent deviceUpdateEvent) {
        // Type 1 removes the tile whose device id equals the event's deviceName field; any other
        // type reloads the whole list.
        if (deviceUpdateEvent.type == 1) {
            String str = deviceUpdateEvent.deviceName;
            Result2<List<Britetro_HomeDeviceModel>> value = viewModel.roomDevicesLiveData.getValue();
            if (value == null || value.data == null) return;

            for (int i = 0; i < value.data.size(); i++) {
                if (TextUtils.equals(str, value.data.get(i).getDeviceID())) {
                    deviceAdapter.removeItem(i);
                    return;
                }
            }
        } else {
            loadRoomDevices();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_detail;
    }

    @Override
    public void onClick(View view) {
    }
}
