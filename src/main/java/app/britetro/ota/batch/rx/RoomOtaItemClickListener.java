/*
 * Opens the batch update screen for a tapped room in the OTA room list. The item is read from the
 * activity's own adapter at the tapped position.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.data.RoomOtaCountModel;
import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RoomOtaItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final OtaRoomDetailActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RoomOtaCountModel countModel = (RoomOtaCountModel) this.activity.adapter.getData().get(position);
        // Header rows are not tappable targets. Room rows navigate to "/device/batch/update",
        // passing roomId and roomName as string extras.
        if (!countModel.isHeader()) {
            ARouter.getInstance().build("/device/batch/update").withString("roomId", countModel.getRoomId()).withString("roomName", countModel.getRoomName()).navigation();
        }
    }

    public RoomOtaItemClickListener(OtaRoomDetailActivity activity) {
        this.activity = activity;
    }
}
