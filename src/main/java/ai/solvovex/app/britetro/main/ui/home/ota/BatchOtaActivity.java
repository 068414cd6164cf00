/*
 * Lets the user pick devices in one room for a batch firmware upgrade, then shows each picked
 * device's upgrade status and progress. The device list is loaded on the io scheduler, comes back
 * through the view model's deviceListLiveData, and is shown by BatchOtaListAdapter under one
 * header row. adapter.mode is the shared switch: 0 means checkbox selection, and confirming sets
 * it to 1, which shows status rows. Each model's status int is changed both here and by the view
 * model, and viewModel.otaRunning decides whether back presses and Bluetooth-off events pause the
 * run. Pausing, stopping and finishing are confirmed through CommonDialog callbacks that compare
 * the result with the dialog's tag string.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import app.britetro.ota.batch.rx.BatchOtaCancelDialogSetup;
import app.britetro.ota.batch.rx.BatchOtaConfirmClickListener;
import app.britetro.ota.batch.rx.BatchOtaBackClickListener;
import app.britetro.ota.batch.rx.BatchOtaProgressObserver;
import app.britetro.ota.batch.rx.BatchOtaStopDialogListener;
import app.britetro.ota.batch.rx.BatchOtaStopDialogSetup;
import app.britetro.ota.batch.rx.BatchOtaToggleClickListener;
import app.britetro.ota.batch.rx.DeviceOtaListSubscriber;
import app.britetro.ota.batch.rx.DeviceOtaStatusObserver;
import app.britetro.ota.batch.rx.OtaFinishDialogListener;
import app.britetro.ota.batch.rx.OtaFinishDialogSetup;
import app.britetro.ota.batch.rx.OtaListConsumer;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.log.AppLogger;

import ai.solvovex.app.britetro.databinding.ActivityBatchOtaBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.callbacks.AppUtils;

import app.mesh.group.MeshController;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

/**
 * 升级列表
 */
@Route(path = "/device/batch/update")
public class BatchOtaActivity extends BoneImmersiveMvvmActivity<BatchOtaViewModel, ActivityBatchOtaBinding> {

    /**
     * Filled from the intent extra of the same name when ARouter.inject runs in initData.
     */
    @Autowired
    public String roomId;

    @Autowired
    public String roomName;

    /**
     * Built in initView; pauseOta, the count helpers and the dialogs all read it without a null
     * check.
     */
    public BatchOtaListAdapter adapter;

    /**
     * Both point into the list header inflated in initView, so they are only set once initView has
     * run.
     */
    public TextView tvOtaCount;
    public TextView tvTitle;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Upper bound on checked devices, used by both the select-all toggle and single-row taps.
     */
    private static final int CHECKED_COUNT_LIMIT = 20;
    /**
     * Used as the header-row offset when mapping data positions to adapter positions, and as the
     * value of adapter.mode after confirming.
     */
    private static final int INT_ONE = 1;

    /**
     * Both the running and the idle state hide the toolbar's right option, so select-all is not
     * offered again once an upgrade has been started.
     */
    public static void updateConfirmButton(BatchOtaActivity batchOtaActivity, boolean isOtaRunning) {
        batchOtaActivity.binding.btnConfirm.setText(batchOtaActivity.getString(isOtaRunning ? R.string.action_stop_ota : R.string.batch_ota));
        batchOtaActivity.binding.tbToolbar.hideRightOption();
    }

    /**
     * 停止升级，并将等待中和升级中的设备置为暂停
     */
    public static void pauseOta(BatchOtaActivity batchOtaActivity) {
        // Rows in status 0 or 1 become status 2, and other statuses are kept: for example [3, 1,
        // 0] becomes [3, 2, 2]. The list is only redrawn when at least one row changed.
        batchOtaActivity.viewModel.stopOta();
        BatchOtaListAdapter deviceListAdapter = batchOtaActivity.adapter;
        List<BatchDeviceOtaModel> deviceList = deviceListAdapter.getData();
        boolean changed = false;
        for (int i = 0; i < deviceList.size(); i++) {
            BatchDeviceOtaModel deviceModel = deviceList.get(i);
            if (deviceModel.getStatus() == 1 || deviceModel.getStatus() == 0) {
                deviceModel.setStatus(2);
                changed = true;
            }
        }
        if (changed) {
            deviceListAdapter.notifyDataSetChanged();
        }
        batchOtaActivity.tvTitle.setText(R.string.batch_ota_pause);
    }

