/*
 * Fills the target Britetro_GatewayDetailActivity's deviceId and productKey from the launching
 * intent's string extras of the same names, leaving either null when its extra is absent.
 */
package ai.solvovex.app.britetro.devices;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_GatewayDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_GatewayDetailActivity substitute = (Britetro_GatewayDetailActivity)target;
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
  }
}
