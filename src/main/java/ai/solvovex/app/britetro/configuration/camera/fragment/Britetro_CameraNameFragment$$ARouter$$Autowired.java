/*
 * Copies the "wifiName" and "password" strings from a Britetro_CameraNameFragment's arguments
 * bundle into its matching fields when ARouter injects the target.
 */
package ai.solvovex.app.britetro.configuration.camera.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_CameraNameFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Britetro_CameraNameFragment substitute = (Britetro_CameraNameFragment)target;
        // The target must have an arguments bundle; a missing key leaves the field null.
        substitute.wifiName = substitute.getArguments().getString("wifiName");
        substitute.password = substitute.getArguments().getString("password");
    }
}
