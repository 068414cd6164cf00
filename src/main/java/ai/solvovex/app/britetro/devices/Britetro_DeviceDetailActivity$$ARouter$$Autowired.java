/*
 * Copies launch extras from the target activity's Intent into its route fields when ARouter
 * injects it. String extras replace the field outright and become null when absent, while the int
 * and boolean extras fall back to the field's current value.
 */
package ai.solvovex.app.britetro.devices;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is the detail activity, and any other object throws
    // ClassCastException here.
    Britetro_DeviceDetailActivity substitute = (Britetro_DeviceDetailActivity)target;
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.firmwareVersion = substitute.getIntent().getStringExtra("firmwareVersion");
    // The extra key "isGateWay" differs from the field name, and when it is absent gatewayFlag
    // keeps its current value, 0 by default.
    substitute.gatewayFlag = substitute.getIntent().getIntExtra("isGateWay", substitute.gatewayFlag);
    substitute.authorizedLoginDevice = substitute.getIntent().getBooleanExtra("isAuthorizedLoginDevice", substitute.authorizedLoginDevice);
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.getIntent().getStringExtra("padType");
  }
}
