/*
 * Copies the launching intent's extras onto a Britetro_DeviceCopyOrReplaceProgressActivity when
 * the router injects it. String and serializable extras become null when absent.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class Britetro_DeviceCopyOrReplaceProgressActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Britetro_DeviceCopyOrReplaceProgressActivity substitute = (Britetro_DeviceCopyOrReplaceProgressActivity)target;
        substitute.houseId = substitute.getIntent().getStringExtra("houseId");
        // The current field value is passed as the int default, so a missing extra keeps the
        // field's initializer, for example taskType 1.
        substitute.deviceMeshAddress = substitute.getIntent().getIntExtra("deviceMeshAddress", substitute.deviceMeshAddress);
        substitute.deviceHolderId = substitute.getIntent().getStringExtra("deviceHolderId");
        substitute.taskType = substitute.getIntent().getIntExtra("taskType", substitute.taskType);
        substitute.deviceInfoJson = substitute.getIntent().getStringExtra("deviceInfoJson");
        substitute.deviceList = (ArrayList<ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel>) substitute.getIntent().getSerializableExtra("deviceList");
    }
}
