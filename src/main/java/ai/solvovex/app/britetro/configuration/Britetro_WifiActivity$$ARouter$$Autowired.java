/*
 * Copies launch-intent extras into the routed fields of Britetro_WifiActivity when ARouter
 * injection runs on it. Each extra is read by the key named in the field's @Autowired annotation.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_WifiActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Britetro_WifiActivity substitute = (Britetro_WifiActivity)target;
        // Int extras keep the field's current value when the key is absent. The string extras
        // below become null when absent.
        substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId);
        substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
        substitute.nodeType = substitute.getIntent().getStringExtra("nodeType");
        substitute.protocolType = substitute.getIntent().getStringExtra("protocolType");
        substitute.productKey = substitute.getIntent().getStringExtra("productKey");
        substitute.productName = substitute.getIntent().getStringExtra("productName");
        substitute.configsArray = substitute.getIntent().getStringExtra("configsArray");
    }
}