    public static void updateCountText(BatchOtaActivity batchOtaActivity, int checkedCount) {
        // getItemCount includes the header row, so 1 is taken off. For example, 5 checked out of
        // 12 devices gives an item count of 13 and the text "5/12".
        batchOtaActivity.tvOtaCount.setText(String.format("%d/%d", checkedCount, batchOtaActivity.adapter.getItemCount() - 1));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new BatchOtaBackClickListener(this));
        binding.tbToolbar.setTitle(String.format(getString(R.string.title_room_device_update), roomName));
        binding.tbToolbar.hideRightOption();
        // Hidden until the list observer gets a non-empty list.
        binding.btnConfirm.setVisibility(View.GONE);
        binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BatchDeviceOtaModel> deviceList = adapter.getData();
                boolean checkAllState = false;
                if (!deviceList.isEmpty()) {
                    int checkedCount = 0;
                    for (BatchDeviceOtaModel deviceModel : deviceList) {
                        if (deviceModel.isChecked()) {
                            checkedCount++;
                        }
                    }
                    // Selects, unless every row is already checked, or at least 20 are checked out
                    // of more than 20 rows; in those cases it clears. For example, 10 rows with 3
                    // checked become all checked, 10 of 10 clear, and 20 of 25 clear.
                    checkAllState = !(checkedCount == deviceList.size() || checkedCount >= CHECKED_COUNT_LIMIT && deviceList.size() > CHECKED_COUNT_LIMIT);
                    int checked = 0;
                    for (BatchDeviceOtaModel deviceModel : deviceList) {
                        // checked++ compares before incrementing, so indices 0 to 19 are set and
                        // every later row is cleared. For example, 30 unchecked devices become
                        // "20/30".
                        deviceModel.setChecked(checkAllState && checked++ < CHECKED_COUNT_LIMIT);
                    }

                    adapter.notifyDataSetChanged();
                }
                // The option text names the next action: after selecting it offers cancel-all,
                // after clearing it offers select-all.
                binding.tbToolbar.setOptionText(getString(checkAllState ? R.string.action_cancel_all : R.string.action_select_all));
                updateCountText(BatchOtaActivity.this, checkAllState ? adapter.getCheckedCount() : 0);
            }
        });

        binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeviceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull android.view.View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every row, including the header.
                outRect.bottom = AppUtils.dpToPx(BatchOtaActivity.this, 10f);
            }
        });

        adapter = new BatchOtaListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position) {
                //判断处于待选择状态
                BatchOtaListAdapter deviceListAdapter = BatchOtaActivity.this.adapter;
                // Taps only toggle rows in selection mode; in status mode they are ignored.
                if (deviceListAdapter.mode == 0) {
                    BatchDeviceOtaModel deviceModel = deviceListAdapter.getData().get(position);
                    boolean checked = !deviceModel.isChecked();
                    // Unchecking is never blocked. Only a new check is refused when the current
                    // checked count has reached 20.
                    if (checked && BatchOtaActivity.this.adapter.getCheckedCount() >= CHECKED_COUNT_LIMIT) {
                        return;
                    }
                    // The mesh send happens only when the toggle is allowed, and it happens for
                    // both checking and unchecking.
                    MeshController.InstanceHolder.instance.send(deviceModel.getMeshAddress(), 0x8005, "", false);
                    deviceModel.setChecked(checked);
                    updateCountText(BatchOtaActivity.this, BatchOtaActivity.this.adapter.getCheckedCount());
                    // Adapter positions are one higher than data positions because of the header.
                    deviceListAdapter.notifyItemChanged(position + INT_ONE);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_status) {
                    BatchDeviceOtaModel deviceModel = BatchOtaActivity.this.adapter.getData().get(position);
                    // Status 1 stops the whole run, marks this row as 2, and starts the next data
                    // row if there is one. Status 0 or 2 starts this row. Statuses 3 and 4 do
                    // nothing.
                    if (deviceModel.getStatus() == 1) {
                        //停止当前设备的升级操作，开始升级下一设备
                        viewModel.stopOta();
                        deviceModel.setStatus(2);
                        BatchOtaActivity.this.adapter.notifyItemChanged(position + INT_ONE);

                        //开始下一设备的升级操作
                        if (position + INT_ONE < BatchOtaActivity.this.adapter.getItemCount() - 1) {
                            viewModel.startOta(BatchOtaActivity.this.adapter.getItem(position + INT_ONE));
                        }

                    } else if (deviceModel.getStatus() == 2) {
                        //启动当前设备的升级操作
                        viewModel.startOta(deviceModel);
                    } else if (deviceModel.getStatus() == 0) {
                        viewModel.startOta(deviceModel);
                    }
                }
            }
        });

        // Inflated with no parent, so its width and height come from the RecyclerView's default
        // layout params rather than from the layout's own.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_batch_ota_list_header, null);
        tvOtaCount = header.findViewById(R.id.tv_ota_count);
        tvTitle = header.findViewById(R.id.tv_title);
        adapter.addHeaderView(header);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_batch_ota, null);
        adapter.setEmptyView(emptyView);

        binding.rvDeviceList.setAdapter(adapter);
        viewModel.deviceListLiveData.observe(this, new Observer<List<BatchDeviceOtaModel>>() {
            @Override
            public void onChanged(List<BatchDeviceOtaModel> deviceOtaModels) {
                // Replaces the whole list. The confirm button and select-all option appear only
                // for a non-empty list; an empty list leaves them as they were.
                adapter.setList(deviceOtaModels);
                if (!deviceOtaModels.isEmpty()) {
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    binding.tbToolbar.showRightOption();
                }
                // The counter restarts at 0/n on every delivery, whatever checked flags the models
                // carry.
                updateCountText(BatchOtaActivity.this, 0);
            }
        });
        DeviceOtaListSubscriber listSubscriber = new DeviceOtaListSubscriber(viewModel, roomId);
        // Loading runs on the io scheduler, and the disposable goes into the view model's
        // disposables so it is disposed along with them.
        Disposable disposable = new ObservableCreate<>(listSubscriber).subscribeOn(Schedulers.io()).subscribe(new OtaListConsumer(viewModel));
        viewModel.disposables.add(disposable);
        binding.btnCancel.setOnClickListener(new BatchOtaToggleClickListener(this));
        binding.btnConfirm.setOnClickListener(new BatchOtaConfirmClickListener(this));

        viewModel.messageLiveData.observe(this, new DeviceOtaStatusObserver(this));
        viewModel.finishedLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finished) {
                // The success count is the number of rows in status 3 in the current
                // (checked-only) list.
                String message = String.format(getString(R.string.batch_ota_finish_tips), roomName, BatchOtaActivity.this.adapter.getSuccessCount());
                CommonDialog finishDialog = new CommonDialog(message, "ota_finish", 1, BatchOtaActivity.this,
                        new OtaFinishDialogListener(BatchOtaActivity.this));
                finishDialog.viewCreatedListener = new OtaFinishDialogSetup(BatchOtaActivity.this, finishDialog, message);
                finishDialog.show(getSupportFragmentManager(), "ota_finish");
            }
        });

        viewModel.progressLiveData.observe(this, new BatchOtaProgressObserver(this));
    }

    /**
     * 显示开始升级的提醒
     */
    public final void showStartConfirmDialog() {
        CommonDialog confirmDialog = new CommonDialog(getString(R.string.batch_ota_bluetooth_open_tips), "confirm_start", 1,
                BatchOtaActivity.this, new CommonDialog.ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The callback fires with other results too, so nothing happens unless the result
                // equals this dialog's tag.
                if ("confirm_start".equals(result)) {// 可以发起升级操作了
                    //进入二期已选列表状态列表
                    adapter.mode = INT_ONE;
                    List<BatchDeviceOtaModel> checkedDevices = adapter.getCheckedModels();
                    for (BatchDeviceOtaModel deviceModel : checkedDevices) {
                        deviceModel.setStatus(0);
                    }
                    adapter.setList(checkedDevices);
                    adapter.notifyDataSetChanged();
                    if (!checkedDevices.isEmpty()) {
                        AppLogger.log("startBatchOta === ");
                        // The view model walks devices from currentIndex, so both are set before
                        // the first device starts.
                        viewModel.devices = checkedDevices;
                        viewModel.currentIndex = 0;
                        viewModel.upgradeFrom(0);
                    }
                    tvTitle.setText(R.string.batch_ota_processing);
                    // The header now shows finished over the new list size, replacing the checked
                    // count.
                    updateFinishCount(0);
                    updateConfirmButton(BatchOtaActivity.this, true);
                }
            }
        });
        confirmDialog.viewCreatedListener = new BatchOtaStopDialogSetup(confirmDialog);
        confirmDialog.show(BatchOtaActivity.this.getSupportFragmentManager(), "batch_ota_device");
    }

    public final void showOpenBleDialog() {
        // Built with a null message and tag; all texts are applied in onViewCreated instead.
        CommonDialog openBleDialog = new CommonDialog(null, null, 1, this, new BatchOtaStopDialogListener(this));
        openBleDialog.viewCreatedListener = new CommonDialog.ViewCreatedListener() {
            @Override
            public void onViewCreated() {
                openBleDialog.setTitleText(R.string.open_ble);
                openBleDialog.setContentText(getString(R.string.ble_tips_2));
                openBleDialog.setCloseText(R.string.share_reject);
                openBleDialog.setConfirmText(R.string.status_on);
                openBleDialog.setConfirmTextColor(getColorCompat(R.color.color_FF00B6BD));
                openBleDialog.sendResultOnClose = true;
                // With setCancelable(false), back presses and outside taps do not dismiss the
                // dialog, so the user has to pick one of its two buttons.
                openBleDialog.setCancelable(false);
            }
        };
        openBleDialog.show(getSupportFragmentManager(), "open_ble");
    }

    /**
     * 展示停止升级OTA的提醒
     */
    public final void showStopDialog(boolean cancel) {
        // cancel is true when reached through the back key; the flag picks the message and decides
        // whether the activity finishes after pausing.
        String message = getString(cancel ? R.string.batch_ota_cancel_tips : R.string.batch_ota_stop_tips);
        CommonDialog stopDialog = new CommonDialog(message, "stop_ota", 1,
                BatchOtaActivity.this, new CommonDialog.ResultCallback() {
            @Override
            public void onResult(Object result) {
                if ("stop_ota".equals(result)) {
                    pauseOta(BatchOtaActivity.this);
                    updateConfirmButton(BatchOtaActivity.this, false);
                    if (cancel) {
                        finish();
                    } else {
                        // Without cancel, the activity stays open with the confirm button
                        // relabelled to continue and the cancel button shown.
                        binding.btnConfirm.setText(R.string.continue_ota);
                        binding.btnCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        stopDialog.viewCreatedListener = new BatchOtaCancelDialogSetup(stopDialog);
        stopDialog.show(getSupportFragmentManager(), "stop_ota");
    }

    public final void updateFinishCount(int successCount) {
        tvOtaCount.setText(String.format(getString(R.string.batch_ota_finish_count), successCount, adapter.getItemCount() - INT_ONE));
    }

    @Override
    public void onBackPressed() {
        // While an upgrade runs, back only opens the stop dialog; leaving happens in that dialog's
        // callback through finish().
        if (viewModel.otaRunning) {
            showStopDialog(true);
            // 拦截，提示是否停止升级
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initData.
        unregisterReceiver(stateReceiver);
    }

    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Intents without an action are ignored.
            if (action == null) {
                return;
            }

            // 蓝牙状态发生变化
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra reads as 0, which never equals STATE_OFF, so such an intent is
                // ignored.
                int aState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                // Bluetooth turning off pauses the upgrade only while it is running, and it leaves
                // the activity open, ready to continue.
                if (aState == BluetoothAdapter.STATE_OFF && viewModel.otaRunning) {
                    // 蓝牙关
                    pauseOta(BatchOtaActivity.this);
                    binding.btnConfirm.setText(R.string.continue_ota);
                    binding.btnCancel.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills roomId and roomName from the intent extras through the injector class.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        //动态注册蓝牙开关规则
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, intentFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_ota;
    }
}
