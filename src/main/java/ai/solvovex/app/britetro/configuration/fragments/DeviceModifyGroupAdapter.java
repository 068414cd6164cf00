/*
 * Lists mesh groups with their name, room, a category icon and a progress or result indicator on
 * each row. The caller adds finished group addresses to successAddresses or failedAddresses and
 * then notifies a row with the payload "update_result". The payload convert then refreshes only
 * the progress and result views through updateProgressState, while the full convert also binds the
 * text and the icon. setList empties both lists, so every row of a new list starts as pending with
 * a spinning indicator.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DeviceModifyGroupAdapter extends BaseQuickAdapter<Britetro_MeshGroupModel, BaseViewHolder> {

    /**
     * Keyed by group address, not by row position; an address found in both lists shows as success
     * because success is checked first.
     */
    public List<Integer> successAddresses = new ArrayList<>();
    public List<Integer> failedAddresses = new ArrayList<>();
    /**
     * Loaded once with the application context and shared by the spinner of every pending row.
     */
    public Animation rotateAnimation;

    public DeviceModifyGroupAdapter() {
        // Starts with no data; rows arrive through setList.
        super(R.layout.item_modify_room_config, null);
        rotateAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
    }

    @Override
    public void setList(@Nullable Collection<? extends Britetro_MeshGroupModel> collection) {
        super.setList(collection);
        successAddresses.clear();
        failedAddresses.clear();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Britetro_MeshGroupModel item) {

        holder.setText(R.id.tv_name, item.getGroupName());
        holder.setText(R.id.tv_room_name, item.getRoomName());

        // Only category groups get a type-specific icon; for example, type 28 shows the down lamp.
        // Unmatched types and non-category groups use the room group icon.
        if (item.isCategoryGroup()) {
            int type = item.getLightCategoryType();
            if (type == 5) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_blub);
            } else if (type == 6) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_light_strip);
            } else if (type == 28) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_down_lamp);

            } else if (type == 29) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_spot_light);

            } else if (type == 37) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_magnetic_lamp);

            } else if (type == 34) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_group_curtain);
            } else {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_room_group);
            }
        } else {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_room_group);
        }

        ImageView iv_progress = holder.getView(R.id.iv_progress);
        ImageView iv_result = holder.getView(R.id.iv_result);
        updateProgressState(item.getGroupAddress(), iv_progress, iv_result);

    }

    /**
     * 根据成功/失败地址列表，更新当前Item的进度与结果显示
     *
     * @param addr 当前更新item地址
     * @param iv_progress 进度
     * @param iv_result   结果
     */
    public final void updateProgressState(int addr, ImageView iv_progress, ImageView iv_result) {
        // A finished row hides the spinner and clears its animation, so a recycled view stops
        // spinning, then shows the success or fail icon.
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
            // An address in neither list marks a pending row: it shows the spinning indicator and
            // hides any earlier result.
            iv_progress.setVisibility(View.VISIBLE);
            iv_progress.startAnimation(rotateAnimation);
            iv_result.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Britetro_MeshGroupModel item, @NonNull List<?> payloads) {
        // Both checks throw if holder or payloads is null.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is examined; an empty list or any payload other than the string
        // "update_result" leaves the row unchanged.
        if (payloads.isEmpty()){
            return;
        }
        if (payloads.get(0) instanceof String && TextUtils.equals((String) payloads.get(0), "update_result")) {
            ImageView iv_progress = holder.getView(R.id.iv_progress);
            ImageView iv_result = holder.getView(R.id.iv_result);
            updateProgressState(item.getGroupAddress(), iv_progress, iv_result);
        }
    }
}
