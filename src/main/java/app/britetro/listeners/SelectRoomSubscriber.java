/*
 * Loads the room list for the room selection screen, showing the loading dialog on start and
 * dismissing it on error, failure and success. A failure also shows a data-acquisition toast. On
 * success the rooms go into the activity's adapter. When netId is positive, only rooms on the
 * current house floor are kept.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import ai.solvovex.app.britetro.room.callback.HeaderItem;
import app.device.api.HouseManager;
import app.mvvm.result.ResultListenerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectRoomSubscriber extends ResultListenerAdapter {

    public final Britetro_SelectRoomActivity activity;

    public SelectRoomSubscriber(Britetro_SelectRoomActivity activity) {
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
    public void onFailure(int code, String message) {
        activity.dismissLoadingDialog();
        ToastUtil.showShortToast(R.string.data_acquisition_failed);
    }

    @Override
    public void onSuccess(Object data) {
        final BaseQuickAdapter adapter = activity.roomAdapter;
        List<HeaderItem> itemList = (List<HeaderItem>) data;
        if (activity.netId > 0) {
            if (itemList != null) {
                //filter the floor
                int floor = HouseManager.getInstance().currentFloor;
                List<HeaderItem> items = new ArrayList<>();
                // Floors are compared as strings: current floor 2 keeps items whose getFloor()
                // returns "2". Items with null data are dropped, and each item's data is cast to
                // Britetro_SimpleRoomModel.
                for (HeaderItem buf : itemList) {
                    if (buf.data != null && (String.valueOf(floor)).equals(
                        ((Britetro_SimpleRoomModel) buf.data).getFloor())) {
                        items.add(buf);
                    }
                }
                itemList = items;
            }
        }
        // A null list from the request is passed to setList unchanged, since filtering runs only
        // on a non-null list.
        adapter.setList(itemList);

        activity.dismissLoadingDialog();
    }
}
