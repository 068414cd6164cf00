/*
 * Fills the routed fields of Britetro_ZigbeeConnectActivity from its launch intent when ARouter
 * injection runs on it.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_ZigbeeConnectActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Britetro_ZigbeeConnectActivity substitute = (Britetro_ZigbeeConnectActivity)target;
        // Extra keys differ from field names: "type" sets connectType, "deviceId" sets gatewayId
        // and "fromWhich" sets deviceType. The ints keep their current value when absent, and the
        // strings become null.
        substitute.connectType = substitute.getIntent().getIntExtra("type", substitute.connectType);
        substitute.gatewayId = substitute.getIntent().getStringExtra("deviceId");
        substitute.productKey = substitute.getIntent().getStringExtra("productKey");
        substitute.productName = substitute.getIntent().getStringExtra("productName");
        substitute.deviceType = substitute.getIntent().getIntExtra("fromWhich", substitute.deviceType);
    }
}
