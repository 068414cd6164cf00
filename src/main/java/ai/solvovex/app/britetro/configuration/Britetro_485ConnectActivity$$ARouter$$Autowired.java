/*
 * Copies the Intent extras of the 485 connect activity into its autowired fields when ARouter
 * injects that activity. The "type" extra fills connectType and the "deviceId" extra fills
 * gatewayId. Integer extras keep the field's current value when they are absent, while string
 * extras become null when absent.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_485ConnectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_485ConnectActivity substitute = (Britetro_485ConnectActivity)target;
    substitute.connectType = substitute.getIntent().getIntExtra("type", substitute.connectType);
    substitute.gatewayId = substitute.getIntent().getStringExtra("deviceId");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    substitute.productName = substitute.getIntent().getStringExtra("productName");
    substitute.fromWhich = substitute.getIntent().getIntExtra("fromWhich", substitute.fromWhich);
  }
}
