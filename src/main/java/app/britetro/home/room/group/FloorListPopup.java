/*
 * Shows the floor list as a drop-down popup that dims the top activity's window while it is open.
 * The constructor inflates the layout, sizes the popup and fills a FloorListAdapter with the
 * floors. It also routes item clicks to a DismissOnItemClickListener bound to this popup.
 * selectFloor marks the matching floor, which makes that row show its icon. Showing the popup sets
 * the window alpha to 0.6, and dismissing it restores 1.0.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.databinding.ViewPopFloorListBinding;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeFloorModel;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.britetro.callbacks.AppUtils;

import com.blankj.utilcode.util.ActivityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FloorListPopup extends PopupWindow {
    public static class FloorListAdapter extends BaseQuickAdapter<Britetro_HomeFloorModel, BaseViewHolder> {
        public FloorListAdapter() {
            super(R.layout.item_floor_list, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Britetro_HomeFloorModel data) {
            holder.setText(android.R.id.title, data.getFloorName());
            // The icon is the row's only selection marker, and it follows isSelect as set by
            // selectFloor.
            holder.setVisible(android.R.id.icon, data.isSelect());
        }
    }

    public interface FloorSelectListener {
        void onFloorSelected(int floor);
    }

    public final ViewPopFloorListBinding binding;
    public FloorSelectListener floorSelectListener;
    public FloorListAdapter adapter;

    public FloorListPopup(@NonNull Context context, List<Britetro_HomeFloorModel> floors) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pop_floor_list, null, false);
        setContentView(binding.getRoot());
        setWidth(AppUtils.dpToPx(context, 190.0F));
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // Being focusable and outside-touchable, the popup closes on outside touches and the back
        // key through dismiss(), which also restores the alpha.
        setOutsideTouchable(true);
        adapter = new FloorListAdapter();
        binding.rvRoomList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRoomList.setAdapter(adapter);
        adapter.setList(floors);
        adapter.setOnItemClickListener(new DismissOnItemClickListener(this));
    }

    /**
     * Sets the alpha of the window of the activity returned by ActivityUtils.getTopActivity(): 0.6 while shown and 1.0
     * on dismiss. FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = ActivityUtils.getTopActivity();
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void selectFloor(int floor) {
        if (adapter != null) {
            for (Britetro_HomeFloorModel homeFloorModel : adapter.getData()) {
                // Every floor's flag is recomputed, so only floors whose getFloor equals floor end
                // up selected. For example, selectFloor(2) over floors 1, 2, 3 selects only floor
                // 2, and an unknown floor leaves none selected.
                homeFloorModel.setSelect(floor == homeFloorModel.getFloor());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        // Restores the alpha before super.dismiss(), on every dismiss path that runs through this
        // override.
        setWindowAlpha(1.0f);
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        setWindowAlpha(0.6f);
        // Calls the four-argument PopupWindow overload directly, so this three-argument override
        // is not re-entered; Gravity.END aligns the popup to the anchor's end edge.
        showAsDropDown(anchor, xOff, yOff, Gravity.END);
    }

}
