/*
 * Binds each room to a swipeable row and turns taps on the row's controls into delete, open or
 * reveal actions. convert reads the shared editMode and selfOwner flags to choose which controls
 * show, whether the row can swipe and how far the text is indented. It also stores the row's
 * position as the tag of the SwipeMenuLayout root. onClick, shared by the row's buttons, walks up
 * to that root to read the position back, then acts by the clicked view's id through
 * deleteListener, itemListener or the row's swipe menu.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import ai.solvovex.app.britetro.room.callback.RoomItemTouchListener;
import app.britetro.callbacks.AppUtils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class Britetro_RoomManageItemAdapter extends QuickAdapter<Britetro_SimpleRoomModel> implements View.OnClickListener {
    /**
     * When true, rows show the drag handle and, for owners, the minus flag and swipe delete; row
     * taps no longer open the room.
     */
    public boolean editMode;
    public OnDeleteListener deleteListener;
    public OnItemClickListener itemClickListener;
    /**
     * Used to find the view holder for a position when the minus flag is tapped; while it is null
     * that tap does nothing.
     */
    public RecyclerView recyclerView;
    public boolean selfOwner;

    /**
     * Zero means not yet resolved; the first bind fills this value and both margins from the row's
     * context.
     */
    public int itemBackgroundColor;
    public int normalMarginStart;
    public int editMarginStart;

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.view_room_manage_item;
    }

    @Override
    public void convert(QuickViewHolder holder, Britetro_SimpleRoomModel item, int position) {
        SwipeMenuLayout slItemRoot = (SwipeMenuLayout) holder.itemView;
        View clItemContentRoot = holder.getView(R.id.cl_room_manage_item_content_root);
        View flTextContentRoot = holder.getView(R.id.ll_text_content_root);
        View ivFlagMinus = holder.getView(R.id.iv_flag_minus);
        View btnSwipeDelete = holder.getView(R.id.btn_swipe_delete);
        View ivFlagOption = holder.getView(R.id.iv_flag_option);
        // Touches on the option handle go to RoomItemTouchListener, which is given this adapter
        // and the holder.
        ivFlagOption.setOnTouchListener(new RoomItemTouchListener(this, holder));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flTextContentRoot.getLayoutParams();
        // White is non-zero, so this block runs only on the first bind. The margins are 20dp in
        // normal mode and 12dp in edit mode, converted to pixels.
        if (itemBackgroundColor == 0) {
            Context appContext = holder.itemView.getContext();
            itemBackgroundColor = appContext.getResources().getColor(android.R.color.white);
            normalMarginStart = AppUtils.dpToPx(appContext, 20f);
            editMarginStart = AppUtils.dpToPx(appContext, 12f);
        }

        holder.setText(R.id.tv_room_name, item.getRoomName());
        int rDeviceCount = item.getDeviceCount();
        // Counts above 1 use the plural string, so both 0 and 1 use the single form.
        int rDeviceCountResId = rDeviceCount > 1 ? R.string.home_room_label_device_count_multi : R.string.home_room_label_device_count_single;
        holder.setText(R.id.tv_room_device_count, String.format(holder.getString(rDeviceCountResId), rDeviceCount));
        // The position tag lets onClick recover which row was tapped.
        slItemRoot.setTag(position);
        ivFlagMinus.setOnClickListener(this);
        btnSwipeDelete.setOnClickListener(this);
        clItemContentRoot.setOnClickListener(this);

        // Swiping to reveal delete works only in edit mode and only for owners.
        slItemRoot.setSwipeEnable(editMode && selfOwner);
        // Edit mode makes the content area non-clickable on a plain white background and swaps the
        // arrow for the drag handle. Normal mode restores the ripple background and the arrow.
        if (editMode) {
            clItemContentRoot.setClickable(false);
            clItemContentRoot.setFocusable(false);
            clItemContentRoot.setBackgroundColor(itemBackgroundColor);
            ivFlagMinus.setVisibility(selfOwner ? View.VISIBLE : View.GONE);
            holder.showView(R.id.iv_flag_option);
            holder.hideView(R.id.iv_flag_arrow);
            layoutParams.setMarginStart(editMarginStart);
        } else {
            clItemContentRoot.setClickable(true);
            clItemContentRoot.setFocusable(true);
            clItemContentRoot.setBackgroundResource(R.drawable.shape_ripple_rectangle_white);
            ivFlagMinus.setVisibility(View.GONE);
            holder.hideView(R.id.iv_flag_option);
            holder.showView(R.id.iv_flag_arrow);
            layoutParams.setMarginStart(normalMarginStart);

        }

        // Setting the params back applies the changed start margin.
        flTextContentRoot.setLayoutParams(layoutParams);

    }

    @Override
    public void onClick(View view) {
        SwipeMenuLayout swipeMenuLayout = null;
        // Looks at most four parents up; if no SwipeMenuLayout is found, the position stays -1 and
        // the click is dropped.
        if (!(view instanceof SwipeMenuLayout)) {
            // 向上最多查找4层，找到所在的侧滑布局
            ViewParent viewParent = view.getParent();
            for (int i = 0; i < 4; i++) {
                if (viewParent instanceof SwipeMenuLayout) {
                    swipeMenuLayout = (SwipeMenuLayout) viewParent;
                    break;
                }
                viewParent = viewParent.getParent();
            }
        } else {
            swipeMenuLayout = (SwipeMenuLayout) view;
        }
        int adapterPosition = -1;
        if (swipeMenuLayout != null) {
            Object posObject = swipeMenuLayout.getTag();
            if (posObject != null) {
                // A tag that doesn't parse becomes 0 rather than being dropped.
                adapterPosition = AppUtils.parseIntOrZero(posObject.toString());
            }
        }
        if (adapterPosition < 0) return;

        if (view.getId() == R.id.btn_swipe_delete) {
            if (deleteListener != null) {
                deleteListener.onDeleteItem(adapterPosition);
            }
        } else if (view.getId() == R.id.cl_room_manage_item_content_root) {
            // A row tap opens the room only outside edit mode.
            if (!editMode && itemListener != null) {
                itemListener.onItemClick(view, adapterPosition);
            }
        } else if (view.getId() == R.id.iv_flag_minus && recyclerView != null) {
            // The minus flag opens this row's swipe menu to show its delete button rather than
            // deleting right away.
            RecyclerView.ViewHolder vh =  recyclerView.findViewHolderForAdapterPosition(adapterPosition);
            if (vh != null && vh.itemView instanceof SwipeMenuLayout) {
                SwipeMenuLayout menuLayout = (SwipeMenuLayout) vh.itemView;
                menuLayout.smoothExpand();
            }
        }
    }

    /**
     * Called with the tagged position when a row's delete button is tapped.
     */
    public interface OnDeleteListener {
        void onDeleteItem(int position);
    }

    /**
     * Has no methods; the activity stores an ItemDragHandle in itemClickListener through this
     * type.
     */
    public interface OnItemClickListener {
    }
}
