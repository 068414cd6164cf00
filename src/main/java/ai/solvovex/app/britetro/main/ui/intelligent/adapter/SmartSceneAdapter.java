/*
 * Binds a sectioned list of scenes to rows: header rows show a room name, and item rows show the
 * scene icon and name, sub-scene or local markers, a ripple animation and, optionally, cycle-run
 * status. Icons given as http URLs load through Glide, and other icon strings are looked up as
 * mipmap resource names. The icon string is cached in the image view's tag, so rebinding a row
 * with the same icon skips reloading. Ripple state is kept per adapter position in rippleStates,
 * and clearRippleState turns it off and rebinds that row.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.view.WaveView;
import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.scene.listeners.click.ManualSceneItemClickListener;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 手动场景列表适配器
 */
public class SmartSceneAdapter extends BaseSectionQuickAdapter<SmartSceneModel, BaseViewHolder> {
    public Britetro_ManualSceneAdapter.OnSceneEditListener onSceneEditListener;
    /**
     * Adapter positions whose ripple animation should run; a missing position reads as false. Keys
     * are positions, not scenes, so inserting or removing rows changes which scene a stored flag
     * applies to.
     */
    public final SparseBooleanArray rippleStates = new SparseBooleanArray();
    /**
     * When false, convert leaves the cycle-status views untouched, so they keep what the layout or
     * an earlier binding set.
     */
    public boolean showCycleStatus = false;

    @Override
    public void convertHeader(@NonNull BaseViewHolder baseViewHolder, @NonNull SmartSceneModel item) {
        baseViewHolder.setText(R.id.tv_room_name, item.getRoomName());
    }

    public SmartSceneAdapter() {
        // Uses the header layout for section headers and the scene item layout for normal rows,
        // and starts with no data.
        super(R.layout.layout_smart_scene_header, R.layout.layout_manual_scene_item, null);
    }

    /**
     * Only sets the flag to false and rebinds; convert then calls stop on that row's WaveView.
     */
    public void clearRippleState(int position) {
        rippleStates.put(position, false);
        // 刷新对应项
        notifyItemChanged(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SmartSceneModel sceneModel) {
        // The mask covers sub-scene rows only.
        baseViewHolder.getView(R.id.view_mask).setVisibility(sceneModel.isSubScene() ? View.VISIBLE : View.GONE);
        ImageView editSceneIcon = baseViewHolder.getView(R.id.iv_edit_scene);
        TextView sceneNameTextView = baseViewHolder.getView(R.id.tv_scene_name);
        final String strSceneIcon = sceneModel.getIcon();
        ImageView sceneIconImageView = baseViewHolder.getView(R.id.iv_scene_pic);
        if (!TextUtils.isEmpty(strSceneIcon)) {
            // The tag holds the last icon string bound to this view, so a match means the image is
            // already right. Recycled views carry old tags, which is why every branch below
            // updates or clears the tag.
            if (!strSceneIcon.equals(sceneIconImageView.getTag())) {
                // Any string starting with http, https included, is treated as a remote URL.
                if (strSceneIcon.startsWith("http")) {
                    RequestBuilder requestBuilder = Glide.with(getContext()).asDrawable();
                    requestBuilder = requestBuilder.load(strSceneIcon);
                    ((RequestBuilder) requestBuilder.centerCrop()).into(sceneIconImageView);
                } else {
                    int resId = 0;
                    Context context = getContext();
                    try {
                        // getIdentifier returns 0 when no mipmap has that name, and
                        // setImageResource(0) then shows no image.
                        resId = context.getResources().getIdentifier(strSceneIcon, "mipmap",
                                context.getPackageName());
                    } catch (Exception e) {
                        // 找不到资源时保持resId = 0
                    }
                    // Clearing any pending Glide request first stops an earlier URL load for this
                    // recycled view from later overwriting the local resource.
                    Glide.with(context).clear(sceneIconImageView);
                    sceneIconImageView.setImageResource(resId);
                }
                sceneIconImageView.setTag(strSceneIcon);
            }
        } else {
            // For a null or empty icon, cancel any load, blank the image and drop the tag, so a
            // later icon is never mistaken for one already loaded.
            Glide.with(getContext()).clear(sceneIconImageView);
            sceneIconImageView.setImageResource(0);
            sceneIconImageView.setTag(null);
        }
        sceneNameTextView.setText(sceneModel.getSceneName());
        // The position comes from the item's place in the adapter data. The same number goes to
        // the edit click listener and is used as the ripple key.
        int adapterPosition = getItemPosition(sceneModel);
        editSceneIcon.setOnClickListener(new ManualSceneItemClickListener(this, adapterPosition));
        // Both start and stop are called explicitly, because a recycled row may still carry a
        // running animation from another position.
        if (rippleStates.get(adapterPosition, false)) {
            ((WaveView) baseViewHolder.getView(R.id.wv_ripple)).start();
        } else {
            ((WaveView) baseViewHolder.getView(R.id.wv_ripple)).stop();
        }
        // Sub-scenes always hide the local flag; other scenes show it only when marked local.
        if (sceneModel.isSubScene()) {
            baseViewHolder.getView(R.id.sub_scene_tag).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_local_scene_flag).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.sub_scene_tag).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_local_scene_flag).setVisibility(sceneModel.isLocalScene() ? View.VISIBLE : View.GONE);
        }
        // 循环场景执行状态
        if (showCycleStatus) {
            // 显示循环场景执行状态视图
            baseViewHolder.setVisible(R.id.ivCycleSceneExecuteStatus, sceneModel.isCycleScene());
            // The count is shown only for cycle scenes that are currently executing.
            baseViewHolder.setVisible(R.id.tvCycleSceneExecuteStatus, sceneModel.isCycleScene() && sceneModel.isCycleSceneExecuting());
            int res = sceneModel.isCycleSceneExecuting() ? R.drawable.ic_repeat_scene_executing : R.drawable.ic_repeat_scene_not_executing;
            baseViewHolder.setImageResource(R.id.ivCycleSceneExecuteStatus, res);
            // Counts above 99 are capped in the text: 150 shows "99+", while 99 shows "99".
            baseViewHolder.setText(R.id.tvCycleSceneExecuteStatus, sceneModel.getCycleSceneExecutedNum() > 99 ? "99+" : String.valueOf(sceneModel.getCycleSceneExecutedNum()));
        }
    }
}
