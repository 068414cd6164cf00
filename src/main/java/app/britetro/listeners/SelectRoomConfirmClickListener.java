/*
 * Handles the confirm click on the room picker. Device ids starting with "09" first start mesh sub
 * device adding with an empty room. Then mType "485" just closes the screen, and fromWhich 2 opens
 * the name setting screen and closes. Every other case posts a device update event, an empty
 * result code and a force update check, opening the gateway screen first when fromWhich is 1.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.configuration.data.model.ACGatewayAddSubDeviceModel;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.events.CheckFirmForceUpdateEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.device.holder.ResultCode;
import app.device.mesh.setup.SubDeviceAddFlow;

import org.greenrobot.eventbus.EventBus;

public final class SelectRoomConfirmClickListener implements View.OnClickListener {
   public final Britetro_SelectRoomActivity activity;

   public SelectRoomConfirmClickListener(Britetro_SelectRoomActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // deviceId must not be null here, since startsWith is called on it directly.
      if (activity.deviceId.startsWith("09")) {
         SubDeviceAddFlow.Holder.instance.startAddingSubDevice(new ACGatewayAddSubDeviceModel(activity.deviceId, activity.meshPrimaryAddress, ""));
      }

      // The branches are checked in order and only one runs, so mType "485" closes the screen even
      // when fromWhich is 2.
      if (TextUtils.equals(activity.mType, "485")) {
         activity.finish();
      } else if (activity.fromWhich == 2) {
         // Here roomId comes from the activity and roomName from deviceVersion; this path passes
         // no deviceId or productKey extras.
         ARouter.getInstance().build("/device/setName").withString("authId", activity.authId).withString("roomId", activity.roomId).withString("roomName", activity.deviceVersion).withString("padType", activity.padType).withString("name", activity.deviceName).withInt("fromWhich", activity.fromWhich).navigation();
         activity.finish();
      } else {
    	  // Both events are posted before the gateway screen is opened, and the force update check
    	  // below names the activity's deviceId.
    	  EventBus.getDefault().post(DeviceUpdateEvent.create());
    	  EventBus.getDefault().post(ResultCode.empty());
         if (activity.fromWhich == 1) {
            ARouter.getInstance().build("/devices/gateway").withString("deviceId", activity.gatewayId).withString("productKey", activity.productKey).navigation();
         }

    	  EventBus.getDefault().post(new CheckFirmForceUpdateEvent(activity.deviceId));
         activity.finish();
      }
   }
}
