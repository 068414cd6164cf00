/*
 * Confirm-button handler for FloorPopup. With no floor selected, it shows a toast and leaves the
 * popup open. Otherwise it closes the popup and the listener's source popup, then opens
 * EditFloorActivity. It passes the house id of the listener's activity and the chosen floor's
 * number and name.
 */
package ui.popup;

import ai.solvovex.app.britetro.data.model.Britetro_FloorModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;
import ai.solvovex.app.britetro.room.EditFloorActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.view.View;

import ai.solvovex.app.britetro.room.callback.MultiFloorSourceListener;

// 楼层弹层"确定"按钮的OnClickListener
public final class FloorConfirmClickListener implements View.OnClickListener {
    public final FloorPopup floorPopup; // 楼层列表选择弹层

    public FloorConfirmClickListener(FloorPopup floorPopup) {
        this.floorPopup = floorPopup;
    }

    @Override
    public final void onClick(View view) {
        // selectedFloor stays null until FloorItemClickListener stores a tapped row.
        if (floorPopup.selectedFloor == null) {
            ToastUtil.showShortToast(R.string.please_choose_floor);
        } else {
            floorPopup.dismiss();
            FloorPopup.FloorSelectListener listener = floorPopup.selectListener;

            // The floor and its name are read before any screen is started, so later changes to
            // selectedFloor cannot reach EditFloorActivity.
            Britetro_FloorModel selected = floorPopup.selectedFloor;
            String floor = selected.getFloor();
            String name = selected.getFloorName();

            // selectListener must be a MultiFloorSourceListener; another type makes this cast
            // throw, and null makes the field reads below throw.
            MultiFloorSourceListener sourceListener = (MultiFloorSourceListener) listener;

            Britetro_MultiFloorActivity activity = sourceListener.activity;
            FloorPopup source = sourceListener.source;

            source.dismiss();

            EditFloorActivity.start(activity, activity.houseId, 1, floor, name);

        }
    }
}
