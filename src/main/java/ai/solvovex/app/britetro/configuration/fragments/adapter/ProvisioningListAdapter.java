/*
 * Lists devices being provisioned. Each row shows the device address and an icon that Glide loads
 * from a URL, or a default BLE icon. A spinning indicator runs until the device's MAC appears in
 * successMacs, after which a result icon replaces it. Callers update successMacs and notify with
 * the "update_success" payload. That toggles only the status views, without reloading the icon or
 * text.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvisioningListAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {

    /**
     * Loaded once from the application context and shared by every row that is still in progress.
     */
    public Animation progressAnimation;
    /**
     * A null list is treated as no device having succeeded yet.
     */
    public List<String> successMacs;

    public ProvisioningListAdapter() {
        super(R.layout.layout_provision_list_item, null);
        progressAnimation =
                AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        holder.setText(R.id.tv_device_mac, item.getDevice().getAddress());
        // A null or empty URL falls back to the static icon; otherwise the same icon serves as
        // Glide's placeholder while the image loads.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageView ivDeviceIcon = holder.getView(R.id.iv_device_icon);
            RequestBuilder builder =
                    (RequestBuilder) Glide.with(ivDeviceIcon).load(
                            item.getImageUrl()).placeholder(R.drawable.ic_ble);
            RequestBuilder requestBuilder = (RequestBuilder) builder.centerCrop();
            requestBuilder.into(ivDeviceIcon);
        } else {
            holder.setImageResource(R.id.iv_device_icon, R.drawable.ic_ble);
        }
        ImageView ivProgress = holder.getView(R.id.iv_progress);
        ImageView ivResult = holder.getView(R.id.iv_provision_result);
        if (successMacs != null && successMacs.contains(item.getMac())) {
            ivProgress.setVisibility(View.GONE);
            // clearAnimation stops the rotation, so a finished row, possibly a recycled one, does
            // not keep spinning while hidden.
            ivProgress.clearAnimation();
            ivResult.setVisibility(View.VISIBLE);
        } else {
            ivProgress.setVisibility(View.VISIBLE);
            ivProgress.startAnimation(progressAnimation);
            ivResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BleDeviceModel item, @NonNull List<?> payloads) {
        // Only the first payload is inspected. Any payload other than the string "update_success"
        // leaves the row untouched, with no fallback to a full bind.
        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof String) {
                String payload = (String) payloads.get(0);
                if (TextUtils.equals(payload, "update_success")) {
                    ImageView ivProgress = holder.getView(R.id.iv_progress);
                    ImageView ivResult = holder.getView(R.id.iv_provision_result);
                    if (successMacs != null && successMacs.contains(item.getMac())) {
                        ivProgress.setVisibility(View.GONE);
                        ivProgress.clearAnimation();
                        ivResult.setVisibility(View.VISIBLE);
                    } else {
                        ivProgress.setVisibility(View.VISIBLE);
                        ivProgress.startAnimation(progressAnimation);
                        ivResult.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
