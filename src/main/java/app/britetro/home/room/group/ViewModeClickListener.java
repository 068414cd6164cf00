/*
 * Calls handleCheckState(2) on the group dialog's device adapter when the view is tapped; state 2
 * is the value the batch listeners collect for removal.
 */
package app.britetro.home.room.group;

import android.view.View;

/// 更新设备选择状态
public final class ViewModeClickListener implements View.OnClickListener {
    public final RoomGroupDetailDialog presenter;

    public ViewModeClickListener(RoomGroupDetailDialog popupView) {
        presenter = popupView;
    }

    @Override
    public final void onClick(View v) {
        presenter.deviceAdapter.handleCheckState(2);
    }
}
