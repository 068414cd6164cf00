/*
 * Copies the string extras "houseId", "nickName" and "userName" from the target activity's launch
 * intent onto its fields of the same names; ARouter's inject call in that activity runs it. A
 * missing extra leaves the matching field null.
 */
package ai.solvovex.app.britetro.family;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_InvitedMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_InvitedMemberActivity substitute = (Britetro_InvitedMemberActivity)target;
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    }
}
