/*
 * Shows one device's details and edits them: name, room, frequent-use flag, warning switches,
 * firmware upgrades, and copy, replace or remove flows. initData injects the route fields from the
 * Intent, reads the current house from preferences, registers for EventBus and starts the room and
 * device loads. LiveData observers set up in initView turn view model results into view changes.
 * Results from launched screens come back through onActivityResult, keyed by request code, and
 * EventBus events update the name, room and firmware rows. The registration made in initData is
 * undone in onDestroy together with the mesh OTA listener.
 */
package ai.solvovex.app.britetro.devices;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.databinding.ActivityDeviceDetailBinding;
import ai.solvovex.app.britetro.events.DeviceOtaEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.events.NotifyRNEvent;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ui.popup.DeviceSourcePopup;
import ui.popup.DimAlphaUpdaterAlt;
import app.mesh.provision.BleManagerHolder;
import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;
import app.britetro.callbacks.AppUtils;
import app.home.helper.NetworkUtils2;
import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.device.api.ObjectResponseCallback;
import app.device.api.DeviceRepository;
import app.device.api.RawResponseCallback;
import app.device.api.ListenerForwardCallback;
import app.britetro.listeners.PluginVersionObserver;
import app.britetro.listeners.DeviceDetailDataCallback;
import app.britetro.listeners.DeviceDetailDeleteClickListener;
import app.britetro.listeners.DeviceDetailResultObserver;
import app.britetro.listeners.DeviceDetailRefreshObserver;
import app.britetro.listeners.DeviceDetailObserver;
import app.britetro.listeners.DeviceDetailObserver3;
import app.britetro.listeners.DeviceDeleteListener;
import app.britetro.listeners.ModifyRoomClickListener;
import app.britetro.listeners.ResetDialogListener;
import app.britetro.listeners.LocationDialogCallback;
import app.britetro.listeners.DeviceModifyNavClickListener;
import app.britetro.listeners.BleSetupResultCallback;
import app.britetro.listeners.DeviceDetailResultObserver.DeviceDetailResultObserver2;
import app.britetro.listeners.BleTipsDialogListener;
import app.britetro.listeners.DeviceDetailLoadingObserver;
import app.britetro.listeners.DeviceDetailResultObserver3;
import app.britetro.listeners.DeviceDetailAboutClickListener;
import app.britetro.listeners.DeviceDetailObserver2;
import app.britetro.listeners.RunnablePairCallback;
import app.britetro.listeners.FirmwareUpdateClickListener;
import app.britetro.listeners.FirmwareUpdateClickListener2;
import app.britetro.listeners.DeviceModifyClickListener;
import app.britetro.listeners.DeleteClickListener;
import app.britetro.listeners.ResultObserver;
import app.britetro.listeners.DeviceDetailViewCallback;
import app.britetro.listeners.DeviceDetailReactClickListener;
import app.britetro.listeners.DeviceVersionObserver;
import app.britetro.listeners.DeviceDetailResultObserver4;
import app.britetro.listeners.CommonDeviceCallback;
import app.britetro.listeners.DeviceDetailClickListener;
import app.britetro.listeners.ActivityFinishClickListener;
import app.mvvm.result.Result2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dorrovo.argracesdk.device.ArgDeviceManager;
import com.dorrovo.argracesdk.device.ArgDeviceWarnProperty;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备详情页面
 */
@Route(path = "/device/detail")
public class Britetro_DeviceDetailActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceDetailViewModel, ActivityDeviceDetailBinding> {

    /**
     * onEvent adds one to this, giving an extra type of 1 when a room name arrives.
     */
    public static final int DEFAULT_FLAG = 0;

    @Autowired
    public String deviceId;

    @Autowired
    public String firmwareVersion;

    /**
     * isGateway treats only the value 1 as a gateway, so 0 or any other number counts as not a
     * gateway.
     */
    @Autowired
    public int gatewayFlag;

    /**
     * When true, initData fills the name and room rows from the injected fields and skips loading
     * rooms, and getRoomName resolves the room from roomId instead of the loaded device.
     */
    @Autowired
    public boolean authorizedLoginDevice = false;

    @Autowired
    public String deviceName;

    @Autowired
    public String roomId;

