/*
 * Copies the roomId and roomName string extras from the launching Intent into the matching public
 * fields of the BatchOtaActivity passed in as the target.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BatchOtaActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BatchOtaActivity substitute = (BatchOtaActivity) target;
    // If an extra is absent, getStringExtra returns null and the field is set to null.
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.roomName = substitute.getIntent().getStringExtra("roomName");
  }
}
