/*
 * Opens a rename dialog for a provisioned device row in the mesh device list. The fragment is
 * reached through the adapter's room-select listener. The model at the fixed position is read from
 * the fragment's view model, and its stored name, or its BLE name when that is empty, presets the
 * dialog. A MeshPasswordListener gets the result together with that position. A NameDialogSetter
 * is set as the view-created hook before show, and the dialog is kept on the fragment in
 * confirmDialog.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.britetro.configuration.listeners.MeshPasswordListener;
import app.britetro.configuration.listeners.MeshProvisionSuccessListener;
import app.britetro.configuration.listeners.NameDialogSetter;

public final class EditNameClickListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public EditNameClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ProvisionSuccessAdapter.RoomSelectListener roomSelectListener = adapter.roomSelectListener;
        // A null room-select listener makes the click a no-op, since the fragment is reached only
        // through it.
        if (roomSelectListener != null) {
            Britetro_MeshDeviceListSelectFragment fragment = ((MeshProvisionSuccessListener) roomSelectListener).fragment;
            // position must still be valid in argDeviceModels when clicked. A row removed since
            // binding makes get throw.
            BleDeviceModel bleDeviceModel = fragment.viewModel11.argDeviceModels.get(position);
            String deviceName = bleDeviceModel.getDeviceName();
            // When the stored name is empty, the device's BLE name becomes the dialog's preset
            // text.
            String editeText = TextUtils.isEmpty(deviceName) ?
                    bleDeviceModel.getDevice().getName()
                    : deviceName;
            String msg = fragment.getString(R.string.edit_name);
            // 作为修改设备名称的弹框
            CommonDialog nameDialog = new CommonDialog<>(msg, editeText,
                    2,
                    fragment.getActivity(), new MeshPasswordListener(fragment, position));
            NameDialogSetter listItem = new NameDialogSetter(nameDialog);
            // Assigned before show, so the hook exists when the dialog's view is created.
            nameDialog.viewCreatedListener = listItem;
            nameDialog.show(fragment.getActivity().getSupportFragmentManager(), "editDeviceName");
            fragment.confirmDialog = nameDialog;
        }
    }
}
