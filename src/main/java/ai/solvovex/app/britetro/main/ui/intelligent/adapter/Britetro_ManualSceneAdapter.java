/*
 * Binds manual scene tiles using a layout chosen by the caller. The scene image is loaded from a
 * URL through Glide or looked up as a mipmap by name. The string last loaded is kept as the view's
 * tag, so an unchanged icon is not loaded again. A ripple runs on rows marked in checkedPositions,
 * and the repeat-scene status views are bound only when cycleStatusVisible is set.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.view.WaveView;
import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.scene.listeners.click.ManualSceneClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

public class Britetro_ManualSceneAdapter extends BaseQuickAdapter {
    /**
     * Keys are layout positions. Callers set entries to true for selected rows and then rebind
     * them; missing keys count as unchecked.
     */
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    public boolean cycleStatusVisible = false;

    public Britetro_ManualSceneAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        ArgMeshSceneInfo info = (ArgMeshSceneInfo) o;
        ImageView editIv = baseViewHolder.getView(R.id.iv_edit_scene);
        TextView sceneNameTv = baseViewHolder.getView(R.id.tv_scene_name);
        String drawable = info.getIcon();
        ImageView sceneBg = baseViewHolder.getView(R.id.iv_scene_pic);
        if (!TextUtils.isEmpty(drawable)) {
            if (!drawable.equals(sceneBg.getTag())) {
                // The "http" prefix also matches https URLs. Any other string is taken as a mipmap
                // resource name.
                if (drawable.startsWith("http")) {
                    RequestBuilder requestBuilder = Glide.with(getContext()).asDrawable();
                    requestBuilder = requestBuilder.load(drawable);
                    ((RequestBuilder) requestBuilder.centerCrop()).into(sceneBg);
                } else {
                    Context context = getContext();
                    int resId = 0;
                    try {
                        // getIdentifier returns 0 for an unknown name, and setImageResource(0)
                        // then leaves the view empty.
                        resId = context.getResources().getIdentifier(drawable, "mipmap", context.getPackageName());
                    } catch (Exception e) {
                        // keep 0 when the lookup fails
                    }
                    // Clearing Glide first cancels any pending URL load, so a late network image
                    // cannot replace the resource image.
                    Glide.with(context).clear(sceneBg);
                    sceneBg.setImageResource(resId);
                }
                sceneBg.setTag(drawable);
            }
        } else {
            // With no icon, the image, any Glide load and the tag are all cleared, so the next
            // non-empty icon always loads.
            Glide.with(getContext()).clear(sceneBg);
            sceneBg.setImageResource(0);
            sceneBg.setTag(null);
        }

        sceneNameTv.setText(info.getSceneName());
        editIv.setOnClickListener(new ManualSceneClickListener(this, baseViewHolder));
        if (checkedPositions.get(baseViewHolder.getLayoutPosition(), false)) { // 是选中状态
            WaveView waveView = baseViewHolder.getView(R.id.wv_ripple);
            waveView.start();
        } else {
            WaveView waveView = baseViewHolder.getView(R.id.wv_ripple);
            waveView.stop();
        }
        View localSceneLabel = baseViewHolder.getView(R.id.iv_local_scene_flag);
        localSceneLabel.setVisibility(info.isLocalScene() ? View.VISIBLE : View.GONE);
        // When the flag is off, the cycle views keep whatever state the layout or an earlier bind
        // left them in.
        if (cycleStatusVisible) {
            baseViewHolder.setVisible(R.id.ivCycleSceneExecuteStatus, info.isCycleScene());
            baseViewHolder.setVisible(R.id.tvCycleSceneExecuteStatus, info.isCycleScene() && info.isCycleSceneExecuting());
            baseViewHolder.setImageResource(R.id.ivCycleSceneExecuteStatus, info.isCycleSceneExecuting() ? R.drawable.ic_repeat_scene_executing : R.drawable.ic_repeat_scene_not_executing);
            // Counts above 99 are capped, so 120 is shown as "99+".
            baseViewHolder.setText(R.id.tvCycleSceneExecuteStatus, info.getCycleSceneExecutedNum() > 99 ? "99+" : String.valueOf(info.getCycleSceneExecutedNum()));
        }
        // getViewOrNull is used because the layout passed to the constructor may have no room-name
        // view.
        TextView tvRoomName = baseViewHolder.getViewOrNull(R.id.tv_room_name);
        if (tvRoomName != null) {
            tvRoomName.setText(info.getRoomName());
        }
    }

    public interface OnSceneEditListener {
    }

}
