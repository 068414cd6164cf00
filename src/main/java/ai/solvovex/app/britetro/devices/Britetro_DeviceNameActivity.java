/*
 * Screen at route "/device/setName" where the user enters a device name. It reuses
 * Britetro_DeviceModifyViewModel. The edit field is filled from the name extra, and the icon comes
 * from the BLE model's image URL or the picUrl extra. A text watcher enables the next button only
 * while the field has text. The save click and the update-result observer are handled by listener
 * classes that receive this activity.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.databinding.ActivityDeviceNameBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;

import app.britetro.callbacks.AppUtils;
import app.britetro.callbacks.SimpleTextWatcher;
import app.britetro.listeners.DeviceNameCloseListener;
import app.britetro.listeners.DeviceNameSaveClickListener;
import app.britetro.listeners.DeviceNameObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.PadType;

//输入设备名称
@Route(path = "/device/setName")
public class Britetro_DeviceNameActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceModifyViewModel, ActivityDeviceNameBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_name;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new DeviceNameCloseListener(this));
        binding.nextButton.setOnClickListener(new DeviceNameSaveClickListener(this));
        viewModel.deviceUpdateLiveData.observe(this, new DeviceNameObserver(this));
        binding.edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ZERO + 1 is 1, so one character enables the button and an empty field disables
                // it.
                binding.nextButton.setEnabled(s.length() >= ZERO + 1);
            }
        });
    }

    public static final int ZERO = 0;

    @Autowired(name = "authId")
    public String authId;
    @Autowired(name = "gatewayId")
    public String gatewayId;
    @Autowired(name = "deviceId")
    public String deviceId;
    @Autowired(name = "picUrl")
    public String picUrl;
    @Autowired(name = "padType")
    public String padType;
    @Autowired(name = "name")
    public String name;
    @Autowired(name = "ble_device")
    public BleDeviceModel bleDevice;
    @Autowired(name = "productKey")
    public String productKey;
    /**
     * Read as an int extra; it keeps 0 when the extra is absent.
     */
    @Autowired
    public int fromWhich;
    @Autowired(name = "mType")
    public String mType;

    @Autowired(name = "roomId")
    public String roomId;
    @Autowired
    public String roomName;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come before the lines below, which read name, bleDevice, padType and picUrl from
        // the injected fields.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        binding.edit.setText(this.name);
        // When a BLE device was passed, its image URL replaces any picUrl extra.
        if (bleDevice != null) picUrl = bleDevice.getImageUrl();
        // The resource passed with the URL depends on padType. A match with INCH4's name gives the
        // 4-inch pad drawable, and a match with INCH8's name gives the 8-inch one. Any other
        // value, including null, gives the default product icon.
        AppUtils.loadImage(binding.icon, PadType.INCH4.name.equals(this.padType) ? R.drawable.ic_pad_inch4 : PadType.INCH8.name.equals(this.padType) ? R.drawable.ic_pad_inch8 : R.mipmap.ic_product_list_default, this.picUrl);
    }
}
