/*
 * Sends an identify property to the device behind a row in the multi-select room list when
 * clicked. The row's adapter index selects an ArgDevice in the view model's argDevices. The
 * property JSON goes out through modifyDevicePropertys, with a DeviceFindCallback bound to the
 * view model. Nothing is sent when the item listener is missing, the index is past the list's end,
 * or the device id is empty.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleMultiSelectRoomAdapter;

import android.text.TextUtils;
import android.view.View;

import app.device.api.ApiCallbacks;
import app.device.setup.DeviceFindCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentifyDeviceClickListener implements View.OnClickListener {
    public final BleMultiSelectRoomAdapter adapter;
    public final BleDeviceModel device;

    public IdentifyDeviceClickListener(BleMultiSelectRoomAdapter adapter, BleDeviceModel device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        BleDeviceModel model = this.device;
        BleMultiSelectRoomAdapter.ItemActionListener listener = adapter.itemListener;
        if (listener != null) {
            int i = adapter.getItemPosition(model);
            Britetro_BleDeviceViewModel vm =
                    ((Britetro_MultiSelectRoomFragment.DeviceItemActionListener) listener).fragment.bleDeviceViewModel;
            String deviceId = null;
            List<ArgDevice> devices = vm.argDevices;
            // A null list or an index past its end leaves deviceId null, which the empty check
            // below treats the same as a device with no id.
            if (devices != null && devices.size() > i) {
                deviceId = vm.argDevices.get(i).getDeviceId();
            }
            if (!TextUtils.isEmpty(deviceId)) {
                // 发送识灯命令
                ArgDevice device = vm.argDevices.get(i);
                if (device != null) {
                    JSONObject property = new JSONObject();
                    try {
                        property.put("identify", "00");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    device.modifyDevicePropertys(property.toString(),
                            new ApiCallbacks.ListenerCallback<>(new DeviceFindCallback(vm)));
                }
            }
        }
    }
}
