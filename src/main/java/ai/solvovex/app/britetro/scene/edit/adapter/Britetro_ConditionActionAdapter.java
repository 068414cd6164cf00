/*
 * A ListView adapter that draws a scene's conditions or actions as rows, each with an icon, two
 * text lines and a delete button. getView inflates a row only when no recycled view is given and
 * caches its child views in a ConditionActionViewHolder stored as the view's tag. It then fills
 * the row according to the item type. Clicks on the row body and on the delete button go to the
 * OnItemTouchListener with the row's position.
 */
package ai.solvovex.app.britetro.scene.edit.adapter;

import ai.star.oem.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import app.britetro.callbacks.AppUtils;

import java.util.List;

public class Britetro_ConditionActionAdapter extends BaseAdapter {
    private List<ConditionActionItem> list;
    private Context mContext;
    private OnItemTouchListener mOnItemTouchListener;


    /**
     * Data for one row. type selects the binding: 1 is a timer row, 2 an icon row. This adapter
     * reads only type, topText, bottomText, iconUrl and repeatDays.
     */
    public static class ConditionActionItem {
        public int type;
        public String topText;
        public String bottomText;
        public String iconUrl;
        public int[] repeatDays;
        public String extraText;
    }


    /**
     * The list is kept by reference, so getCount and getView always see the caller's current
     * contents. The touch listener is called without a null check, so it must not be null.
     */
    public Britetro_ConditionActionAdapter(List<ConditionActionItem> list, Context context, OnItemTouchListener touchListener) {
        this.list = list;
        this.mContext = context;
        this.mOnItemTouchListener = touchListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id shifts whenever rows before it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionActionViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scene_condition_action, null);
            viewHolder = new ConditionActionViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Reuses the holder tagged when this view was first inflated, which avoids repeating
            // findViewById on every bind.
            viewHolder = (ConditionActionViewHolder) convertView.getTag();
        }
        ConditionActionItem item = list.get(position);
        // Any type other than 1 or 2 binds nothing, so a reused view keeps the previous row's
        // content. A type 2 row with an empty iconUrl shows no image.
        switch (item.type) {
            case 1:
                viewHolder.coverImage.setImageResource(R.mipmap.icon_scene_timer);
                // The timing label and topText are joined with a full-width colon. The bottom line
                // is the repeat days formatted by AppUtils.
                viewHolder.topDescription.setText(mContext.getString(R.string.timing) + "：" + item.topText);
                viewHolder.bottomDescription.setText(AppUtils.formatWeekDays(mContext, item.repeatDays));
                break;
            case 2:
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    Glide.with(mContext).load(item.iconUrl).into(viewHolder.coverImage);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled ImageView,
                    // so an earlier row's image cannot arrive after this row is bound.
                    Glide.with(mContext).clear(viewHolder.coverImage);
                    viewHolder.coverImage.setImageDrawable(null);
                }
                viewHolder.topDescription.setText(item.topText);
                viewHolder.bottomDescription.setText(item.bottomText);
                break;
        }

        // region 触发事件
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemTouchListener.onContentClick(position);
            }
        });
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemTouchListener.onDeleteClick(position);
            }
        });
        // endregion

        return convertView;
    }

    public class ConditionActionViewHolder {
        public LinearLayout container;
        public TextView topDescription;
        public TextView bottomDescription;
        public ImageView coverImage;
        public TextView deleteButton;

        public ConditionActionViewHolder(@NonNull View itemView) {
            container = itemView.findViewById(R.id.ll_timer_condition);
            topDescription = itemView.findViewById(R.id.tv_top_description);
            bottomDescription = itemView.findViewById(R.id.tv_bottom_description);
            coverImage = itemView.findViewById(R.id.iv_cover);
            deleteButton = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Both callbacks receive the index into the adapter's list.
     */
    public interface OnItemTouchListener {
        void onContentClick(int position);

        void onDeleteClick(int position);
    }

}