    /**
     * Read from the HOME_CONFIG preferences in initData, and empty when no house is stored. It is
     * passed to the selector and copy-or-replace routes.
     */
    public String houseId;
    /**
     * Assigned only by the room-change result (request 0x201), then shown on the room row.
     */
    public String roomName;

    public Britetro_DeviceWarnAdapter propertyWarnAdapter;
    public Britetro_DeviceWarnAdapter messageWarnAdapter;


    /**
     * Filled only when a result arrives with result code 0x102. The start and end arrays are
     * joined pairwise into the push-time text.
     */
    public int[] repeatTime;
    public String[] startTimeArr;
    public String[] endTimeArr;

    /**
     * handleSelectedBleDevices returns without navigating while this is null.
     */
    public DeviceRelativeFunctionInfo deviceFunctionInfo;
    /**
     * The copy-or-replace task type is 1 when this equals 0x11 and 2 otherwise.
     */
    public int deviceCategory;
    /**
     * startDeviceSelector, handleSelectedBleDevices and startBleScan dereference this without a
     * null check, so it must be set before any of them runs. toggleWarnProperty instead skips its
     * request when it is null.
     */
    public ArgDevice device;

    /**
     * Created on the first showInputDialog call and reused afterwards, so later calls keep the
     * first device name and callback.
     */
    public DeleteDeviceDialog inputDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    public CommonDialog<?> commonDialog;
    public CompoundButton.OnCheckedChangeListener frequentlyUsedListener;


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ActivityFinishClickListener(this));

        // 初始化属性告警adapter
        propertyWarnAdapter = new Britetro_DeviceWarnAdapter(new Britetro_DeviceWarnAdapter.SwitchListener() {
            @Override
            public void onSwitchChanged(int position, ArgDeviceWarnProperty data, ImageView imageView) {
                // Both adapters send switch taps to toggleWarnProperty, which flips the item
                // locally before sending the change.
                toggleWarnProperty(data, imageView);
            }
        });
        binding.listviewPropertyWarn.setAdapter(propertyWarnAdapter);

        // 初始化消息告警adapter
        messageWarnAdapter = new Britetro_DeviceWarnAdapter(new Britetro_DeviceWarnAdapter.SwitchListener() {
            @Override
            public void onSwitchChanged(int position, ArgDeviceWarnProperty data, ImageView imageView) {
                toggleWarnProperty(data, imageView);
            }
        });
        binding.listviewMessageWarn.setAdapter(messageWarnAdapter);

        // 观察ViewModel
        //设备告警
        viewModel.warnProperties.observe(this, new DeviceDetailRefreshObserver(this));
        viewModel.device.observe(this, new DeviceDetailObserver2(this));
        viewModel.relatedFunctionResult.observe(this, new DeviceDetailResultObserver(this));

        // 修改设备名字
        binding.itemDeviceName.setOnClickListener(new DeviceModifyClickListener(this));

        // 修改设备所属房间
        binding.itemDeviceInRoom.setOnClickListener(new ModifyRoomClickListener(this));

        // 联动
        binding.itemDeviceLinkRoom.setOnClickListener(new DeviceModifyNavClickListener(this));

        //点击常用按钮
        frequentlyUsedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If the device has not loaded yet, the change is dropped and no request is sent.
                // Otherwise a loading result is posted first, and a bare ArgDevice holding only
                // the placeholder id and house id carries the add or remove request. The callback
                // is given isChecked, so the outcome is known on return.
                ArgDevice value = viewModel.device.getValue();
                if (value != null) {
                    String placeHolderId = value.getPlaceHolderId();
                    String deviceHouseId = value.getHouseId();
                    viewModel.resetResult.postValue(Result2.loading());
                    CommonDeviceCallback callback = new CommonDeviceCallback(viewModel, placeHolderId, isChecked);
                    // 添加或移除常用设备
                    if (isChecked) {
                        DeviceRepository repository = viewModel.serviceRepo.requester;
                        ArgDevice commonDevice = new ArgDevice();
                        commonDevice.setPlaceHolderId(placeHolderId);
                        commonDevice.setHouseId(deviceHouseId);
                        commonDevice.frequentlyDeviceAdd(new RawResponseCallback(repository, callback));
                    } else {
                        DeviceRepository repository = viewModel.serviceRepo.requester;
                        ArgDevice commonDevice = new ArgDevice();
                        commonDevice.setPlaceHolderId(placeHolderId);
                        commonDevice.setHouseId(deviceHouseId);
                        commonDevice.frequentlyDeviceRemove(new ListenerForwardCallback(repository, callback));
                    }
                }
            }
        };

        // 创建群组
        binding.itemCreateGroup.setOnClickListener(new DeviceDetailReactClickListener(this));

        // 关于设备
        binding.itemDeviceAbout.setOnClickListener(new DeviceDetailAboutClickListener(this));
        //ble固件升级
        binding.itemBleFirmwareUpdate.setOnClickListener(new FirmwareUpdateClickListener2(this));
        binding.itemFrequentlyUsed.setSwitchButtonDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.selector_switch_drawable));
        // wifi固件升级
        binding.itemWifiFirmwareUpdate.setOnClickListener(new FirmwareUpdateClickListener(this));

        // 复制设备
        binding.itemCopyDevice.setOnClickListener(new DeviceDetailClickListener(this));

        // 替换设备
        binding.itemReplaceDevice.setOnClickListener(new DeviceDetailDeleteClickListener(this));
        // 移除设备
        binding.btnRemoveDevice.setOnClickListener(new DeleteClickListener(this));

        // 观察加载状态
        viewModel.loadState.observe(this, new DeviceDetailResultObserver2(this));

        // 观察删除结果
        viewModel.deleteResult.observe(this, new DeviceDetailObserver(this));

        // 观察房间结果
        viewModel.roomsResult.observe(this, new DeviceDetailObserver3(this));

        // 常用设备
        viewModel.resetResult.observe(this, new ResultObserver(this));

        // 版本
        viewModel.versionsResult.observe(this, new DeviceDetailResultObserver3(this));
        viewModel.upgradeStatus.observe(this, new DeviceDetailResultObserver4(this));
        viewModel.tipMessage.observe(this, new PluginVersionObserver(this));

        viewModel.busyFlag.observe(this, new DeviceDetailLoadingObserver(this));
        viewModel.selectedVersion.observe(this, new DeviceVersionObserver(this));
    }

    public MeshOtaHelper meshOtaHelper;
    public MeshOtaHelper.OtaCallback meshOtaListener;

    @Override
    public void onDestroy() {
        // EventBus registration happens in initData, so this unregister pairs with it. Removing
        // the OTA listener from the helper's callback list keeps the helper from calling into this
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (meshOtaHelper != null && meshOtaListener != null) {
            meshOtaHelper.callbacks.remove(meshOtaListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceUpdateEvent event) {
        // Each non-empty field of the event is applied on its own. A new name also posts a
        // "deviceInfoChange" JSON notice carrying the whole device.
        if (event == null) {
            return;
        }
        ArgDevice value = viewModel.device.getValue();
        if (value == null){
            return;
        }
        if (!TextUtils.isEmpty(event.deviceName)) {
            value.setName(event.deviceName);
            ArrayMap<String, Object> rnMap = new ArrayMap<>();
            rnMap.put("action", "deviceInfoChange");
            rnMap.put("device", value);
            EventBus.getDefault().post(new NotifyRNEvent("Notification_Device_Native", GsonUtils.toJson(rnMap)));
        }

        if (!TextUtils.isEmpty(event.roomId)) {
            value.setRoomId(event.roomId);
            // The room name is looked up from the loaded room list through getRoomName using the
            // new id.
            binding.itemDeviceInRoom.setDetail(getRoomName());
        }

        if (!TextUtils.isEmpty(event.roomName)) {
            // A room name in the event overrides the lookup above, because it is applied after it.
            binding.itemDeviceInRoom.setDetail(event.roomName);
            binding.itemDeviceInRoom.setExtraType(DEFAULT_FLAG + 1);
        }
        // Rebinding the whole device refreshes the bound views, and the name row is then set
        // explicitly from the same value.
        binding.setDetail(value);
        binding.itemDeviceName.setDetail(value.getName());
    }

    /**
     * 获取设备ID，优先使用当前设备信息，如果没有则使用Intent传递的deviceId
     */
    public final String getDeviceIdOrDefault() {
        // Falls back to the injected id only while the view model has no device. Once the device
        // loads, its own id wins.
        ArgDevice deviceInfo = viewModel.device.getValue();
        return deviceInfo != null ? deviceInfo.getDeviceId() : deviceId;
    }

    @Override
    public void initData(Bundle bundle) {
        SharedPreferences sp = getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
        sp.edit().apply();
        // An absent key yields an empty house id, which is then passed on to the routes.
        houseId = sp.getString("CURRENT_HOUSE_ID", "");

        //获取intent数据
        ARouter.getInstance().inject(this);

        //顶部栏
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        // 授权登录的设备需要隐藏无用的数据
        if (authorizedLoginDevice) {
            binding.itemDeviceName.setDetail(deviceName);
            binding.itemDeviceInRoom.setDetail(roomName);
            binding.llDetailInfoContainer.setVisibility(View.GONE);
            binding.llCommonDeviceContainer.setVisibility(View.GONE);
        } else {
            // Rooms are loaded for the injected device id only for normal devices.
            // Authorized-login devices rely on the injected values instead.
            viewModel.loadHomeRooms(deviceId);
        }
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 设备房间信息
        viewModel.roomsResult.postValue(Result2.loading());
        viewModel.userInfo.loadRoomModels(viewModel.userInfo.currentHouseId, new DeviceDetailDataCallback(viewModel));
        // Logs the injected id and firmware version at LogUtils' assert level.
        LogUtils.a(deviceId, firmwareVersion);
        SharedPreferences self = MainApplication.instance.getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
        self.edit().apply();
        // The key defaults to false, so a missing preference hides the remove button just as a
        // non-owner does.
        boolean isSelf = self.getBoolean("IS_SELF_OWNER", false);
        if (!isSelf) {
            binding.btnRemoveDevice.setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前的房间名称，优先使用当前设备所属房间
     */
    public final String getRoomName() {
        // Example: a non-authorized device with room id "r2" and a room list of r1 and r2 returns
        // r2's display name. An empty id or no match returns "", and so does a room list that has
        // not loaded yet.
        String rid;
        if (authorizedLoginDevice) {
            rid = roomId;
        } else {
            ArgDevice deviceInfo = viewModel.device.getValue();
            rid = deviceInfo != null ? deviceInfo.getRoomId() : "";
        }

        if (!TextUtils.isEmpty(rid)) {
            Result2<List<Britetro_HomeRoomModel>> result = viewModel.roomsResult.getValue();
            if (result != null) {
                for (Britetro_HomeRoomModel room : result.data) {
                    if (room.getRoomID().equals(rid)) {
                        return room.getShowRoomName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 检查是否为网关设备
     */
    public final boolean isGateway() {
        // Only the exact value 1 counts.
        return gatewayFlag == 1;
    }

    public final boolean hasVirtualFlag() {
        // Returns false while device is unset.
        return device != null && device.hasVirtualFlag();
    }

    public DeleteDeviceDialog2 secondaryDialog;

    /**
     * 检查定位与蓝牙开关，都已打开时弹出设备来源选择框
     */
    public final void checkBleAndShowSourcePopup(Runnable firstAction, Runnable secondAction) {
        // The checks run in order: location first, then Bluetooth. The source popup appears only
        // when both are on, and each missing switch gets its own dialog tag ("open_location" or
        // "open_ble").
        if (!NetworkUtils2.isLocationEnabled(this)) {
            CommonDialog dialog = new CommonDialog<>(getString(R.string.open_location_switch_tip2), "open_location", 1,
                    this, new LocationDialogCallback(this));
            dialog.viewCreatedListener = new ResetDialogListener(dialog);
            dialog.show(getSupportFragmentManager(), "open_location");
        } else if (!BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled()) {
            CommonDialog dialog = new CommonDialog<>(null, null, 1, this, new BleSetupResultCallback(this));
            dialog.viewCreatedListener = new BleTipsDialogListener(this, dialog);
            dialog.show(getSupportFragmentManager(), "open_ble");
        } else {
            DeviceSourcePopup sourcePopup = new DeviceSourcePopup(this);
            View anchor = findViewById(R.id.frame_layout_content_place);
            // 背景渐暗动画
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.3F);
            animator.addUpdateListener(new DimAlphaUpdaterAlt(sourcePopup));
            animator.setDuration(300L);
            animator.start();
            sourcePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            // The two runnables are handed to the popup's listener, which is set after the popup
            // is shown.
            sourcePopup.listener = new RunnablePairCallback(firstAction, secondAction);
        }
    }

    /**
     * Request code 0x202 sends the selector's result back to onActivityResult, which parses it
     * into BLE devices. The current device is excluded from the list and its model filters it, and
     * switchCount is the device's number of sub-devices.
     */
    public final void startDeviceSelector() {
        // 使用ARouter进行路由跳转
        ARouter.getInstance()
                .build("/device/selector")
                .withString("houseId", this.houseId)
                .withString("filterModelId", device.getModelId())
                .withString("excludeDeviceId", device.getDeviceId())
                .withInt("switchCount", device.getSubDeviceList().size())
                .navigation(this, 0x202);
    }

    /**
     * The first matching branch wins. For example, status "updating" with otaStep -1 still shows
     * the updating text, while a null status with otaStep -2 restores the current full version.
     * The step is stored on the view model before any view change, and findBleFirmware's result is
     * used without a null check.
     */
    public final void updateBleFirmwareStatus(String status, int otaStep) {
            viewModel.pendingRequests = otaStep;
            if ("updating".equals(status)) {
                binding.itemBleFirmwareUpdate.setDetail(getString(R.string.device_firmware_updating));
            } else if ("success".equals(status)) {
                binding.itemBleFirmwareUpdate.setRedDotViewVisibility(View.GONE);
                ArgDeviceVersion version = viewModel.findBleFirmware();
                binding.itemBleFirmwareUpdate.setDetail(version.getNewFirmwareVersion());
            } else if ("fail".equals(status) || otaStep < 0) {
                ArgDeviceVersion version = viewModel.findBleFirmware();
                binding.itemBleFirmwareUpdate.setDetail(version.getCurrFullVersion());
            }
    }

    /**
     * Mirrors the BLE variant for the Wi-Fi row, but stores the step in retryCount. The same
     * branch order applies: "updating", then "success", then failure or a negative step.
     */
    public final void updateWifiFirmwareStatus(String status, int otaStep) {
        viewModel.retryCount = otaStep;
        if ("updating".equals(status)) {
            binding.itemWifiFirmwareUpdate.setDetail(getString(R.string.device_firmware_updating));
        } else if ("success".equals(status)) {
            binding.itemWifiFirmwareUpdate.setRedDotViewVisibility(View.GONE);
            ArgDeviceVersion version = viewModel.findWifiFirmware();
            binding.itemWifiFirmwareUpdate.setDetail(version.getNewFirmwareVersion());
        } else if ("fail".equals(status) || otaStep < 0) {
            ArgDeviceVersion version = viewModel.findWifiFirmware();
            binding.itemWifiFirmwareUpdate.setDetail(version.getCurrFullVersion());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request-code dispatch happens only for RESULT_OK with non-null data. The 0x102 check
        // further down runs independently of this.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 0x99) {
                data.getStringExtra("account");
                getDeviceIdOrDefault();
                viewModel.markIdle();
            } else if (requestCode == 1) {
                // Request 1 routes to the BLE row and request 2 to the Wi-Fi row, with a missing
                // "progress" read as step 0.
                String updateStatus = data.getStringExtra("updateStatus");
                updateBleFirmwareStatus(updateStatus, data.getIntExtra("progress",0));
            } else if (requestCode == 2){
                String updateStatus = data.getStringExtra("updateStatus");
                int otaStep = data.getIntExtra("progress", 0);
                updateWifiFirmwareStatus(updateStatus, otaStep);
            } else if (requestCode == 0x200) {
                // 修改设备名称结果
                String newDeviceName = data.getStringExtra("deviceName");
                // Updates the field and the row only. viewModel.device keeps its old name until
                // another event refreshes it.
                this.deviceName = newDeviceName;
                binding.itemDeviceName.setDetail(newDeviceName);
            } else if (requestCode == 0x201) {
                // 修改房间结果
                String newRoomId = data.getStringExtra("roomId");
                String newRoomName = data.getStringExtra("roomName");
                this.roomId = newRoomId;
                this.roomName = newRoomName;
                binding.itemDeviceInRoom.setDetail(newRoomName);
            } else if (requestCode == 0x202) {
                // The JSON must be a list of BleDeviceModel. A parse exception leaves the screen
                // unchanged, and a null list is skipped.
                String alarmPushDataJson = data.getStringExtra("data");
                try {
                    List<BleDeviceModel> deviceModels = GsonUtils.fromJson(alarmPushDataJson, GsonUtils.getListType(BleDeviceModel.class));
                    if (deviceModels != null) {
                        handleSelectedBleDevices(deviceModels);
                    }
                } catch (Exception e) {
                }
            }
        }
        // 定时设置结果
        if (resultCode == 0x102) {
            repeatTime = data.getIntArrayExtra("repeatTime");
            startTimeArr = data.getStringArrayExtra("startTimeArr");
            endTimeArr = data.getStringArrayExtra("endTimeArr");
            String startTime = startTimeArr[0] + ":" + startTimeArr[1];
            String endTime = endTimeArr[0] + ":" + endTimeArr[1];
            String timeRange = startTime + "-" + endTime;
            YGListItemView itemAlarmPushTime = binding.itemAlarmPushTime;
            String formatWeekDays = AppUtils.formatWeekDays(this, repeatTime);
            if (!TextUtils.isEmpty(formatWeekDays) && !TextUtils.isEmpty(timeRange)) {
                SpannableString remind = new SpannableString(formatWeekDays + "\n" + timeRange);
                itemAlarmPushTime.detailView.setText(remind);
                // Adds 4 dp of extra spacing between the weekday line and the time line.
                itemAlarmPushTime.detailView.setLineSpacing(AppUtils.dpToPx(this, 4.0F), 1.0F);
            }
        }
    }

    public final void handleSelectedBleDevices(@NonNull List<BleDeviceModel> deviceModels) {
        // Navigation happens only when function info is present and at least one device was
        // picked.
        if (deviceFunctionInfo == null || deviceModels.size() == 0) {
            return;
        }
        String jsonInfo = GsonUtils.toJson(deviceFunctionInfo);
        // 确定任务类型
        int taskType = (deviceCategory == 0x11) ? 1 : 2;
        ARouter.getInstance()
                .build("/device/copy_or_replace/progress")
                .withString("houseId", this.houseId)
                .withInt("deviceMeshAddress", device.getMeshPrimaryAddress())
                .withString("deviceHolderId", device.getPlaceHolderId())
                .withInt("taskType", taskType)
                .withString("deviceInfoJson", jsonInfo)
                .withParcelableArrayList("deviceList", new ArrayList<>(deviceModels))
                .navigation();
    }

    /**
     * 启动BLE设备扫描
     * @param action 操作类型，0x10时任务类型为1，否则为2
     * @param functionInfo 设备功能信息
     */
    public final void startBleScan(int action, DeviceRelativeFunctionInfo functionInfo) {
        // An action of 0x10 gives task type 1, and any other value gives 2. The exclude list holds
        // only this device's MAC, so the scan skips the device itself.
        String jsonInfo = GsonUtils.toJson(functionInfo);
        // 确定任务类型
        int taskType = (action == 0x10) ? 1 : 2;
        // 构建扫描页面路由
        ARouter.getInstance()
                .build("/device/ble_scan")
                .withBoolean("isMesh", true)
                .withInt("deviceMeshAddress", device.getMeshPrimaryAddress())
                .withString("deviceHolderId", device.getPlaceHolderId())
                .withString("filterModelId", device.getModelId())
                .withInt("taskType", taskType)
                .withString("deviceType", device.getDeviceRealType())
                .withString("deviceInfoJson", jsonInfo)
                .withStringArrayList("excludeMacList", new ArrayList<String>(Collections.singletonList(device.getMac())))
                .navigation();
    }

    /**
     * OTA更新事件处理
     * 当设备固件更新状态发生变化时，更新对应的UI显示
     *
     * @param event OTA更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceOtaEvent event) {
        ArgDeviceUpgradeInfo upgradeInfo = event.getUpgradeInfo();
        ArgDevice currentDevice = viewModel.device.getValue();

        // Events are ignored until a device is loaded and unless the event's device id matches the
        // loaded one.
        if (currentDevice == null) {
            return;
        }

        // 确认是当前设备的升级事件
        if (upgradeInfo == null || !TextUtils.equals(currentDevice.getDeviceId(), upgradeInfo.getDeviceId())) {
            return;
        }

        String taskStatus = upgradeInfo.getTaskStatus();
        // parseIntSafe turns the step string into an int before it is used for the status branches
        // and the failure check.
        int otaStep = AppUtils.parseIntSafe(upgradeInfo.getOtaStep());
        String firmwareType = upgradeInfo.getFirmwareType();
        // An event that is neither BLE nor Wi-Fi firmware changes no row but can still reach the
        // failure confirmation below.
        if (upgradeInfo.isBleFirmware()) {
            updateBleFirmwareStatus(taskStatus, otaStep);
        } else if(upgradeInfo.isWifiFirmware()){
            updateWifiFirmwareStatus(taskStatus, otaStep);
        }
        // 固件更新失败，确认升级状态
        if ("fail".equals(taskStatus) || otaStep < 0) {
            DeviceRepository repository = viewModel.serviceRepo.requester;
            // The confirmation sends "No" for the event's firmware type, using the id injected
            // from the Intent rather than the loaded device's id, with no result callback.
            repository.createDeviceWithId(this.deviceId).confirmDeviceUpgrade(firmwareType,
                    "thing.service.device.upgrade.confirm", "No", new ObjectResponseCallback(repository, null));
        }
    }

    public void showInputDialog(String deviceName) {
        if(inputDialog == null){
            inputDialog = new DeleteDeviceDialog(this, deviceName);
            inputDialog.callback = new DeviceDeleteListener(this, deviceName);
        }
        inputDialog.show();
    }

    /**
     * Status 1 becomes 0 and any other value becomes 1. The icon and the data change even when
     * device is null, in which case no request is sent.
     */
    public void toggleWarnProperty(ArgDeviceWarnProperty data, ImageView imageView) {
        Gson gson = new Gson();
        // 切换开关状态
        if (data.getStatus() == 1) {
            imageView.setImageResource(R.mipmap.warn_close);
            data.setStatus(0);
        } else {
            imageView.setImageResource(R.mipmap.warn_open);
            data.setStatus(1);
        }

        // 发送告警开关变更
        ArgDevice currentDevice = device;
        if (currentDevice != null) {
            String deviceId = currentDevice.getDeviceId();
            // A loading state is posted to operationResult first, and the callback then receives
            // the server's reply.
            viewModel.operationResult.postValue(Result2.loading());
            DeviceDetailViewCallback callback = new DeviceDetailViewCallback(viewModel);
            new ArgDeviceManager().OpenOrCloseWarnProperty(deviceId, data, new ApiCallbacks.ListenerCallback<>(callback));
        }
    }

    /**
     * With no device loaded, the home screen is opened. A Zigbee node that is not an AC gateway
     * sub-device just finishes this screen, and every other device opens the home screen without
     * finishing this one.
     */
    public void backToHomeOrFinish() {
        ArgDevice dev = viewModel.device.getValue();
        if (dev == null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            boolean isSubDevice = dev.isZigbeeNode();
            boolean isGateway= dev.isACGatewaySubDevice();
            // Zigbee 节点且不是 AC 网关子设备时直接返回上一层
            if (isSubDevice && !isGateway) {
                finish();
                return;
            }
            // 否则跳转到主页
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Keeps input order and compares types with TextUtils.equals, so a null filter matches only
     * null types. Example: types a, b, a with filter "a" give two sections, each headed by its
     * property name.
     */
    public static List<BritetroSectionEntity<ArgDeviceWarnProperty>> buildSectionsByType(
            List<ArgDeviceWarnProperty> warnProperties, String typeFilter) {

        List<BritetroSectionEntity<ArgDeviceWarnProperty>> sections = new ArrayList<>();
        // 根据类型过滤并转换为Section
        for (ArgDeviceWarnProperty property : warnProperties) {
            if (TextUtils.equals(typeFilter, property.getType())) {
                BritetroSectionEntity<ArgDeviceWarnProperty> section = new BritetroSectionEntity<>(property);
                section.header = property.propertyName;
                sections.add(section);
            }
        }
        return sections;
    }

}
