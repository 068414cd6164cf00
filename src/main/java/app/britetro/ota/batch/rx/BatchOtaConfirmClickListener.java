/*
 * Handles the batch upgrade screen's main button, branching on the list adapter's mode. In mode 0
 * it checks the selection, Bluetooth state and device count before asking the activity to confirm
 * a start. In mode 1 the button's current label decides between stopping the running upgrade and
 * retrying. A retry resets status 2 entries to 0, asks the view model to upgrade from the first
 * device in status 2 or 0, and switches the button and title back to the running state.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.android.mesh.utils.Utils;
import ai.solvovex.app.britetro.databinding.ActivityBatchOtaBinding;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaListAdapter;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.mesh.provision.BleManagerHolder;

import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import java.util.List;

public final class BatchOtaConfirmClickListener implements View.OnClickListener {
    public final BatchOtaActivity activity;

    public BatchOtaConfirmClickListener(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BatchOtaListAdapter adapter = activity.adapter;
        // Mode values other than 0 and 1 match neither branch, so the click does nothing.
        if (adapter.mode == 0) {
            List<BatchDeviceOtaModel> checkedList = adapter.getCheckedModels();
            if (checkedList.isEmpty()) {
                ToastUtil.showShortToast(R.string.batch_ota_select_device_tips);
            } else {
                if (!Utils.isBleEnabled()) {
                    activity.showOpenBleDialog();
                } else {
                    // Selections of 50 or more get a warning dialog instead of the start
                    // confirmation: 49 checked devices go straight to confirmation, while 50 show
                    // the too-many-devices dialog.
                    if (checkedList.size() >= 50) {
                        CommonDialog dialog = new CommonDialog(
                                activity.getString(R.string.batch_ota_too_many_device_tips),
                                "too_many_device",
                                1,
                                activity,
                                new TooManyDeviceListener(activity)
                        );
                        // The setup listener is attached before show, so it is in place when the
                        // dialog view is created.
                        dialog.viewCreatedListener = new BatchOtaTooManyDialogSetup(dialog);
                        dialog.show(activity.getSupportFragmentManager(), "too_many_device");
                    } else {
                        activity.showStartConfirmDialog();
                    }
                }
            }
        } else if (adapter.mode == 1) {
            ActivityBatchOtaBinding binding = activity.binding;
            // The button label doubles as state: while it reads the stop-upgrade text the tap
            // opens the stop dialog, and any other label means retry.
            if (TextUtils.equals(binding.btnConfirm.getText().toString(),
                    activity.getString(R.string.action_stop_ota))) {
                // 停止
                activity.showStopDialog(false);
            } else {
                // 重试
                boolean hasFailure = false;
                List<BatchDeviceOtaModel> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    BatchDeviceOtaModel model = data.get(i);
                    if (model.getStatus() == 2) {
                        model.setStatus(0);
                        hasFailure = true;
                    }
                }

                // A full refresh is requested only when at least one entry actually changed.
                if (hasFailure) {
                    adapter.notifyDataSetChanged();
                }

                if (!BleManagerHolder.Holder.INSTANCE.isBluetoothEnabled()) {
                    activity.showOpenBleDialog();
                } else {
                    BatchOtaViewModel viewModel = activity.viewModel;
                    boolean hasRetry = false;
                    // start again from the first device that is pending or was reset above
                    if (viewModel.devices != null && !viewModel.devices.isEmpty()) {
                        for (int i = 0; i < viewModel.devices.size(); i++) {
                            BatchDeviceOtaModel model = viewModel.devices.get(i);
                            if (model.getStatus() == 2 || model.getStatus() == 0) {
                                viewModel.upgradeFrom(i);
                                hasRetry = true;
                                break;
                            }
                        }
                    }
                    // If no device is in status 2 or 0, for example only statuses 3 and 4, nothing
                    // restarts and the button, cancel control and title stay as they were.
                    if (hasRetry) {
                        binding.btnConfirm.setText(R.string.action_stop_ota);
                        binding.btnCancel.setVisibility(View.GONE);
                        activity.tvTitle.setText(R.string.batch_ota_processing);
                    }
                }
            }
        }
    }
}
