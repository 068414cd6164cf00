/*
 * Copies the Intent extras of the BLE device activity into its autowired fields when ARouter
 * injects that activity. Boolean and integer extras keep the field's current value when they are
 * absent, so singleMode, isMesh and isAutoDiscovery stay false and taskType stays 0 unless the
 * extras are passed. String extras become null when absent. The two list extras are read as
 * Serializable and cast to raw ArrayList, so their element types are not checked here.
 */
package ai.solvovex.app.britetro.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class Britetro_BleDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_BleDeviceActivity substitute = (Britetro_BleDeviceActivity)target;
    substitute.singleMode = substitute.getIntent().getBooleanExtra("single", substitute.singleMode);
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.deviceType = substitute.getIntent().getStringExtra("deviceType");
    substitute.deviceMeshAddress = substitute.getIntent().getIntExtra("deviceMeshAddress", substitute.deviceMeshAddress);
    substitute.filterModelId = substitute.getIntent().getStringExtra("filterModelId");
    substitute.deviceHolderId = substitute.getIntent().getStringExtra("deviceHolderId");
    substitute.taskType = substitute.getIntent().getIntExtra("taskType", substitute.taskType);
    substitute.deviceInfoJson = substitute.getIntent().getStringExtra("deviceInfoJson");
    substitute.protocolType = substitute.getIntent().getStringExtra("protocolType");
    substitute.isMesh = substitute.getIntent().getBooleanExtra("isMesh", substitute.isMesh);
    substitute.isAutoDiscovery = substitute.getIntent().getBooleanExtra("isAutoDiscovery", substitute.isAutoDiscovery);
    // Casts null to null, so an absent list leaves the field null.
    substitute.meshDeviceList = (ArrayList) substitute.getIntent().getSerializableExtra("meshDeviceList");
    substitute.excludeMacList = (ArrayList) substitute.getIntent().getSerializableExtra("excludeMacList");
    substitute.nodeType = substitute.getIntent().getStringExtra("nodeType");
    substitute.modelId = substitute.getIntent().getIntExtra("modelId", substitute.modelId);
  }
}
