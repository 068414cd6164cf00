/*
 * Shows a gateway detail result on the gateway detail screen, reaching the activity through the
 * held observer. On success it fills the node count, stores the gateway's deviceId and productKey
 * on the activity, shows its image, title and online state, and gives the child devices to the
 * nodes adapter. On failure it shows a toast, the default icon and the offline text. Both paths
 * give the adapter at least one item by adding an empty ArgDevice when there are no children.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_GatewayDetailActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;

import java.util.ArrayList;
import java.util.List;

import app.mvvm.result.ResultListenerAdapter;

public class GatewayDetailCallback extends ResultListenerAdapter {
    /**
     * Only the observer's activity field is used; every view and state change goes through
     * holder.activity.
     */
    public final Britetro_GatewayDetailActivity.GatewayDetailObserver holder;

    public GatewayDetailCallback(Britetro_GatewayDetailActivity.GatewayDetailObserver observer) {
        this.holder = observer;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ToastUtil.showShortToast(R.string.fail_to_load);
        holder.activity.binding.ivDeviceIcon.setImageResource(R.mipmap.ic_product_list_default);
        holder.activity.binding.tvDeviceOnlineStatus.setText(R.string.common_device_offline_status);
        List<ArgDevice> list = new ArrayList<>();
        // One empty ArgDevice keeps the node list non-empty after a failure, matching the
        // no-children case in onSuccess.
        list.add(new ArgDevice());
        holder.activity.nodesAdapter.setItems(list);
    }

    @Override
    public void onSuccess(Object entity) {
        ArgGateWayDetail gateWayDetail = (ArgGateWayDetail) entity;
        // A null detail changes nothing and leaves the views as they were.
        if (null != gateWayDetail) {
            // Writes the whole detail as JSON at error level under the tag "OkHttp".
            Log.e("OkHttp", "gateway data = " + JSON.toJSONString(gateWayDetail));
            // A null devices list shows "0"; for example, three children format
            // gateway_nodes_account with "3".
            holder.activity.binding.tvDeviceCount.setText(holder.activity.getString(R.string.gateway_nodes_account, ((null != gateWayDetail.getDevices()) ? (""+gateWayDetail.getDevices().size()) : "0")));
            holder.activity.gatewayDevice = gateWayDetail.getGateway();
            // The activity's deviceId and productKey are overwritten only when the detail includes
            // a gateway entry.
            if (null != holder.activity.gatewayDevice) {
                holder.activity.deviceId = holder.activity.gatewayDevice.getDeviceId();
                holder.activity.productKey = holder.activity.gatewayDevice.getProductKey();

                // 设备图片
                Glide.with(holder.activity).load(holder.activity.gatewayDevice.getImage()).into(holder.activity.binding.ivDeviceIcon);
                // 设备标题
                holder.activity.binding.tbToolbar.setTitle(holder.activity.gatewayDevice.getName());
                // 设备在线状态
                holder.activity.binding.tvDeviceOnlineStatus.setSelected(TextUtils.equals(holder.activity.gatewayDevice.getOnlineState(), "1"));
                // Online state "1" selects the online text; any other value, including null, shows
                // the offline text.
                holder.activity.binding.tvDeviceOnlineStatus.setText((TextUtils.equals(holder.activity.gatewayDevice.getOnlineState(), "1") ? R.string.common_device_online_status : R.string.common_device_offline_status));
                // The offline banner appears only for state "0", so a state that is neither "0"
                // nor "1" shows the offline text without the banner.
                holder.activity.binding.llOffline.setVisibility(TextUtils.equals(holder.activity.gatewayDevice.getOnlineState(), "0") ? View.VISIBLE : View.GONE);
            }

            List<ArgDevice> list = new ArrayList<>();
            if (null != gateWayDetail.getDevices()) {
                list.addAll(gateWayDetail.getDevices());
            }
            // A null or empty device list gets one empty ArgDevice. For example, two children give
            // a list of two, and zero children give a list of one.
            if (null == gateWayDetail.getDevices() || gateWayDetail.getDevices().size() == 0) {
                list.add(new ArgDevice());
            }
            holder.activity.nodesAdapter.setItems(list);
        }
    }
}
