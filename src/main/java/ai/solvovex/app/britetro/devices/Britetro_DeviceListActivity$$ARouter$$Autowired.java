/*
 * Copies intent extras into a Britetro_DeviceListActivity when ARouter injects it: sourceType
 * comes from "fromWhich" and keeps its current value if that extra is absent, while productKey and
 * deviceId come from their string extras.
 */
package ai.solvovex.app.britetro.devices;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceListActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object object)
    {
        this.serializationService = ((SerializationService)ARouter.getInstance().navigation(SerializationService.class));
        // The injected object must be the activity; any other type throws ClassCastException.
        Britetro_DeviceListActivity substitute = (Britetro_DeviceListActivity)object;
        substitute.sourceType = substitute.getIntent().getIntExtra("fromWhich", substitute.sourceType);
        substitute.productKey = substitute.getIntent().getStringExtra("productKey");
        substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    }
}
