/*
 * Assigns the wifiName and password string extras to the matching fields of
 * Britetro_DeviceSFlashWifiActivity when ARouter inject is called on it; an absent extra leaves
 * its field null.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceSFlashWifiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class fails this cast.
    Britetro_DeviceSFlashWifiActivity substitute = (Britetro_DeviceSFlashWifiActivity)target;
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
  }
}
