/*
 * Copies the "account" and "verificationCode" string extras from the register activity's intent
 * into its matching fields when ARouter injection runs.
 */
package ai.solvovex.app.britetro.account.ui.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_RegisterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a Britetro_RegisterActivity; any other object fails this cast.
        Britetro_RegisterActivity substitute = (Britetro_RegisterActivity)target;
        substitute.account = substitute.getIntent().getStringExtra("account");
        substitute.verificationCode = substitute.getIntent().getStringExtra("verificationCode");
        
    }
}
