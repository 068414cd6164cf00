/*
 * Lists Zigbee items that can be added: either gateways that were just set up, or candidate child
 * nodes found under a gateway, depending on the static addType. The items come from an
 * activity-scoped Britetro_ZigbeeConnectViewModel and are turned into DeviceItem rows for a
 * ListView adapter. Tapping add registers the device with the session's device manager if it is
 * not already known, then either registers a gateway through the view model or opens room
 * selection for a child device and closes the activity. A shared static timestamp drops repeated
 * taps.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.databinding.FragmentZigbeeAddDeviceBinding;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.mvvm.result.Result2;
import app.device.setup.ZigbeeConnectResultCallback;
import app.britetro.configuration.listeners.ZigbeeAddDeviceCallback;
import app.britetro.configuration.listeners.ZigbeeAddDeviceRefreshCallback;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

//Zigbee添加设备
public class Britetro_ZigbeeAddDeviceFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentZigbeeAddDeviceBinding> {

    /**
     * Static, so the value survives across instances and can be read by the static adapter when it
     * chooses the error icon in getView.
     */
    public static int addType;//0代表子设备，1代表网关
    public int deviceType = 0;//代表想要配置的设备的类型
    public Britetro_ZigbeeConnectViewModel connectViewModel;
    public ZigbeeDeviceAdapter deviceAdapter;
    public String gatewayId;
    /**
     * Static and shared by every adapter row, so a tap on any row counts toward the 800 ms window
     * for all rows.
     */
    public static long lastClickTime;

    public static class DeviceItem {
        public String deviceId;
        public String name;
        public String picUrl;
        public String productKey;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The mode, gateway id and device type are read only when a bundle is given; otherwise
            // the earlier static addType and the defaults stay in place.
            addType = savedInstanceState.getInt("type");
            gatewayId = savedInstanceState.getString("gatewayId");
            savedInstanceState.getString("productName");
            deviceType = savedInstanceState.getInt("devicetype");
        }


        if (connectViewModel == null) {
            // The view model is created only once per fragment instance and is scoped to the
            // activity, so the candidate and gateway lists set by earlier screens are visible
            // here.
            connectViewModel = new ViewModelProvider(getActivity()).get(Britetro_ZigbeeConnectViewModel.class);
        }


        deviceAdapter = new ZigbeeDeviceAdapter(getContext(), new AddDeviceListener() {
            @Override
            public void onAddclick(DeviceItem item) {
                // A device missing from the session's device manager is added as a bare ArgDevice
                // with only its id and product key, so later lookups by id find it.
                if (ArgSessionManager.sharedInstance().getArgDeviceManager().getDevice(item.deviceId) == null) {
                    ArgDevice argDevice = new ArgDevice();
                    argDevice.setDeviceId(item.deviceId);
                    argDevice.setProductKey(item.productKey);
                    ArgSessionManager.sharedInstance().getArgDeviceManager().addDevice(argDevice);
                }

                createDevice(item, addType == 1);
            }
        });
        // The adapter is attached here, in initData, so the binding must already exist by the time
        // initData runs.
        binding.rvDevices.setAdapter(deviceAdapter);
        // In child mode the candidate nodes already held by the view model are shown at once;
        // gateway mode fills the list only from gatewayConfigsLive in initView.
        if (addType != 1) {
            List<ArgGateWayCandidateNode> data = connectViewModel.candidateNodes;
            convertCandidateNodes(data);
            if (convertCandidateNodes(data).size() > 0) {
                deviceAdapter.refreshData(convertCandidateNodes(data));
                //第一次检索完网关下所有设备的时候应该做的ui刷新操作
                binding.tvDeviceCount.setText("" + data.size());
                binding.rvDevices.setVisibility(View.VISIBLE);
            } else {
                binding.tvDeviceCount.setText("0");
                binding.rvDevices.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {
        // Only one LiveData is observed, chosen by addType; each result is passed to a callback
        // object that holds this fragment.
        if (addType == 1) {
            //显示刚才添加成功的网关
            connectViewModel.gatewayConfigsLive.observe(this, (new Observer<Result2>() {
                @Override
                public void onChanged(Result2 listResult) {
                    listResult.dispatch(new ZigbeeAddDeviceCallback(Britetro_ZigbeeAddDeviceFragment.this));
                }

            }));
        } else {
            //显示刚才添加的设备
            connectViewModel.candidateNodesLive.observe(this, (new Observer<Result2>() {
                @Override
                public void onChanged(Result2 listResult) {
                    listResult.dispatch(new ZigbeeAddDeviceRefreshCallback(Britetro_ZigbeeAddDeviceFragment.this));
                }
            }));
        }
    }

    // 将网关配网列表转换为显示模型
    public static List<DeviceItem> convertGatewayConfigs(Britetro_ZigbeeAddDeviceFragment zigbeeAddDeviceFragment, List<Britetro_ZigbeeConnectViewModel.ArgGatewayConfig> data) {
        List<DeviceItem> devices = new ArrayList<>();
        // A null list gives an empty result; a missing gateway model is shown as the literal name
        // "gateway", and picUrl is always empty.
        if (data != null) {
            for (Britetro_ZigbeeConnectViewModel.ArgGatewayConfig config : data) {
                DeviceItem item = new DeviceItem();
                item.deviceId = config.getGatewayId();
                item.name = TextUtils.isEmpty(config.getGatewayModel()) ? "gateway" : config.getGatewayModel();
                item.picUrl = "";
                item.productKey = config.getProductKey();
                devices.add(item);
            }
        }
        return devices;
    }

    public final List<DeviceItem> convertCandidateNodes(List<ArgGateWayCandidateNode> data) {
        List<DeviceItem> devices = new ArrayList<>();
        // Null or empty input gives an empty list; a node without a name gets the device_detail
        // string resource instead.
        if (data != null && data.size() > 0) {
            for (ArgGateWayCandidateNode config : data) {
                DeviceItem item = new DeviceItem();
                item.deviceId = config.getDeviceId();
                item.name = TextUtils.isEmpty(config.getName()) ? getString(R.string.device_detail) : config.getName();
                item.productKey = config.getProductKey();
                item.picUrl = config.getPicUrl();
                devices.add(item);
            }
        }
        return devices;
    }

    private void createDevice(DeviceItem item, boolean isGateWay) {
        // The request is built with the current house id, an empty room id and an empty token, and
        // is marked as Zigbee and not common.
        ArgCreateDevice device = new ArgCreateDevice();
        device.setDeviceId(item.deviceId);
        device.setCommonDevice(false);
        device.setHouseId(HouseManager.getInstance().currentHouseId);
        device.setName(item.name);
        // The node type is sent as the string "1" for a gateway and "0" for a child node.
        device.setNodeType(isGateWay ? "1" : "0");
        device.setRoomId("");
        device.setToken("");
        device.setProtocolType(ArgCreateDevice.ProtocolType.ZIGBEE);

        if (isGateWay) {
            // A gateway is registered right away, and the result goes to
            // ZigbeeConnectResultCallback through the view model.
            connectViewModel.deviceRegistration.reigsterDevice(device, new ApiCallbacks.ListenerCallback<>(new ZigbeeConnectResultCallback(connectViewModel)));
        } else {
            // A child device is not registered here; its id, name, picture, product key and the
            // deviceType (as fromWhich) go to the room selection route instead.
            ARouter.getInstance().build("/device/selectRoom").withString("gatewayId", gatewayId)
                    .withString("deviceId", item.deviceId)
                    .withString("picUrl", item.picUrl)
                    .withString("name", item.name)
                    .withString("productKey", item.productKey)
                    .withInt("fromWhich", deviceType)
                    .navigation();

            // The activity is finished right after navigation, so this screen is not left behind
            // the room selection screen.
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zigbee_add_device;
    }

    public static class ZigbeeDeviceAdapter extends BaseAdapter {


        private Context mContext;
        private AddDeviceListener mAddDeviceListerner;

        private List<DeviceItem> list;

        public ZigbeeDeviceAdapter(Context context, AddDeviceListener addDeviceListerner) {
            list = new ArrayList<>();
            mContext = context;
            mAddDeviceListerner = addDeviceListerner;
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
            // Row ids are just positions, so an id stays with a position and not with a device.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceViewHolder viewHolder = null;
            View view = convertView;
            // A new row is inflated only when there is no view to reuse; its holder is kept in the
            // view tag so later binds skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_zigbee_device_add, parent, false);
                viewHolder = new DeviceViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (DeviceViewHolder) view.getTag();
            }
            DeviceItem item = list.get(position);
            ((RequestBuilder) Glide.with(mContext).load(item.picUrl).error(addType == 1 ? R.mipmap.ic_gateway_default : R.mipmap.ic_product_list_default)).into(viewHolder.icon);
            if (!TextUtils.isEmpty(item.name)) {
                viewHolder.nameText.setText(item.name);
            }
            // The listener is set again on each bind, so a reused row always acts on the item now
            // at its position.
            viewHolder.addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mAddDeviceListerner != null) {

                        // 800ms 内的重复点击不处理
                        long currentTime = System.currentTimeMillis();
                        boolean shouldAction = (currentTime - lastClickTime) >= 800;
                        // The timestamp is updated even for an ignored tap. Example: taps at 1000,
                        // 1500 and 2200 ms run only the first, because each later tap is less than
                        // 800 ms after the one before it.
                        lastClickTime = currentTime;
                        if (shouldAction) {
                            mAddDeviceListerner.onAddclick(item);
                        }

                    }
                }
            });
            return view;
        }

        public class DeviceViewHolder {
            public ImageView icon;
            public TextView nameText;
            public ImageView addButton;

            public DeviceViewHolder(View convertView) {
                icon = (ImageView) convertView.findViewById(R.id.iv_device_icon);
                nameText = (TextView) convertView.findViewById(R.id.tv_device_name);
                addButton = (ImageView) convertView.findViewById(R.id.iv_device_add);
            }
        }

        public void refreshData(List<DeviceItem> data) {
            // The given list itself is stored, not a copy, and the whole ListView is then redrawn.
            list = data;
            notifyDataSetChanged();
        }

    }

    public interface AddDeviceListener {

        void onAddclick(DeviceItem item);
    }
}
