/*
 * RecyclerView adapter that shows automation scenes from the public sceneList, which callers fill
 * before notifying the adapter. The runtime class of each item picks the row type: a
 * NoAutomationInfo or ServerErrorInfo placeholder gives type 2 or 3, and any other item gives type
 * 1. Types 2 and 3 share the no-data layout and differ only in icon and hint text. Type 1 rows
 * show name, background and device count. A tap on a type 1 row goes to an
 * AutoSceneEditClickListener built from this adapter and the row position.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.callbacks.AppUtils;
import app.scene.listeners.click.AutoSceneEditClickListener;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;

import java.util.ArrayList;
import java.util.List;

public class Britetro_AutoIntelligentAdapter extends RecyclerView.Adapter {
    public List<ArgSceneInfo> sceneList = new ArrayList<>();
    public OnSceneActionListener listener;
    public Context context;

    public Britetro_AutoIntelligentAdapter(Context context, OnSceneActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sceneList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The subclass is tested before the default, so a list holding only a NoAutomationInfo
        // yields type 2 for position 0.
        if (sceneList.get(position) instanceof NoAutomationInfo) {
            return 2;//无自动化
        } else if (sceneList.get(position) instanceof ServerErrorInfo) {
            return 3;//服务器链接错误
        }

        return 1;//自动化条目
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        switch (holder.getItemViewType()) {

            case 1:
                CustomizeViewHolder customizeViewHolder = (CustomizeViewHolder) holder;
                ArgSceneInfo info = sceneList.get(position);
                // The tip is shown only on the first row and hidden on every other row, because a
                // view recycled from position 0 would otherwise keep it visible.
                if (position == 0){
                    customizeViewHolder.customizeTip.setVisibility(View.VISIBLE);
                }else {
                    customizeViewHolder.customizeTip.setVisibility(View.GONE);
                }
                // A null item stops binding after the tip is set, so the name, background, count
                // and click listener are left as they were.
                if (info == null) {
                    break;
                }

                // An empty name clears the previous text on the reused view.
                if (!TextUtils.isEmpty(info.getSceneName())) {
                    customizeViewHolder.sceneName.setText(info.getSceneName());
                } else {
                    customizeViewHolder.sceneName.setText("");
                }

                try {
                    // sceneImage is parsed as an int for AppUtils; a null or non-numeric value
                    // throws NumberFormatException, which is caught, and the background is left
                    // unchanged.
                    int src = Integer.valueOf(info.getSceneImage());
                    AppUtils.setSceneBackground(src, customizeViewHolder.sceneBg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int deviceCount = info.getActionDeviceCount();
                String countTemplate;
                // Counts of 0 and 1 use the singular template and 2 or more use the plural one, so
                // a count of 3 is formatted with the multi string.
                if (deviceCount <= 1) {
                    countTemplate = context.getText(R.string.home_room_label_device_count_single).toString();
                } else {
                    countTemplate = context.getText(R.string.home_room_label_device_count_multi).toString();
                }
                customizeViewHolder.deviceCount.setText(String.format(countTemplate, deviceCount));

                // The position is captured at bind time, so the listener sees the index the row
                // had when it was last bound.
                customizeViewHolder.root.setOnClickListener(new AutoSceneEditClickListener(this, position));
                break;

            case 2: // 无自动化
                NoDataViewHolder holder2 = (NoDataViewHolder) holder;
                holder2.defaultIcon.setImageResource(R.mipmap.ic_no_data_default);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.defaultIcon.getLayoutParams();
                // The 90 dp margin is converted to pixels and written into the icon's existing
                // LinearLayout params, so the icon's parent must be a LinearLayout for the cast to
                // succeed.
                layoutParams.topMargin = AppUtils.dpToPx(context, 90);
                holder2.tipsText.setText(context.getString(R.string.no_automation_hint));
                break;

            case 3: // 服务器链接错误
                NoDataViewHolder holder3 = (NoDataViewHolder) holder;
                holder3.defaultIcon.setImageResource(R.mipmap.ic_server_error);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) holder3.defaultIcon.getLayoutParams();
                layoutParams3.topMargin = AppUtils.dpToPx(context, 90);
                holder3.tipsText.setText(context.getString(R.string.no_data_refresh));
                break;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 1, 2 or 3, so one of the cases below always replaces this
        // null.
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.layout_scene_auto_item,
                        parent, false);
                viewHolder = new CustomizeViewHolder(itemView);
                break;
            case 2:// 无自动化
            case 3:// 服务器链接错误
                itemView = LayoutInflater.from(context).inflate(R.layout.layout_scene_customize_no_data,
                        parent, false);
                viewHolder = new NoDataViewHolder(itemView);
                break;
        }
        return viewHolder;
    }


    /**
     * Common base for both holders. It holds no views of its own.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder shared by the no-automation and server-error rows; onBindViewHolder sets its icon and
     * text.
     */
    public class NoDataViewHolder extends MyViewHolder {
        public TextView tipsText;
        public ImageView defaultIcon;

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips);
            defaultIcon = itemView.findViewById(R.id.iv_default);
        }
    }


    /**
     * Holder for a scene card. The whole item view is kept as root, which is the view that
     * receives clicks.
     */
    public class CustomizeViewHolder extends MyViewHolder {
        public TextView sceneName;
        public TextView deviceCount;
        public ImageView sceneBg;
        public TextView customizeTip;
        public View root;

        public CustomizeViewHolder(@NonNull View itemView) {
            super(itemView);
            sceneName = itemView.findViewById(R.id.tv_scene_name);
            deviceCount = itemView.findViewById(R.id.tv_device_count);
            sceneBg = itemView.findViewById(R.id.iv_scene_bg);
            customizeTip = itemView.findViewById(R.id.tv_customize);
            root = itemView;
        }
    }

    /**
     * 无自动化
     */
    public static class NoAutomationInfo extends ArgSceneInfo {

    }

    /**
     * 服务器链接错误
     */
    public static class ServerErrorInfo extends ArgSceneInfo {

    }

    /**
     * Empty callback type; the adapter only stores it in the listener field.
     */
    public interface OnSceneActionListener {



    }
}
