/*
 * Copies the launching Intent's extras into the fields of a Britetro_SelectRoomActivity whenever
 * ARouter injects that activity. String fields take the extra directly, so a missing key leaves
 * them null, while the three int fields fall back to their current value.
 */
package ai.solvovex.app.britetro.devices;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_SelectRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type.
    Britetro_SelectRoomActivity substitute = (Britetro_SelectRoomActivity)target;
    substitute.gatewayId = substitute.getIntent().getStringExtra("gatewayId");
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.picUrl = substitute.getIntent().getStringExtra("picUrl");
    substitute.authId = substitute.getIntent().getStringExtra("authId");
    substitute.padType = substitute.getIntent().getStringExtra("padType");
    // The extra key "name" fills deviceName, so callers must send the device name under "name".
    substitute.deviceName = substitute.getIntent().getStringExtra("name");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    // Passing the field itself as the default means a missing extra keeps its value, which is 0
    // unless set earlier.
    substitute.fromWhich = substitute.getIntent().getIntExtra("fromWhich", substitute.fromWhich);
    substitute.meshPrimaryAddress = substitute.getIntent().getIntExtra("meshPrimaryAddress", substitute.meshPrimaryAddress);
    substitute.mType = substitute.getIntent().getStringExtra("mType");
    substitute.deviceVersion = substitute.getIntent().getStringExtra("deviceVersion");
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.netId = substitute.getIntent().getIntExtra("netId", substitute.netId);
    substitute.intergrationCode = substitute.getIntent().getStringExtra("intergrationCode");
  }
}
