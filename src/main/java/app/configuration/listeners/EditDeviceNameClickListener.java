/*
 * Opens a rename dialog for a device row in the multi-select room list. The click looks up the
 * row's index in the adapter, reads the model at that index from the fragment's view model, and
 * presets the dialog with its name. A RoomSelectDialogListener receives the dialog result along
 * with that index. A RoomNameDialogListener is set as the dialog's view-created hook before show,
 * and the dialog is kept on the fragment in commonDialog.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.BleMultiSelectRoomAdapter;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.britetro.configuration.listeners.RoomNameDialogListener;
import app.britetro.configuration.listeners.RoomSelectDialogListener;

public final class EditDeviceNameClickListener implements View.OnClickListener {
    public final BleMultiSelectRoomAdapter adapter;
    public final BleDeviceModel device;

    public EditDeviceNameClickListener(BleMultiSelectRoomAdapter adapter, BleDeviceModel device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        BleMultiSelectRoomAdapter.ItemActionListener listener = adapter.itemListener;
        // Without an item listener the click does nothing, because the fragment is only reachable
        // through it.
        if (listener != null) {
            int i = adapter.getItemPosition(device);
            Britetro_MultiSelectRoomFragment fragment =
                    ((Britetro_MultiSelectRoomFragment.DeviceItemActionListener) listener).fragment;
            // The adapter index is used on argDeviceModels, so the rows must follow that list's
            // order.
            BleDeviceModel currDevice = fragment.bleDeviceViewModel.argDeviceModels.get(i);
            // When the stored name is empty, the device's BLE name becomes the dialog's preset
            // text.
            String deviceName = TextUtils.isEmpty(currDevice.getDeviceName()) ?
                    currDevice.getDevice().getName() :
                    currDevice.getDeviceName();
            String msg = fragment.getString(R.string.edit_name);
            // 更改设备名称
            CommonDialog groupNameDialog = new CommonDialog<>(msg, deviceName,
                    2,
                    fragment.getActivity(), new RoomSelectDialogListener(fragment, i));
            RoomNameDialogListener listItem = new RoomNameDialogListener(groupNameDialog);
            // Assigned before show, so the hook is already in place when the dialog builds its
            // view.
            groupNameDialog.viewCreatedListener = listItem;
            groupNameDialog.show(fragment.getActivity().getSupportFragmentManager(), "editDeviceName");
            fragment.commonDialog = groupNameDialog;
        }
    }
}
