/*
 * Shows the list of devices found under a gateway (or the gateways themselves) and lets the user
 * add one. The adapter draws each item and passes debounced clicks to a listener built in
 * initData. For a gateway item (deviceType 1) that listener registers the device through the
 * shared view model; for any other item it opens the room-selection route with the item's details.
 * initData must run before initView, because initView observes LiveData on the zigbeeViewModel
 * that initData looks up. The fragment is registered on EventBus in initData and unregistered in
 * onDestroy, so device-info events can update the items while it lives.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.databinding.Fragment485AddDeviceBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.device.setup.ZigbeeConnectResultCallback;
import app.device.holder.DeviceKeys;
import app.britetro.configuration.listeners.ReturnHomeClickListener;
import app.britetro.configuration.listeners.Rs485AddDeviceCallback;
import app.britetro.configuration.listeners.Rs485AddDeviceRefreshCallback;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class Britetro_485AddDeviceFragment extends BoneMvvmFragment<BoneSubViewModel, Fragment485AddDeviceBinding> {

    public Britetro_ZigbeeConnectViewModel zigbeeViewModel;

    /**
     * Static, so every instance shares it and the nested adapter can read it without a fragment
     * reference; the value 1 picks the gateway placeholder, node type "1" and view-model
     * registration, and any other value picks the room-selection route.
     */
    public static int deviceType;

    public ZigbeeDeviceAdapter deviceAdapter;

    /**
     * Restored from the "devicetype" key and passed on as "fromWhich" when navigating to room
     * selection.
     */
    public int connectType = 0;



    /**
     * Plain holder for one row; roomName is never set when items are built, so a row shows the
     * fallback room text until an event fills it in.
     */
    public static class DeviceItem {
        public String deviceId;
        public String name;
        public String picUrl;
        public String productKey;
        public String roomName;
    }

    public interface AddDeviceListener {
        void onAddDevice(DeviceItem device);
    }

    public static class ZigbeeDeviceAdapter extends BaseAdapter {

        private Context mContext;
        private List<DeviceItem> list = new ArrayList<>();
        private AddDeviceListener mAddDeviceListerner;

        /**
         * Keeps the caller's list itself rather than a copy, so when the fragment passes its own
         * devices list, later in-place edits to that list appear on the next notify.
         */
        public void refreshData(List<DeviceItem> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public ZigbeeDeviceAdapter(Context context, AddDeviceListener listener) {
            super();
            mContext = context;
            mAddDeviceListerner = listener;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A fresh row is inflated only when there is no recycled view; a recycled view brings
            // its ViewHolder back through the tag.
            if (null == contentView) {
                contentView = LayoutInflater.from(mContext).inflate(R.layout.item_485_device_add, parent, false);
                viewHolder = new ViewHolder(contentView);
                contentView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) contentView.getTag();
            }
            DeviceItem item = list.get(position);
            ((RequestBuilder) Glide.with(mContext).load(item.picUrl)
                    .placeholder(Britetro_485AddDeviceFragment.deviceType == 1 ? R.mipmap.ic_gateway_default : R.mipmap.ic_product_list_default))
                    .into(viewHolder.icon);
            if (!TextUtils.isEmpty(item.name))
                viewHolder.nameView.setText(item.name);

            viewHolder.roomView.setText(TextUtils.isEmpty(item.roomName) ? "未分配房间" : item.roomName);

            // The listener is set on every bind so that it captures the item now at this position,
            // not the one the recycled view showed before.
            viewHolder.itemLayout.setOnClickListener(v -> onDeviceAddClick(item, v));
            return contentView;
        }

        /**
         * Debounce through the static lastClickTime, shared by every adapter; the time is stored
         * even for ignored clicks. Example: clicks at 1000, 1500 and 2200 ms give gaps of 500 and
         * 700, so only the first is passed on; a click at 3000 (gap 800) would be passed on.
         */
        public void onDeviceAddClick(DeviceItem item, View view) {
            if (mAddDeviceListerner != null) {
                int nodeType = deviceType;
                boolean clickEffective = false;
                long currentTime = System.currentTimeMillis();
                // 800ms 内的重复点击忽略
                clickEffective = currentTime - lastClickTime >= 800L ? true : false;
                lastClickTime = currentTime;
                if (clickEffective) {
                    mAddDeviceListerner.onAddDevice(item);
                }
            }
        }

        public class ViewHolder {
            public ImageView icon;
            public TextView nameView;
            public TextView roomView;
            public ConstraintLayout itemLayout;

            public ViewHolder(View view) {
                icon = (ImageView) view.findViewById(R.id.iv_device_icon);
                nameView = (TextView) view.findViewById(R.id.tv_device_name);
                roomView = (TextView) view.findViewById(R.id.tv_device_room_name);
                itemLayout = (ConstraintLayout) view.findViewById(R.id.layout_item);
            }
        }
    }

    /**
     * Turns gateway configs into rows: a null source gives an empty list, an empty model name
     * becomes "gateway", and picUrl is always empty; a null fragment throws NullPointerException.
     */
    public static List<DeviceItem> buildGatewayItems(Britetro_485AddDeviceFragment fragment, List<Britetro_ZigbeeConnectViewModel.ArgGatewayConfig> source) {
        Objects.requireNonNull(fragment);
        List<DeviceItem> items = new ArrayList<>();
        if (source != null) {
            for (Britetro_ZigbeeConnectViewModel.ArgGatewayConfig cfg : source) {
                DeviceItem item = new DeviceItem();
                item.deviceId = cfg.getGatewayId();
                item.name =  TextUtils.isEmpty(cfg.getGatewayModel()) ? "gateway" : cfg.getGatewayModel();
                item.picUrl = "";
                item.productKey = cfg.getProductKey();
                items.add(item);
            }
        }
        return items;
    }

    public String gatewayId;
    /**
     * The one list that buildDeviceItems refills and onEvent edits; the adapter may hold this same
     * reference.
     */
    public List<DeviceItem> devices = new ArrayList<>();



    public static long lastClickTime;

    /**
     * Clears and refills devices on every call and returns that same list rather than a new one; a
     * node with no name gets the device_detail string.
     */
    public final List<DeviceItem> buildDeviceItems(List<ArgGateWayCandidateNode> source) {
        devices.clear();
        if (source != null &&  source.size() > 0) {
            for (ArgGateWayCandidateNode node : source) {
                DeviceItem item = new DeviceItem();
                item.deviceId = node.getDeviceId();
                item.name = TextUtils.isEmpty(node.getName())
                        ? getString(R.string.device_detail)
                        : node.getName() ;
                item.productKey = node.getProductKey();
                item.picUrl = node.getPicUrl();
                devices.add(item);
            }
        }
        return devices;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_485_add_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pairs with unregister in onDestroy; onEvent is only called between the two.
        EventBus.getDefault().register(this);
        // Restores state: "type" sets the static deviceType and "devicetype" sets connectType.
        if (savedInstanceState != null) {
            deviceType = savedInstanceState.getInt("type");
            gatewayId = savedInstanceState.getString("gatewayId");
            savedInstanceState.getString("productName");
            connectType = savedInstanceState.getInt("devicetype");
        }

        // Activity-scoped, so other fragments of the same activity that ask for this class get
        // this same instance.
        if (zigbeeViewModel == null) {
            zigbeeViewModel = new ViewModelProvider(getActivity()).get(Britetro_ZigbeeConnectViewModel.class);
        }

        deviceAdapter = new ZigbeeDeviceAdapter(getContext(), new AddDeviceListener() {
            @Override
            public void onAddDevice(DeviceItem device) {
                // Adds the device to the SDK device manager only if that manager does not already
                // know the id.
                if (ArgSessionManager.sharedInstance().getArgDeviceManager().getDevice(device.deviceId) == null) {
                    ArgDevice argDevice = new ArgDevice();
                    argDevice.setDeviceId(device.deviceId);
                    argDevice.setProductKey(device.productKey);
                    ArgSessionManager.sharedInstance().getArgDeviceManager().addDevice(argDevice);
                }
                boolean isZigbee =  deviceType  == 1;
                ArgCreateDevice argCreateDevice = new ArgCreateDevice();
                argCreateDevice.setDeviceId(device.deviceId);
                argCreateDevice.setCommonDevice(false);
                argCreateDevice.setHouseId(HouseManager.getInstance().currentHouseId);
                argCreateDevice.setName(device.name);
                argCreateDevice.setNodeType(isZigbee ? "1" : "0");
                argCreateDevice.setRoomId("");
                argCreateDevice.setToken("");
                argCreateDevice.setProtocolType(ArgCreateDevice.ProtocolType.ZIGBEE);
                // Gateway mode registers at once and reports through ZigbeeConnectResultCallback;
                // every other mode leaves naming and room choice to the selectRoom screen.
                if (isZigbee) {
                    zigbeeViewModel.deviceRegistration.reigsterDevice(argCreateDevice, new ApiCallbacks.ListenerCallback<>(new ZigbeeConnectResultCallback(zigbeeViewModel)));
                }else {
                    ARouter.getInstance().build("/device/selectRoom")
                            .withString("gatewayId", gatewayId)
                            .withString("deviceId", device.deviceId)
                            .withString("picUrl", device.picUrl)
                            .withString("name", device.name)
                            .withString("productKey", device.productKey)
                            .withInt("fromWhich",  connectType )
                            .withString("mType", "485")
                            .navigation(getActivity());
                }
            }
        });
        binding.rvDevices.setAdapter(deviceAdapter);
        // In non-gateway mode the count label and list visibility are set at once: with no items
        // the count shows 0 and the list is hidden.
        if (deviceType != 1){
            List<ArgGateWayCandidateNode> data = new ArrayList<>();
            if(buildDeviceItems(data) != null && buildDeviceItems(data).size() > 0 ) {
                deviceAdapter.refreshData(buildDeviceItems(data));
                binding.tvDeviceCount.setText(data.size() + "");
                binding.rvDevices.setVisibility(View.VISIBLE);
            } else {
                binding.tvDeviceCount.setText("0");
                binding.rvDevices.setVisibility(View.GONE);
            }
        }

        binding.onClickCompleteBtn.setOnClickListener(new ReturnHomeClickListener(this) );
    }

    @Override
    public void initView() {
        // Observes only the stream for the current mode: gateway configs for deviceType 1,
        // candidate nodes otherwise; each callback gets this fragment to update it.
        if (deviceType == 1)
        {
            zigbeeViewModel.gatewayConfigsLive.observe(this, result ->
                    result.dispatch(new Rs485AddDeviceCallback(this))
            );
        } else {
            zigbeeViewModel.candidateNodesLive.observe(this, result -> result.dispatch(new Rs485AddDeviceRefreshCallback(this)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 按设备ID同步设备名称和房间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceKeys keys) {
        // Runs on the main thread; it edits matching items in place and redraws from the same
        // devices list, and does nothing while that list is empty.
        if (devices.size() > 0) {
            for (Iterator iterator = devices.iterator(); iterator.hasNext(); ) {
                Britetro_485AddDeviceFragment.DeviceItem i = (Britetro_485AddDeviceFragment.DeviceItem) iterator.next();
                String mac = i.deviceId;
                String name = keys.deviceName;
                if (TextUtils.equals(mac, name)) {
                    i.name = keys.deviceMac;
                    i.roomName = keys.deviceId;
                }
            }
            deviceAdapter.refreshData(devices);
        }
    }

}
