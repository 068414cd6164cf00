/*
 * Copies route extras onto the forgot-password activity during ARouter injection. accountName
 * becomes null when its extra is missing.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_ForgetPwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Britetro_ForgetPwdActivity substitute = (Britetro_ForgetPwdActivity)target;
        // The field's current value is the default, so a missing extra leaves verifyAccount
        // unchanged (false unless set earlier).
        substitute.verifyAccount = substitute.getIntent().getBooleanExtra("verifyAccount", substitute.verifyAccount);
        substitute.accountName = substitute.getIntent().getStringExtra("accountName");
    }
}
