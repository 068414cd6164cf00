/*
 * Full-width popup that lists floors with a radio-style icon per row, plus cancel and confirm
 * buttons. The constructor gives the caller's list to both the adapter and FloorItemClickListener,
 * so the row taps and the drawing work on the same models. A tap sets each model's selection state
 * and selectedFloor, which FloorConfirmClickListener reads later. dismiss resets the top
 * activity's window alpha to 1.0 before the window closes.
 */
package ui.popup;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.ActivityStack;

import java.util.HashSet;
import java.util.List;

// PopupWindow：楼层列表
public class FloorPopup extends PopupWindow {
    /**
     * Null until a selectable row is tapped; while it is null, the confirm button only shows a
     * toast.
     */
    public Britetro_FloorModel selectedFloor; // 当前选中的楼层对象
    public RecyclerView floorList; // 楼层列表RecyclerView
    public FloorAdapter adapter; // 楼层列表适配器
    /**
     * FloorConfirmClickListener casts this to MultiFloorSourceListener, so set it before a floor
     * can be confirmed.
     */
    public FloorSelectListener selectListener; // 楼层列表选择监听器

    // 楼层选择监听器接口
    public interface FloorSelectListener {
    }

    // 自定义楼层适配器
    public class FloorAdapter extends BaseQuickAdapter<Britetro_FloorModel, BaseViewHolder> {

        public FloorAdapter(int layoutResId) {
            // Starts with no data; the floors arrive through setNewInstance in the popup
            // constructor.
            super(layoutResId, null);
            addChildClickViewIds(R.id.item_layout); // item_layout 的点击由 FloorItemClickListener 处理
        }

        @Override
        public void convert(BaseViewHolder helper, Britetro_FloorModel item) {
            helper.setText(android.R.id.title, item.getFloorName());

            // A state other than 1, 2 or 3 sets no icon, so the row keeps whatever icon its view
            // showed before.
            switch (item.getSeleteState()) {
                case 1: //未选中
                    helper.setImageResource(android.R.id.icon, R.mipmap.ic_check_normal);
                    break;
                case 2: //选中
                    helper.setImageResource(android.R.id.icon, R.drawable.ic_radio_checked_circle);
                    break;
                case 3: // 不可操作
                    helper.setImageResource(android.R.id.icon, R.mipmap.ic_check_selected_gray);
                    break;
            }
        }
    }

    public FloorPopup(Context context, List<Britetro_FloorModel> modelList) {
        super(context);
        new HashSet<>();
        setAnimationStyle(R.style.PopupWindowStyle2);
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_floor_popup, null);
        setContentView(popupView);

        // 设置弹窗尺寸
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置背景和交互
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        // 初始化楼层列表
        floorList = popupView.findViewById(R.id.floor_recycler_view);
        floorList.setLayoutManager(new LinearLayoutManager(context));
        floorList.setItemAnimator(null);// 取消item局部刷新动画

        adapter = new FloorAdapter(R.layout.layout_modify_list_item);
        floorList.setAdapter(adapter);
        // The same modelList goes to the adapter and to FloorItemClickListener below; the listener
        // edits states in this list and passes it back through setList.
        adapter.setNewInstance(modelList);
        adapter.setOnItemChildClickListener(new FloorItemClickListener(this, modelList));

        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new FloorCancelClickListener(this));
        popupView.findViewById(R.id.tv_commit).setOnClickListener(new FloorConfirmClickListener(this));
    }

    /**
     * Sets alpha on the window of ActivityStack's top activity, not on this popup, and adds
     * FLAG_DIM_BEHIND; 1.0 is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = ActivityStack.getTopActivity();
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        // Alpha is reset before super.dismiss on every close path, whether it comes from cancel,
        // confirm or an outside tap.
        setWindowAlpha(1.0f);
        super.dismiss();
    }

}
