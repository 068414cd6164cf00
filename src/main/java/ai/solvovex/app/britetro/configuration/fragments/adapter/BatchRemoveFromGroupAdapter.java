/*
 * Binds a two-level list for removing devices from a group: header rows are devices and normal
 * rows are the scenes under a device, both from DeviceLinkSceneModel. Each row shows a spinning
 * progress icon until its id appears in one of the public success or fail lists, then shows a
 * success or fail icon. The lists are filled from outside, then rows are notified with the payload
 * "update_device_result" for headers or "update_scene_result" for scenes, which redraws only the
 * status icons.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.DeviceLinkSceneModel;
import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 批量操作设备 - 从分组中删除 页面的列表adapter
 */
public class BatchRemoveFromGroupAdapter extends BaseSectionQuickAdapter<DeviceLinkSceneModel, BaseViewHolder> {

    // 场景结果
    public CopyOnWriteArrayList<String> successSceneKeys = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists let these results be written while a bind is reading them, without
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<String> failSceneKeys = new CopyOnWriteArrayList<>();

    // 设备结果
    public CopyOnWriteArrayList<String> successDeviceIds = new CopyOnWriteArrayList<>();
    /**
     * A header whose device id is in neither list keeps its spinner running.
     */
    public CopyOnWriteArrayList<String> failDeviceIds = new CopyOnWriteArrayList<>();

    // loading动画
    public Animation rotateAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);

    /**
     * The header layout, the normal layout and a null list go to the base adapter, so the rows are
     * supplied later.
     */
    public BatchRemoveFromGroupAdapter() {
        super(R.layout.item_batch_remove_out_header, R.layout.item_batch_remove_out_normal, null);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull DeviceLinkSceneModel entity) {
        helper.setText(R.id.tv_name, entity.getName());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // With no icon URL the default product image is set directly, so a recycled row never
        // keeps an earlier device's picture.
        if (!TextUtils.isEmpty(entity.getIcon())) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(entity.getIcon())
                    .centerCrop())
                    .placeholder(R.mipmap.ic_product_list_default))
                    .into(ivIcon);
        } else {
            ivIcon.setImageResource(R.mipmap.ic_product_list_default);
        }

        // Status is also set on every full bind, so a row scrolled back into view shows its latest
        // result.
        ImageView progressIcon = helper.getView(R.id.iv_progress);
        ImageView resultIcon = helper.getView(R.id.iv_result);
        // 更新item的执行结果 - 展示后的状态
        updateDeviceStatus(entity.getDeviceId(), progressIcon, resultIcon);

    }


    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull DeviceLinkSceneModel item, @NonNull List payloads) {
        // payloads 更新item的执行结果
        if (!payloads.isEmpty() && payloads.get(0) instanceof String) {
            // Only the first payload is checked, and only this exact string refreshes the icons;
            // any other payload leaves the header unchanged, because this overload skips the full
            // bind.
            if (TextUtils.equals((String) payloads.get(0), "update_device_result")) {
                ImageView progressIcon = helper.getView(R.id.iv_progress);
                ImageView resultIcon = helper.getView(R.id.iv_result);
                updateDeviceStatus(item.getDeviceId(), progressIcon, resultIcon);
            }

        }
    }

    /**
     * 更新item的执行结果 - 展示结果
     *
     * @param deviceId      item对应的设备id
     * @param progressImage 进度条
     * @param resultImage   结果
     */
    public final void updateDeviceStatus(String deviceId, ImageView progressImage, ImageView resultImage) {
        // An id in either list means the operation has finished; the spinner is hidden and its
        // animation cleared so it stops on a view that is gone.
        if (successDeviceIds.contains(deviceId)
                || failDeviceIds.contains(deviceId)) {
            progressImage.setVisibility(View.GONE);
            progressImage.clearAnimation();
            resultImage.setVisibility(View.VISIBLE);
            // 成功
            if (successDeviceIds.contains(deviceId)) {
                // Success is checked first, so an id found in both lists shows the success icon.
                resultImage.setImageResource(R.mipmap.ic_scene_success);
            } else {
                resultImage.setImageResource(R.mipmap.ic_scene_fail);
            }
        } else {
            // Not finished yet: show the spinner and hide any result icon left on a recycled view.
            progressImage.setVisibility(View.VISIBLE);
            // One Animation instance, loaded once from the application context, is shared by every
            // spinning view.
            progressImage.startAnimation(rotateAnimation);
            resultImage.setVisibility(View.GONE);
        }
    }

    /**
     * @param deviceId      item对应的设备id
     * @param sceneId       item对应的设备下的场景id
     * @param progressImage 进度条
     * @param resultImage   结果
     */
    public final void updateSceneStatus(String deviceId, String sceneId, ImageView progressImage, ImageView resultImage) {
        // Example: device "d1" and scene "s2" give the key "d1_s2"; the scene key lists must hold
        // keys in this same form.
        String key = String.format("%s_%s", deviceId, sceneId);
        if (successSceneKeys.contains(key)
                || failSceneKeys.contains(key)) {
            progressImage.setVisibility(View.GONE);
            progressImage.clearAnimation();
            resultImage.setVisibility(View.VISIBLE);
            if (successSceneKeys.contains(key)) {
                resultImage.setImageResource(R.mipmap.ic_scene_success);
            } else {
                resultImage.setImageResource(R.mipmap.ic_scene_fail);
            }
        } else {
            progressImage.setVisibility(View.VISIBLE);
            progressImage.startAnimation(rotateAnimation);
            resultImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceLinkSceneModel item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        String icon = item.getIcon();
        // Icons starting with "http" are loaded by Glide with center crop; any other value is
        // treated as a mipmap resource name.
        if (icon.startsWith("http")) {
            RequestBuilder requestBuilder = Glide.with(getContext()).asDrawable();
            requestBuilder = requestBuilder.load(icon);
            ((RequestBuilder) requestBuilder.centerCrop()).into(ivIcon);
        } else {
            // 本地图标按资源名查找 mipmap
            Context context = getContext();
            int resId = 0;
            try {
                // getIdentifier returns 0 when no mipmap has that name, and an exception also
                // leaves resId at 0, which is then passed to setImageResource.
                resId = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
            } catch (Exception e) {}
            ivIcon.setImageResource(resId);
        }
        ImageView progressIcon = holder.getView(R.id.iv_progress);
        ImageView resultIcon = holder.getView(R.id.iv_result);
        updateSceneStatus(item.getDeviceId(), item.getLocalSceneId(), progressIcon, resultIcon);
    }

    /**
     * Partial bind for scene rows: only the status icons are redrawn, and only for the
     * "update_scene_result" payload.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceLinkSceneModel item, @NonNull List payloads) {
        // payloads 更新场景的执行结果
        if (!payloads.isEmpty() && payloads.get(0) instanceof String
                && TextUtils.equals((String) payloads.get(0), "update_scene_result")) {
            ImageView progressIcon = holder.getView(R.id.iv_progress);
            ImageView resultIcon = holder.getView(R.id.iv_result);
            updateSceneStatus(item.getDeviceId(), item.getLocalSceneId(), progressIcon, resultIcon);
        }
    }
}
