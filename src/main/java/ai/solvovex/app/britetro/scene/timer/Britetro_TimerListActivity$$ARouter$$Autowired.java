/*
 * Injects intent extras into Britetro_TimerListActivity, copying the deviceId and switchKey
 * strings and the switchLen int into the activity's public fields.
 */
package ai.solvovex.app.britetro.scene.timer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_TimerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_TimerListActivity substitute = (Britetro_TimerListActivity)target;
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.switchKey = substitute.getIntent().getStringExtra("switchKey");
    // The field's current value is the fallback, so when the intent has no switchLen extra the
    // field keeps DEFAULT_VALUE.
    substitute.switchLen = substitute.getIntent().getIntExtra("switchLen", substitute.switchLen);
  }
}
