/*
 * Fills the room-detail screen from the loaded device list. The loading dialog is shown on start
 * and dismissed on every outcome. Only success updates the count label, the adapter items, and the
 * visibility of the bottom controls and the empty-state view.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailActivity;
import app.mvvm.result.ResultListenerAdapter;
import ai.star.oem.R;

import android.view.View;

import java.util.List;

public class RoomDetailDeviceCallback extends ResultListenerAdapter<List<Britetro_HomeDeviceModel>> {
    public final Britetro_RoomDetailActivity activity;

    public RoomDetailDeviceCallback(Britetro_RoomDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onError(Throwable error) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(List<Britetro_HomeDeviceModel> result) {
        // A null list counts as 0 devices.
        int size = result != null ? result.size() : 0;
        // Counts of 0 and 1 both use the singular label, and 2 or more use the plural format. For
        // example, 3 is formatted into the multi string as "3".
        CharSequence labelFormat = size <= 1 ? activity.getText(R.string.home_room_label_device_count_single) : activity.getText(R.string.home_room_label_device_count_multi);
        activity.binding.tvRoomDetailDeviceCount.setText(String.format(labelFormat.toString(), size));
        activity.deviceAdapter.setItems(result);

        activity.dismissLoadingDialog();

        // With 0 devices the bottom control is hidden and the no-data view is shown; with any
        // devices the reverse applies.
        activity.binding.bottomControl.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        activity.binding.notDataContent.llNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }
}
