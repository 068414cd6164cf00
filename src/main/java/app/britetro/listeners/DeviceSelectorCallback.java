/*
 * Loads the home's rooms into the device selector. It shows and dismisses the loading dialog
 * around the request and shows any failure message as a toast. On success it replaces the
 * activity's room list, reloads the tag layout and selects the first room.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceSelectorActivity;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.flowlayout.TagFlowLayout;

import app.net.callback.AbstractCallback;
import app.ui.flow.TagAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public class DeviceSelectorCallback extends AbstractCallback {

    public final Britetro_DeviceSelectorActivity activity;

    public DeviceSelectorCallback(Britetro_DeviceSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(false);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.showCustomToast(message, 0);
    }

    @Override
    public void onSuccess(Object data) {
        List<Britetro_HomeRoomModel> rooms = (List<Britetro_HomeRoomModel>) data;
        activity.roomList.clear();
        activity.roomList.addAll(rooms);
        // The adapter's data-change listener is cast to the TagFlowLayout. Clearing its selected
        // views before reloadTags drops selections that pointed at the old rooms.
        TagAdapter.OnDataChangeListener listener = activity.roomAdapter.dataChangeListener;
        if (listener != null) {
            TagFlowLayout layout = (TagFlowLayout) listener;
            layout.selectedViews.clear();
            layout.reloadTags();
        }
        // With at least one room and nothing selected, position 0 becomes selected. The block
        // after this also selects position 0 whenever the new rooms are non-empty.
        if (!activity.roomList.isEmpty()) {
            Set<Integer> selectedList = activity.binding.flRoomList.getSelectedList();
            if ((selectedList == null) || (selectedList.size() == 0)) {
                activity.roomAdapter.setSelectedList(java.util.Collections.singleton(0));
            }
        }

        if ((rooms != null) && !rooms.isEmpty()) {
            int[] ints = {0};
            HashSet<Integer> set = new HashSet<>();
            for (int position : ints) {
                set.add(position);
            }
            activity.roomAdapter.setSelectedList(set);
        }
    }
}
