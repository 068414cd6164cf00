/*
 * Handles a gateway list result for the device list screen. It shows either a gateway selection
 * dialog or an empty-case dialog, both hosted by the activity in the GatewayDialogCallback. Each
 * device model is copied field by field into an unselected GatewayItem. Failures are ignored.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity.GatewayDialogCallback;
import ai.solvovex.app.britetro.main.ui.home.Britetro_GatewayListAdapter.GatewayItem;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;

import app.mvvm.result.ResultListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceListGatewayCallback extends ResultListenerAdapter {
    public final GatewayDialogCallback gatewayDialogCallback;

    public DeviceListGatewayCallback(GatewayDialogCallback gatewayDialogCallback) {
        this.gatewayDialogCallback = gatewayDialogCallback;
    }

    @Override
    public void onSuccess(Object data) {
        List<Britetro_HomeDeviceModel> gatewayDevices = (List<Britetro_HomeDeviceModel>) data;
        // A null list and an empty list both take the no-gateway branch.
        if (gatewayDevices != null && gatewayDevices.size() != 0) {
            List<GatewayItem> gatewayItems = new ArrayList<>();
            for (Britetro_HomeDeviceModel device : gatewayDevices) {
                GatewayItem item = new GatewayItem();
                // Every item starts unselected, so the dialog opens with nothing chosen.
                item.selected = false;
                item.setDeviceHolderID(device.getDeviceHolderID())
                        .setIconUrl(device.getIconUrl())
                        .setRoomID(device.getRoomID())
                        .setRoomName(device.getRoomName())
                        .setProductKey(device.getProductKey())
                        .setNodeType(device.getNodeType())
                        .setDeviceName(device.getDeviceName())
                        .setOnline(device.isOnline())
                        .setDeviceID(device.getDeviceID());
                gatewayItems.add(item);
            }

            // Mode 9 gets the item list and a GatewayDeviceSelectListener built with this
            // callback, so a pick can reach gatewayDialogCallback.
            CommonDialog<List<GatewayItem>> dialog = new CommonDialog<>(gatewayItems,
                    9, gatewayDialogCallback.activity,
                    new GatewayDeviceSelectListener(this));
            dialog.show(gatewayDialogCallback.activity.getSupportFragmentManager(), "gatelistDialog");
        } else {
            // Mode 10 gets no data and no listener, and is shown under a different fragment tag.
            CommonDialog<GatewayItem> dialog = new CommonDialog<>(null,
                    10, gatewayDialogCallback.activity, null);
            dialog.show(gatewayDialogCallback.activity.getSupportFragmentManager(), "noGatewayDialog");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }
}
