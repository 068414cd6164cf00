/*
 * Copies the launch Intent's extras into the public fields of Britetro_DeviceNameActivity when
 * ARouter.inject is called from its initData. String and Parcelable extras have no default and
 * become null when missing. fromWhich is the only value with a fallback, which is the field's
 * current value.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_DeviceNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Britetro_DeviceNameActivity substitute = (Britetro_DeviceNameActivity)target;
    substitute.authId = substitute.getIntent().getStringExtra("authId");
    substitute.gatewayId = substitute.getIntent().getStringExtra("gatewayId");
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.picUrl = substitute.getIntent().getStringExtra("picUrl");
    substitute.padType = substitute.getIntent().getStringExtra("padType");
    substitute.name = substitute.getIntent().getStringExtra("name");
    // The key "ble_device" differs from the field name. The Parcelable is cast to BleDeviceModel,
    // which works only if the sender stored that type.
    substitute.bleDevice = (BleDeviceModel) substitute.getIntent().getParcelableExtra("ble_device");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    substitute.fromWhich = substitute.getIntent().getIntExtra("fromWhich", substitute.fromWhich);
    substitute.mType = substitute.getIntent().getStringExtra("mType");
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.roomName = substitute.getIntent().getStringExtra("roomName");
  }
}
