/*
 * Cancel-button handler for the floor popup; FloorPopup.dismiss also resets the top activity's
 * window alpha to 1.0.
 */
package ui.popup;

import android.view.View;

// 楼层弹层"取消"按钮的OnClickListener
public final class FloorCancelClickListener implements View.OnClickListener {

    public final FloorPopup floorPopup; // 楼层列表选择弹层

    public FloorCancelClickListener(FloorPopup floorPopup) {
        this.floorPopup = floorPopup;
    }

    @Override
    public final void onClick(View view) {
        this.floorPopup.dismiss();
    }

}
