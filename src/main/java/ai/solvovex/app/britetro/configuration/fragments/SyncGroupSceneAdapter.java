/*
 * Shows the scenes linked to a group together with each scene's sync result. Unlike the group
 * adapter, rows are keyed by their position in the list. The caller adds finished positions to
 * successAddresses or failedAddresses and notifies a row with the payload "update_result", which
 * refreshes only the progress and result views. The full convert also loads the scene icon, either
 * from a remote URL with Glide or from a local mipmap resource looked up by name. setList clears
 * both lists, so a new list starts fully pending.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 群组关联场景的同步结果列表
 */
public class SyncGroupSceneAdapter extends BaseQuickAdapter<GroupLinkSceneInfoNew, BaseViewHolder> {

    /**
     * These lists hold item positions from getItemPosition, despite their names; for example,
     * adding 2 marks the third row. A position found in both lists shows as success.
     */
    public List<Integer> successAddresses = new ArrayList<>();
    public List<Integer> failedAddresses = new ArrayList<>();
    /**
     * Loaded once with the application context and shared by every pending row.
     */
    public Animation rotateAnimation;

    public SyncGroupSceneAdapter() {
        super(R.layout.item_modify_room_config, null);
        rotateAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
    }

    @Override
    public void setList(@Nullable Collection<? extends GroupLinkSceneInfoNew> collection) {
        // Clearing the lists after the new data is set drops results that belonged to positions of
        // the previous list.
        super.setList(collection);
        successAddresses.clear();
        failedAddresses.clear();
    }

    /**
     * 根据成功/失败列表，更新当前Item的进度与结果显示
     *
     * @param addr 当前更新item位置
     * @param iv_progress 进度
     * @param iv_result   结果
     */
    public final void updateProgressState(int addr, ImageView iv_progress, ImageView iv_result) {
        // A finished row hides the spinner and stops its animation, then shows the success or fail
        // icon; success wins when the position is in both lists.
        if (successAddresses.contains(addr)||failedAddresses.contains(addr)){
            iv_progress.setVisibility(View.GONE);
            iv_progress.clearAnimation();
            iv_result.setVisibility(View.VISIBLE);
            if (successAddresses.contains(addr)) {
                iv_result.setImageResource(R.mipmap.ic_scene_success);
            } else {
                iv_result.setImageResource(R.mipmap.ic_scene_fail);
            }

    }else {
            // A pending row shows the spinning indicator and hides any earlier result.
            iv_progress.setVisibility(View.VISIBLE);
            iv_progress.startAnimation(rotateAnimation);
            iv_result.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupLinkSceneInfoNew item) {

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_room_name, item.getRoomName());

        // Icons that start with "http" are loaded remotely, center-cropped, and fall back to the
        // default scene icon if loading fails.
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        //加载场景图标
        if (item.getIcon().startsWith("http")) {//从平台加载图标
            RequestBuilder builder = Glide.with(getContext()).asDrawable();
            builder = builder.load(item.getIcon());
            ((RequestBuilder) ((RequestBuilder) builder.centerCrop())
                    .error(R.mipmap.ic_auto_scene_default))
                    .into(iv_icon);

        } else {//本地图标加载
            Context context = getContext();
            // -1 marks not found; getIdentifier returns 0 for an unknown name, so the resId > 0
            // test falls back to the default icon in that case and when the lookup throws.
            int resId = -1;
            try {
                resId = context.getResources().getIdentifier(item.getIcon(), "mipmap", context.getPackageName());
            } catch (Exception e) {
                // 查找失败时使用默认图标
            }
            iv_icon.setImageResource(resId > 0 ? resId : R.mipmap.ic_auto_scene_default);
        }


        ImageView iv_progress = holder.getView(R.id.iv_progress);
        ImageView iv_result = holder.getView(R.id.iv_result);
        // Passes the row position, which is how both result lists are keyed.
        updateProgressState(getItemPosition(item), iv_progress, iv_result);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupLinkSceneInfoNew item, @NonNull List<?> payloads) {
        // Both checks throw if holder or payloads is null.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is checked; an empty list or any other payload leaves the row as
        // it is.
        if (payloads.isEmpty()){
            return;
        }
        if (payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0), "update_result")) {
            ImageView iv_progress = holder.getView(R.id.iv_progress);
            ImageView iv_result = holder.getView(R.id.iv_result);
            updateProgressState(getItemPosition(item), iv_progress, iv_result);
        }
    }
}
