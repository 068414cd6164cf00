/*
 * Handles taps on a floor row. It rewrites the selection state of the rows in the shared list, so
 * the tapped row becomes 2 and every other row not in state 3 becomes 1. It stores the tapped
 * model as FloorPopup.selectedFloor and hands the list back to the adapter to redraw. Rows in
 * state 3 are never changed and never selected.
 */
package ui.popup;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.star.oem.R;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

// 楼层列表的子控件点击监听器
public final class FloorItemClickListener implements OnItemChildClickListener {
    public final FloorPopup floorPopup; // 楼层列表选择弹层

    public final List floorList; // 楼层列表

    public FloorItemClickListener(FloorPopup floorPopup, List floorList) {
        this.floorPopup = floorPopup;
        this.floorList = floorList;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View mView, int position) {
        // Only taps on item_layout count; a null or empty list is ignored.
        if (mView.getId() == R.id.item_layout && floorList != null) {
            if (floorList.size() > 0) {
                // A tap on a disabled row leaves the current selection as it is.
                if (position >= 0 && position < floorList.size()
                        && ((Britetro_FloorModel) floorList.get(position)).getSeleteState() == 3) {
                    return;
                }
                // Example: states [1, 3, 2] and a tap at 0 give [2, 3, 1], and selectedFloor
                // becomes the first model.
                for (int i = 0; i < floorList.size(); i++) {
                    Britetro_FloorModel model = (Britetro_FloorModel) floorList.get(i);
                    if (model.getSeleteState() != 3) {
                        if (position == i) {
                            model.setSeleteState(2);
                            floorPopup.selectedFloor = model;
                        } else {
                            model.setSeleteState(1);
                        }
                    }
                }

                // The models were changed in place, so passing the list to setList redraws each
                // row with its new state icon.
                floorPopup.adapter.setList(floorList);
            }
        }
    }
}
