/*
 * Copies the launch Intent's extras into the matching public fields of
 * Britetro_DeviceModifyActivity, which calls it through ARouter.inject at the start of initData.
 * String extras are read with no default, so a missing key leaves the field null. Boolean and int
 * extras fall back to the field's current value, so missing keys keep the declared defaults.
 */
package ai.solvovex.app.britetro.devices;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so this only works for a Britetro_DeviceModifyActivity
    // instance.
    Britetro_DeviceModifyActivity substitute = (Britetro_DeviceModifyActivity)target;
    substitute.placeHolderId = substitute.getIntent().getStringExtra("placeHolderId");
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.updateRoom = substitute.getIntent().getBooleanExtra("updateRoom", substitute.updateRoom);
    substitute.isGatewayLinkRoomMode = substitute.getIntent().getBooleanExtra("isGatewayLinkRoomMode", substitute.isGatewayLinkRoomMode);
    substitute.isAuthorizedLoginDevice = substitute.getIntent().getBooleanExtra("isAuthorizedLoginDevice", substitute.isAuthorizedLoginDevice);
    substitute.meshPrimaryAddress = substitute.getIntent().getIntExtra("meshPrimaryAddress", substitute.meshPrimaryAddress);
    substitute.isRemoteControlKetSet = substitute.getIntent().getBooleanExtra("isRemoteControlKetSet", substitute.isRemoteControlKetSet);
    substitute.netId = substitute.getIntent().getIntExtra("netId", substitute.netId);
  }
}
