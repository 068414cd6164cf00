/*
 * Reads each Intent extra by its key and assigns it to the matching public field of the target
 * activity. Int fields fall back to their current value when the extra is absent, while string
 * fields become null.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route extras into Britetro_DeviceModeActivity when ARouter.inject is called on it.
 */
public class Britetro_DeviceModeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class fails this cast with ClassCastException.
    Britetro_DeviceModeActivity substitute = (Britetro_DeviceModeActivity)target;
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
    // Passing the field itself as the default means an absent templateId keeps the field's
    // existing value, 0 unless it was set earlier.
    substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId);
    substitute.fromWhich = substitute.getIntent().getIntExtra("fromWhich", substitute.fromWhich);
    substitute.bssid = substitute.getIntent().getStringExtra("bssid");
    // The extra is read as a Serializable and cast, so an extra of another type fails the cast.
    substitute.ssidBytes = (byte[]) substitute.getIntent().getSerializableExtra("ssidBytes");
    substitute.getIntent().getStringExtra("configsArray");
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.protocolType = substitute.getIntent().getStringExtra("protocolType");
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    substitute.productName = substitute.getIntent().getStringExtra("productName");
    substitute.nodeType = substitute.getIntent().getStringExtra("nodeType");
    substitute.modelId = substitute.getIntent().getIntExtra("modelId", substitute.modelId);
  }
}
