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
        FloorPopup popup = this.floorPopup;
        List models = this.floorList;
        // Only clicks on item_layout count. A null or empty list is ignored.
        if (mView.getId() == R.id.item_layout && models != null) {
            if (models.size() > 0) {
                // A tap on a disabled row leaves the current selection as it is.
                if (position >= 0 && position < models.size()
                        && ((Britetro_FloorModel) models.get(position)).getSeleteState() == 3) {
                    return;
                }
                for (int i = 0; i < models.size(); i++) {
                    Britetro_FloorModel model = (Britetro_FloorModel) models.get(i);
                    // Rows in state 3 are never changed, so disabled floors stay disabled and can
                    // never become the selection.
                    if (model.getSeleteState() != 3) {
                        // The clicked enabled row becomes the only one in state 2.
                        if (position == i) {
                            model.setSeleteState(2);
                            popup.selectedFloor = model;
                        } else {
                            model.setSeleteState(1);
                        }
                    }
                }

                popup.adapter.setList(models);
            }
        }
    }
}
