/*
 * Field injector for Britetro_DeviceAboutActivity, which ARouter's inject(this) looks up by class
 * name. It copies the "deviceId" intent extra into the activity's deviceId field, leaving null
 * when the extra is absent.
 */
package ai.solvovex.app.britetro.devices;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceAboutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a Britetro_DeviceAboutActivity; any other object causes a
    // ClassCastException.
    Britetro_DeviceAboutActivity substitute = (Britetro_DeviceAboutActivity)target;
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
  }
}
