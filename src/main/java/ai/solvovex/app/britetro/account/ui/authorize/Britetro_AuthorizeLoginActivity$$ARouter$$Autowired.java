/*
 * Copies route extras onto the authorize login activity's public fields when ARouter injects it.
 * Each of the seven string fields is read from the intent extra of the same name. A missing extra
 * leaves its field null.
 */
package ai.solvovex.app.britetro.account.ui.authorize;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_AuthorizeLoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes the injected target is the authorize login activity; any other object
        // throws ClassCastException here.
        Britetro_AuthorizeLoginActivity substitute = (Britetro_AuthorizeLoginActivity)target;
        // getStringExtra returns null when the extra is absent, so callers must not rely on these
        // fields being set.
        substitute.sn = substitute.getIntent().getStringExtra("sn");
        substitute.qrCodeInfo = substitute.getIntent().getStringExtra("qrCodeInfo");
        substitute.houseId = substitute.getIntent().getStringExtra("houseId");
        substitute.roomId = substitute.getIntent().getStringExtra("roomId");
        substitute.padType = substitute.getIntent().getStringExtra("padType");
        substitute.padKey = substitute.getIntent().getStringExtra("padKey");
        substitute.bindToken = substitute.getIntent().getStringExtra("bindToken");
    }
}
