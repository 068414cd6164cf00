/*
 * Copies the launch extras from the target activity's Intent into its public fields when ARouter
 * injects it, one key per field. A string or parcelable extra that is missing leaves its field
 * null. The two int extras fall back to the field's current value. The serialization service is
 * looked up from ARouter on each inject call, before any field is set.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceConnectProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_DeviceConnectProgressActivity substitute = (Britetro_DeviceConnectProgressActivity)target;
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.bssid = substitute.getIntent().getStringExtra("bssid");
    substitute.protocolType = substitute.getIntent().getStringExtra("protocolType");
    byte[] ssidBytes = (byte[]) substitute.getIntent().getSerializableExtra("ssidBytes");
    // With no "mode" extra the field keeps its current value, 0 for a fresh activity, instead of
    // being reset.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    // The "ble_device" extra must be a BleDeviceModel parcelable. A parcelable of any other type
    // makes this cast throw ClassCastException.
    substitute.bleDevice = (BleDeviceModel) substitute.getIntent().getParcelableExtra("ble_device");
    substitute.deviceName = substitute.getIntent().getStringExtra("name");
    substitute.deviceUUID = substitute.getIntent().getStringExtra("deviceUUID");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.sn = substitute.getIntent().getStringExtra("sn");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    substitute.productName = substitute.getIntent().getStringExtra("productName");
    substitute.intergrationCode = substitute.getIntent().getStringExtra("intergrationCode");
    substitute.brandCode = substitute.getIntent().getStringExtra("brandCode");
    // Uses the same fallback as mode: a missing "templateId" leaves the field unchanged.
    substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId);
  }
}
