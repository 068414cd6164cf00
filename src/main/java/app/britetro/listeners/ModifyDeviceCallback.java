/*
 * Drives the device modify screen through a save request. A loading dialog shows on start and is
 * dismissed on complete, and a failure shows a toast. On success, the DeviceUpdateEvent is posted
 * on EventBus and returned to the caller as RESULT_OK with the device name, room id and room name,
 * after which the screen finishes. If the event has no room name, the name is looked up in the
 * view model's room lists.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleRoomModel;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyActivity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;
import app.britetro.callbacks.AppUtils;
import app.net.callback.AbstractCallback;
import ai.solvovex.app.britetro.room.callback.HeaderItem;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

public class ModifyDeviceCallback extends AbstractCallback {

  public final Britetro_DeviceModifyActivity activity;

  public ModifyDeviceCallback(Britetro_DeviceModifyActivity activity) {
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
  public void onFailure(int errorCode, String errorMsg) {
    // Code -1 shows errorMsg exactly as given. Any other code is passed to
    // AppUtils.getErrorMessage together with the fail_to_edit string resource.
    if (errorCode == -1) {
      ToastUtil.showCustomToast(errorMsg, 0);
    } else {
      ToastUtil.showCustomToast(AppUtils.getErrorMessage(activity.getApplicationContext(),
          errorCode,
          R.string.fail_to_edit), 0);
    }
  }

  @Override
  public void onSuccess(Object obj) {
    DeviceUpdateEvent event = (DeviceUpdateEvent) obj;
    // The event is posted before the result intent is built, so EventBus subscribers get the
    // change even if the caller ignores the activity result.
    org.greenrobot.eventbus.EventBus.getDefault().post(event);
    Intent resultIntent = new Intent();
    resultIntent.putExtra("deviceName", event.deviceName);
    resultIntent.putExtra("roomId", event.roomId);
    String roomName = event.roomName;
    // TextUtils.isEmpty is true for both null and "", so either value triggers the lookup.
    if (TextUtils.isEmpty(roomName)) {
      roomName =
          findRoomName(activity.viewModel, event.roomId);
    }
    resultIntent.putExtra("roomName", roomName);
    // The screen that started this one reads deviceName, roomId and roomName from these extras.
    activity.setResult(Activity.RESULT_OK, resultIntent);
    activity.finish();
  }

  // Looks the room up in the home room list first, then in the room item list; "" if absent.
  private String findRoomName(Britetro_DeviceModifyViewModel viewModel, String roomId) {
    // Both the LiveData value and its data are checked, because either can be null before the
    // lists have loaded.
    if (viewModel.roomListLiveData.getValue() != null && viewModel.roomListLiveData.getValue().data != null) {
      // The first matching id wins. StringUtils.equals also counts two null ids as equal.
      for (Object item : (List) viewModel.roomListLiveData.getValue().data) {
        Britetro_HomeRoomModel model = (Britetro_HomeRoomModel) item;
        if (com.blankj.utilcode.util.StringUtils.equals(model.getRoomID(), roomId)) {
          return model.getRoomName();
        }
      }
    }
    if (viewModel.simpleRoomsLiveData.getValue() != null && viewModel.simpleRoomsLiveData.getValue().data != null) {
      for (Object item : (List) viewModel.simpleRoomsLiveData.getValue().data) {
        HeaderItem roomItem = (HeaderItem) item;
        // Header items with null data are skipped. Every other item's data is cast to
        // Britetro_SimpleRoomModel.
        Object room = roomItem.data;
        if (room != null && com.blankj.utilcode.util.StringUtils.equals(((Britetro_SimpleRoomModel) room).getRoomID(), roomId)) {
          return ((Britetro_SimpleRoomModel) roomItem.data).getRoomName();
        }
      }
    }
    // When neither list matches, the roomName extra is set to an empty string rather than null.
    return "";
  }
}
