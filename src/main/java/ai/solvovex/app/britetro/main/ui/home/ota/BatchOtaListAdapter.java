/*
 * Binds BatchDeviceOtaModel rows for the batch-upgrade screen in one of two layouts picked by the
 * public mode field. Mode 0 shows a checkbox per device; any other mode hides it and shows an
 * icon, a progress bar and a status text chosen from the model's status int. Partial redraws
 * requested with the payload strings "update_progress" or "update_status" touch only the progress
 * bar or the status views, and a bind with no payload redraws the whole row. The counting helpers
 * loop over the data list only, so the header row the activity adds is never counted.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import com.bumptech.glide.Glide;

import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.util.ActivityStack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import java.util.ArrayList;
import java.util.List;

public class BatchOtaListAdapter extends BaseQuickAdapter<BatchDeviceOtaModel, BaseViewHolder> {

    //当前为选择状态
    public int mode = 0;

    public BatchOtaListAdapter() {
        // Starts with no data; rows are supplied later through setList.
        super(R.layout.item_batch_ota, null);
        //增加状态子布局点击
        addChildClickViewIds(R.id.iv_status);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, BatchDeviceOtaModel deviceModel) {
        ImageView ivDeviceIcon = holder.getView(R.id.iv_device_icon);
        // A null or empty icon URL falls back to the built-in Bluetooth drawable instead of
        // calling Glide.
        if (!TextUtils.isEmpty(deviceModel.getIcon())) {
            Glide.with(ivDeviceIcon).load(deviceModel.getIcon()).into(ivDeviceIcon);
        } else {
            ivDeviceIcon.setImageResource(R.drawable.ic_ble);
        }
        holder.setText(R.id.tv_device_name, deviceModel.getDeviceName());
        // getDeviceVersion() is dereferenced with no check, so each model needs a version object.
        holder.setText(R.id.tv_version_detail, deviceModel.getDeviceVersion().getNewFirmwareVersion());

        Group groupStatus = holder.getView(R.id.group_status);
        CheckBox cbCheck = holder.getView(R.id.cb_check);
        // The checkbox state is set in both modes, so it is already right when a row is rebound in
        // selection mode.
        cbCheck.setChecked(deviceModel.isChecked());
        if (mode == 0) {
            groupStatus.setVisibility(View.GONE);
            cbCheck.setVisibility(View.VISIBLE);
        } else {
            groupStatus.setVisibility(View.VISIBLE);
            cbCheck.setVisibility(View.GONE);
            updateStatusView(holder, deviceModel);
        }
    }

    /**
     * 状态变化
     */
    public final void updateStatusView(BaseViewHolder holder, BatchDeviceOtaModel deviceModel) {
        ProgressBar progressBar = holder.getView(R.id.progress_bar);
        TextView tvStatus = holder.getView(R.id.tv_update_status);
        ImageView icStatus = holder.getView(R.id.iv_status);
        Group groupStatus = holder.getView(R.id.group_status);

        groupStatus.setVisibility(View.VISIBLE);

        int status = deviceModel.getStatus();
        // Waiting (0) and running (1) share one icon; paused (2) also keeps the bar visible.
        // Success (3) and failure (4) hide it. Any other value hides the bar and leaves the icon
        // as it was.
        if (status == 0 || status == 1) {
            icStatus.setImageResource(R.drawable.ic_update_status_waiting);
            progressBar.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            icStatus.setImageResource(R.drawable.ic_update_status_pause);
            progressBar.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            icStatus.setImageResource(R.drawable.ic_update_status_failed);
            progressBar.setVisibility(View.GONE);
        } else if (status == 3) {
            icStatus.setImageResource(R.drawable.ic_update_status_success);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Progress is written even when the bar is hidden, so the value is correct if the bar is
        // shown again.
        progressBar.setProgress(deviceModel.getProgress());

        // Status 0 and any value not matched above fall through to the waiting text.
        String statusText = status == 1 ?
                ActivityStack.getString(R.string.ota_stastus_processing) :
                status == 3 ?
                        ActivityStack.getString(R.string.ota_stastus_success) : status == 4 ?
                        ActivityStack.getString(R.string.ota_stastus_failed) : status == 2 ?
                        ActivityStack.getString(R.string.ota_stastus_paused) : ActivityStack.getString(R.string.ota_stastus_waiting);
        tvStatus.setText(statusText);
    }


    public int getCheckedCount() {
        int count = 0;
        for (BatchDeviceOtaModel deviceModel : getData()) {
            if (deviceModel.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the same model objects, so status changes made on them appear in
     * this adapter as well.
     */
    public List<BatchDeviceOtaModel> getCheckedModels() {
        List<BatchDeviceOtaModel> deviceModels = new ArrayList<>();
        for (BatchDeviceOtaModel deviceModel : getData()) {
            if (deviceModel.isChecked()) {
                deviceModels.add(deviceModel);
            }
        }
        return deviceModels;
    }

    /**
     * 升级成功的设备
     */
    public int getSuccessCount() {
        int count = 0;
        for (BatchDeviceOtaModel deviceModel : getData()) {
            if (deviceModel.getStatus() == 3) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BatchDeviceOtaModel item, @NonNull List<?> payloads) {
        // Only the first payload is read, and a payload that is not one of the two known strings
        // leaves the row unchanged.
        if (!payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (payload instanceof String) {
                if (TextUtils.equals((CharSequence) payload, "update_progress")) {
                    ProgressBar progressBar = holder.getView(R.id.progress_bar);
                    progressBar.setProgress(item.getProgress());
                } else if (TextUtils.equals((CharSequence) payload, "update_status")) {
                    updateStatusView(holder, item);
                }
            }
        } else {
            convert(holder, item);
        }
    }
}
