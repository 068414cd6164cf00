/*
 * On click, builds an ARouter postcard for "/device/modify" from the device held by the detail
 * view model. It passes the device id, room id, mesh primary address and net id, plus flags for
 * room update, gateway link mode and remote-control key state.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class DeviceModifyNavClickListener implements View.OnClickListener {
  public final Britetro_DeviceDetailActivity activity;

  public DeviceModifyNavClickListener(Britetro_DeviceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ArgDevice value = activity.viewModel.device.getValue();
    // Nothing happens while the device LiveData has no value yet.
    if (value != null) {
      // isGatewayLinkRoomMode is true only when the activity's gatewayFlag equals 1. Any other
      // value, including 0, sends false.
      Postcard postcard = ARouter.getInstance().build("/device/modify")
          .withString("placeHolderId", value.getDeviceId())
          .withString("roomId", value.getRoomId())
          .withBoolean("updateRoom", true)
          .withBoolean("isGatewayLinkRoomMode", activity.gatewayFlag == 1)
          .withInt("meshPrimaryAddress", value.getMeshPrimaryAddress());
      LiveData remoteControlKeySet =
          activity.viewModel.remoteControlKeySet;
      // The key is used as spelled. Its flag is false when the LiveData is null or holds anything
      // other than Boolean.TRUE.
      postcard.withBoolean("isRemoteControlKetSet",
              remoteControlKeySet != null && Boolean.TRUE.equals(remoteControlKeySet.getValue()))
          .withInt("netId", value.getNetId())
          .navigation(activity);
    }
  }
}
