/*
 * Lets the user pick devices from one house: rooms appear as a single-select tag row, and the list
 * below shows the devices of the selected room, or of every room when the selected room has no ID.
 * initData injects the routing arguments, copies the filters into the view model and builds both
 * adapters. initView then loads rooms through an RxJava chain that needs houseId, so it relies on
 * initData having run first. Results arrive through viewModel.roomsLiveData. EventBus status
 * events update device online flags in place and refresh the rows on screen. Checking any device
 * enables Next and sends a mesh message to one of the checked devices.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.databinding.ActivitySelectDeviceBinding;
import ai.solvovex.app.britetro.events.DeviceStatusChangeEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.widget.flowlayout.FlowLayout;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.britetro.listeners.DeviceConnectRunnable;
import app.britetro.listeners.DeviceSelectorCloseListener;
import app.britetro.listeners.DeviceSelectorErrorConsumer;
import app.britetro.listeners.DeviceSelectorFlatMapper;
import app.britetro.listeners.DeviceSelectorMapper;
import app.britetro.listeners.DeviceSelectorResultObserver;
import app.britetro.listeners.DeviceSelectorRoomFilterConsumer;
import app.britetro.listeners.DeviceSelectorSubscriber;
import app.britetro.listeners.DeviceWarningClickListener;
import app.mesh.group.MeshController;
import app.ui.flow.TagAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.text.TextHelper;

/**
 * Device selection screen: browse rooms (tag-based filter chip row) and list
 * the devices inside them.
 */
