/*
 * Copies intent extras into a Britetro_ScanQrActivity's fields through ARouter's ISyringe
 * contract; it is called from that activity's initData via ARouter.inject before the flags are
 * read.
 */
package ai.solvovex.app.britetro.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_ScanQrActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);    Britetro_ScanQrActivity substitute = (Britetro_ScanQrActivity)target;
    // Boolean extras fall back to the field's current value, so a missing extra keeps false, while
    // houseId has no fallback and becomes null when absent.
    substitute.shareDevice = substitute.getIntent().getBooleanExtra("shareDevice", substitute.shareDevice);
    substitute.inviteMember = substitute.getIntent().getBooleanExtra("inviteMember", substitute.inviteMember);
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.addDevice = substitute.getIntent().getBooleanExtra("addDevice", substitute.addDevice);
  }
}
