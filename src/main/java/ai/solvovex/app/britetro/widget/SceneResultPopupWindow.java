/*
 * Popup that shows the outcome of running a scene: the scene name, a list of per-item results and
 * a confirm button. The constructor inflates the layout and fixes the window at 325 by 366 dp. It
 * then sets the dim and background fields inherited from DeletePopupWindow and binds a
 * SceneResultAdapter over the given list. Each row loads its icon from a URL with Glide and maps
 * the item's failCode string to a message and a success or fail image.
 */
package ai.solvovex.app.britetro.widget;

import com.bumptech.glide.Glide;

import ai.solvovex.app.akeetabone.base.QuickAdapter;
import app.britetro.callbacks.AppUtils;
import ai.star.oem.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.popup.DeletePopupWindow;
import ai.solvovex.app.britetro.popup.SceneResultConfirmListener;

import java.util.List;

/**
 * 场景执行结果弹框
 */
public class SceneResultPopupWindow extends DeletePopupWindow {

    /**
     * Public so callers can reach the confirm button; its clicks go to a
     * SceneResultConfirmListener built with this popup.
     */
    public Button confirmButton;

    public SceneResultPopupWindow(String sceneName, List<SceneResultItem> list, Context context) {
        super(context);
        //设置布局的对外的视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_scene_result_popup, null);
        setContentView(view);
        //设置宽和高为布局的大小
        setWidth(AppUtils.dpToPx(context, 325));
        setHeight(AppUtils.dpToPx(context, 366));
        backgroundDrawable = new ColorDrawable();
        setOutsideTouchable(isOutsideTouchable());

        // 背景变暗程度
        dimAlpha = 0.6f;

        TextView tvSceneName = view.findViewById(R.id.tv_scene_name);
        confirmButton = view.findViewById(R.id.btn_ok);
        RecyclerView rvSceneResult = view.findViewById(R.id.rv_scene_result);

        tvSceneName.setText(sceneName);
        confirmButton.setOnClickListener(new SceneResultConfirmListener(this));

        rvSceneResult.setLayoutManager(new LinearLayoutManager(context));
        // The list is handed to the adapter as given, and rows are bound in list order.
        rvSceneResult.setAdapter(new SceneResultAdapter(list, context));
    }

    /**
     * Plain result record. failCode is a string: "0" selects the success image, and "1" to "5"
     * each select a specific message.
     */
    public static class SceneResultItem {
        public String title;
        public String content;
        public String iconUrl;
        public String failCode;
    }


    public static class SceneResultAdapter extends QuickAdapter<SceneResultItem> {
        public Context context;


        /**
         * The context is kept for the Glide image load in each bind.
         */
        public SceneResultAdapter(List<SceneResultItem> data, Context context) {
            super(data);
            this.context = context;
        }

        @Override
        public void convert(QuickViewHolder holder, SceneResultItem data, int position) {
            // The position is unused; binding depends only on the item.
            bindSceneItem(holder, data);
        }

        @Override
        public int getItemLayout(int viewType) {
            // Every row uses the same layout, whatever its view type.
            return R.layout.item_scene_result;
        }

        public void bindSceneItem(QuickViewHolder holder, SceneResultItem data) {
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            TextView tvFailMsg = (TextView) holder.getView(R.id.tv_failMsg);
            ImageView ivResult = (ImageView) holder.getView(R.id.iv_result);

            // Glide loads the icon from iconUrl asynchronously into this row's ImageView.
            Glide.with(context).load(data.iconUrl).into(ivIcon);
            tvTitle.setText(data.title);
            tvContent.setText(data.content);
            // Codes "1" to "5" each map to one message. Any other code, including "0" and null,
            // shows the nothing string.
            int failMsgResId;
            if ("1".equals(data.failCode)) {
                failMsgResId = R.string.common_device_offline_status;
            } else if ("2".equals(data.failCode)) {
                failMsgResId = R.string.already_remove;
            } else if ("3".equals(data.failCode)) {
                failMsgResId = R.string.no_mesh_gateway;
            } else if ("4".equals(data.failCode)) {
                failMsgResId = R.string.no_zigbee_gateway;
            } else if ("5".equals(data.failCode)) {
                failMsgResId = R.string.device_version_too_low;
            } else {
                failMsgResId = R.string.nothing;
            }
            tvFailMsg.setText(failMsgResId);

            // Only "0" counts as success; null or any other code shows the fail image.
            ivResult.setImageResource("0".equals(data.failCode) ? R.mipmap.ic_scene_success : R.mipmap.ic_scene_fail);
        }
    }

}
