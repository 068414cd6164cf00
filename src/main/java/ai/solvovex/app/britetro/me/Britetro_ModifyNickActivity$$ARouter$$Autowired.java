/*
 * When ARouter injects Britetro_ModifyNickActivity, sets its nickName field from the "nickName"
 * string extra of its launching intent. A missing extra leaves the field null.
 */
package ai.solvovex.app.britetro.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_ModifyNickActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_ModifyNickActivity substitute = (Britetro_ModifyNickActivity)target;
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
  }
}
