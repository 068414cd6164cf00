/*
 * Handles a pick in one provisioned device's room list. The device row is fixed when the listener
 * is made, and the index of the picked entry arrives with the click. The fragment is reached
 * through the adapter's edit listener. An entry with an empty room id opens a create-room dialog,
 * while an entry with a room id binds the device to that room through the view model. Low-power
 * remote controls whose stored version passes AppUtils.isVersionAbove103 post a loading state and
 * use their own BleDeviceRoomCallback; other devices use the fragment's meshCallback.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ProvisionSuccessAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.mvvm.result.Result2;
import app.device.setup.BleDeviceRoomCallback;
import app.britetro.configuration.listeners.MeshNameDialogListener;
import app.britetro.configuration.listeners.MeshProvisionAdapterListener;
import app.britetro.configuration.listeners.MeshRoomCreateDialogListener;
import app.britetro.callbacks.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class RoomSelectItemClickListener implements OnItemClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public RoomSelectItemClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProvisionSuccessAdapter.EditListener editListener = adapter.editListener;
        if (editListener != null) {
            Britetro_MeshDeviceListSelectFragment fragment = ((MeshProvisionAdapterListener) editListener).fragment;
            // position selects the device in argDeviceModels, and i selects the picked entry in
            // that device's room list.
            Britetro_HomeRoomModel targetRoom = fragment.viewModel11.argDeviceModels.get(position).getHomeRoomModelList().get(i);
            // An entry without a room id cannot be bound, so it leads to room creation instead,
            // with a dialog that starts with empty text.
            if (TextUtils.isEmpty(targetRoom.getRoomID())) {
                String msg = fragment.getString(R.string.new_room_title);
                CommonDialog groupNameDialog = new CommonDialog<>(msg, "",
                        2,
                        fragment.getActivity(), new MeshRoomCreateDialogListener(fragment));
                MeshNameDialogListener listItem = new MeshNameDialogListener(groupNameDialog);
                // Set before show, so the hook is in place when the dialog's view is created.
                groupNameDialog.viewCreatedListener = listItem;
                groupNameDialog.show(fragment.getActivity().getSupportFragmentManager(), "addRoom");
                // The dialog is kept on the fragment in warningDialog.
                fragment.warningDialog = groupNameDialog;
            } else {
                // argDevices is indexed by the same position as argDeviceModels, so the two
                // lists must stay aligned.
                ArgDevice argDevice = fragment.viewModel11.argDevices.get(position);
                // All three checks must pass for the device to take the separate callback path.
                // Any other device takes the plain bind in the else branch.
                if (argDevice.isLowPowerDevice() && argDevice.isRemoteControl()
                        && AppUtils.isVersionAbove103(fragment.viewModel11.deviceVersions.get(argDevice.getDeviceId()))) {
                    Britetro_BleDeviceViewModel viewModel = fragment.viewModel11;
                    String roomID = targetRoom.getRoomID();
                    // The loading state is posted before the bind starts, so changeRoomLiveData
                    // observers get it ahead of the callback's outcome.
                    viewModel.changeRoomLiveData.postValue(Result2.loading());
                    viewModel.bindGroupDevice(argDevice, roomID, new BleDeviceRoomCallback(viewModel, true, argDevice, roomID));
                } else {
                    // 将设备添加到房间
                    fragment.viewModel11.bindGroupDevice(argDevice, targetRoom.getRoomID(), fragment.meshCallback);
                }
            }
        }
    }
}
