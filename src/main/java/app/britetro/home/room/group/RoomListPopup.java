/*
 * Shows the room list as a drop-down popup that dims the top activity's window while it is open.
 * Each room row shows its name and device count, while a management entry shows a title and
 * settings icon instead. Picking a row dismisses the popup and then acts through the
 * HomeFragmentDelegate behind roomSelectListener. A management row starts the room management
 * activity; any other row moves the home fragment's view pager to that row's position. The
 * separate room-manage view is wired to OpenMultiFloorClickListener.
 */
package app.britetro.home.room.group;

import ai.solvovex.app.britetro.databinding.FragmentHomeV1Binding;
import ai.solvovex.app.britetro.databinding.ViewPopRoomListBinding;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.britetro.callbacks.AppUtils;
import app.britetro.home.callbacks.HomeFragmentDelegate;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RoomListPopup extends PopupWindow {
    public static class RoomListAdapter extends BaseQuickAdapter<Britetro_HomeRoomModel, BaseViewHolder> {
        public RoomListAdapter() {
            super(R.layout.item_room_list, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Britetro_HomeRoomModel data) {
            if (data.isManageModel()) {
                holder.setText(android.R.id.title, R.string.room_manage_title);
                holder.setText(android.R.id.text1, "");
                TextView textView = holder.getView(android.R.id.text1);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_room_setting, 0, 0, 0);
            } else {
                // Rows are recycled, so this clears any settings icon a management row left behind
                // before filling in a normal room.
                TextView textView = holder.getView(android.R.id.text1);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.setText(android.R.id.title, data.getWrapperRoomName(false));
                holder.setText(android.R.id.text1, String.valueOf(data.getDeviceCount()));
            }
        }
    }

    /**
     * Has no methods; the click handler casts a non-null listener to HomeFragmentDelegate, so any
     * other implementation throws ClassCastException.
     */
    public interface RoomSelectListener {}

    public final ViewPopRoomListBinding binding;
    public RoomSelectListener roomSelectListener;
    public final RoomListAdapter adapter;

    public RoomListPopup(@NonNull Context context, List<Britetro_HomeRoomModel> rooms) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pop_room_list, null, false);
        setContentView(binding.getRoot());
        setWidth(AppUtils.dpToPx(context, 210.0F));
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        adapter = new RoomListAdapter();
        binding.rvRoomList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRoomList.setAdapter(adapter);
        adapter.setList(rooms);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Dismisses first, which also restores the window alpha, before acting on the
                // choice.
                dismiss();
                RoomSelectListener selectListener = roomSelectListener;
                if (selectListener != null) {
                    HomeFragmentDelegate callbacks = (HomeFragmentDelegate) selectListener;
                    // The lambda's adapter parameter shadows the field, and the row is looked up
                    // in callbacks.presenter.adapter at the clicked position, so that list must
                    // hold the same rows in the same order as this popup's.
                    if (callbacks.presenter.adapter.getData().get(position).isManageModel()) {
                        // The result returns to that fragment with request code 0x11.
                        callbacks.fragment.startActivityForResult(Britetro_RoomManageActivity.newIntent(), 0x11);
                    } else {
                        // The row position is used directly as the page index, so room order in
                        // the popup must match the order of the pager's pages.
                        BoneMvvmFragment fragment = callbacks.fragment;
                        String str = Britetro_HomeV1Fragment.TAG;
                        ((FragmentHomeV1Binding) fragment.binding).viewPager.setCurrentItem(position);
                    }
                }
            }
        });
        binding.llRoomManage.setOnClickListener(new OpenMultiFloorClickListener(this));
    }

    public void setWindowAlpha(float alpha) {
        Activity activity = ActivityUtils.getTopActivity();
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        setWindowAlpha(1.0f);
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // Dims the same way as FloorListPopup: 0.6 while shown, with 1.0 restored in dismiss();
        // the four-argument overload below keeps this override from being re-entered.
        setWindowAlpha(0.6f);
        showAsDropDown(anchor, xOff, yOff, Gravity.END);
    }
}