@Route(path = "/device/selector")
public class Britetro_DeviceSelectorActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceSelectorViewModel, ActivitySelectDeviceBinding> {
    /**
     * Backing list handed to roomAdapter; onSelected looks rooms up in it by tag position, so its
     * order must match the tag row.
     */
    public List<Britetro_HomeRoomModel> roomList;
    public TagAdapter<Britetro_HomeRoomModel> roomAdapter;
    public DeviceListItemAdapter deviceAdapter;
    /**
     * Set on every tag selection; an empty room ID means the all-rooms view. onEvent compares
     * against it to decide which rows to refresh.
     */
    public Britetro_HomeRoomModel selectedRoom;
    

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_device;
    }
    
    /**
     * Injected by ARouter in initData and passed to each stage of the room-loading chain in
     * initView.
     */
    @Autowired(name = "houseId")
    public String houseId;
    
    @Autowired(name = "filterModelId")
    public String filterModelId;
    
    @Autowired(name = "excludeDeviceId")
    public String excludeDeviceId;
    
    @Autowired(name = "switchCount")
    public int switchCount;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come before the copies below, or the view model would get the fields'
        // default values.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        viewModel.filterModelId = filterModelId;
        viewModel.excludeDeviceId = excludeDeviceId;
        viewModel.switchCount = switchCount;

        // Stays disabled until onSelectChanged finds at least one checked device.
        binding.btnNext.setEnabled(false);
        roomList = new ArrayList<>();
        roomAdapter = new TagAdapter<Britetro_HomeRoomModel>(roomList) {

            @Override
            public View getView(FlowLayout parent, int position, Britetro_HomeRoomModel room) {
                View view = LayoutInflater.from(Britetro_DeviceSelectorActivity.this).inflate(R.layout.layout_room_select_for_select_device, null);
                ((TextView) view.findViewById(R.id.tvTitle)).setText(room.getShowRoomName());
                view.findViewById(R.id.tvTitle).setVisibility(View.VISIBLE);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                TextHelper.logDebugValue("onSelected ", position, "flowdebug");
                // The position indexes roomList directly, so the adapter and roomList must hold
                // the same rooms in the same order.
                selectedRoom = roomList.get(position);
                
                ((TextView) view.findViewById(R.id.tvTitle)).setSelected(true);
                Britetro_HomeRoomModel room = selectedRoom;

                // 没有房间ID时显示所有房间的设备
                if (TextUtils.isEmpty(room.getRoomID())) {
                    List<Britetro_HomeDeviceModel> deviceList = new ArrayList<>();
                    if (null != roomList) {
                        for (Britetro_HomeRoomModel roomItem : roomList) {
                            List<Britetro_HomeDeviceModel> deviceListInRoom = roomItem.getDeviceModels();
                            if (null != deviceListInRoom) {
                                deviceList.addAll(deviceListInRoom);
                            }
                        }
                    }
                    deviceAdapter.setNewData(deviceList);
                } else {
                    List<Britetro_HomeDeviceModel> deviceList = room.getDeviceModels();
                    deviceAdapter.setNewData(deviceList);
                }
            }

            @Override
            public void onUnselected(int position, View view) {
                Log.d("flowdebug", "unSelected " + position);
                ((TextView) view.findViewById(R.id.tvTitle)).setSelected(false);
            }

            @Override
            public void notifyDataChanged() {
            }
        };
        binding.flRoomList.setLastPositionCanCheck(true);
        binding.flRoomList.setAdapter(roomAdapter);
        // At most one room tag can be selected at a time, so selectedRoom always names a single
        // room.
        binding.flRoomList.setMaxSelectCount(1); //set max size


        Map<String, Britetro_HomeDeviceModel> checkedDeviceMap = new HashMap<>();

        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deviceAdapter = new DeviceListItemAdapter();
        deviceAdapter.listener = new DeviceListItemAdapter.ItemSelectListener() {
            @Override
            public void onSelectChanged() {
                // 获取选中设备列表
                List<Britetro_HomeDeviceModel> deviceList = getSelectedDevices();
                // 有选中的设备时启用下一步按钮，并向第一个选中的设备发送消息
                binding.btnNext.setEnabled(deviceList.size() > 0);
                if (deviceList.size() > 0) {
                    // The list comes from HashMap values, so "first" follows hash iteration order,
                    // not the order in which devices were checked.
                    Britetro_HomeDeviceModel deviceModel = deviceList.get(0);
                    MeshController.InstanceHolder.instance.send(deviceModel.getMeshPrimaryAddress(), 0x8005, "", false);
                }
            }
        };
        deviceAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_device_list, null));
        binding.rvList.setAdapter(deviceAdapter);
        // Paired with the unregister in onDestroy; registration is what routes
        // DeviceStatusChangeEvent to onEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取当前选择的设备列表
     * @return List<Britetro_HomeDeviceModel>
     */
    public final List<Britetro_HomeDeviceModel> getSelectedDevices() {
        List<Britetro_HomeDeviceModel> deviceList = new ArrayList<>();
        // Iterates a copy of selectedMap, so changes the adapter makes to its map cannot disturb
        // this loop. Null values are dropped: {a→A, b→null} gives [A].
        for (Britetro_HomeDeviceModel device : new HashMap<>(deviceAdapter.selectedMap).values()) {
            if (null != device) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }
    
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new DeviceSelectorCloseListener(this));
        binding.btnNext.setOnClickListener(new DeviceWarningClickListener(this));
        // The observer is attached before the loading value is posted, so the loading state
        // reaches it.
        viewModel.roomsLiveData.observe(this, new DeviceSelectorResultObserver(this));
        // 加载房间列表及其中的设备
        viewModel.roomsLiveData.postValue(Result2.loading());
        // concatMap runs each stage in order and starts the next only after the previous one
        // emits. No scheduler is set here, so the source starts on the thread that calls initView.
        // Emitted rooms go to the filter consumer, and errors go to the error consumer.
        Disposable disposable = new ObservableCreate<>(new DeviceSelectorSubscriber(viewModel, houseId))
                .concatMap(new DeviceSelectorFlatMapper(viewModel, houseId))
                .concatMap(new DeviceSelectorMapper(viewModel, houseId))
                .subscribe(new DeviceSelectorRoomFilterConsumer(viewModel), new DeviceSelectorErrorConsumer(viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Held in the view model's disposables instead of being dropped.
        viewModel.disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no status event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceStatusChangeEvent event) {
        // Reads the view model's room data, not the roomList field. The result is null when
        // nothing has been posted yet or the result carries no data.
        List<Britetro_HomeRoomModel> roomList = viewModel.roomsLiveData.getValue() == null ? null : viewModel.roomsLiveData.getValue().data;
        if (roomList != null) {
            for (int i = 0; i < roomList.size(); i++) {
                Britetro_HomeRoomModel room = roomList.get(i);
                if (room.getDeviceModels() != null) {
                    for (int j = 0; j < room.getDeviceModels().size(); j++) {
                        Britetro_HomeDeviceModel status = room.getDeviceModels().get(j);
                        // Every device whose ID matches is updated, including the same ID found in
                        // several rooms.
                        if (TextUtils.equals(event.getDeviceId(), status.getDeviceID())) {
                            status.setOnlineByString(event.getStatus());
                            // j is the device's index within its own room, used as the adapter
                            // position only when that room is the one on screen.
                            if (TextUtils.equals(room.getRoomID(), selectedRoom.getRoomID())) {
                                deviceAdapter.notifyItemChanged(j);
                            }
                            // A DeviceConnectRunnable for each matched device runs on RxJava's
                            // computation scheduler, off the main thread.
                            Schedulers.computation().scheduleDirect(new DeviceConnectRunnable(this, status));
                        }
                    }
                }
            }
            // In the all-rooms view, positions differ from per-room indices. Room B's index 0 sits
            // at row 2 after room A's 2 devices, so the whole list is refreshed instead.
            if (TextUtils.isEmpty(selectedRoom.getRoomID())) {
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }
}
