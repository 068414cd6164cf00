/*
 * Device "about" screen on the route "/device/about" for the device named by deviceId. initData
 * injects deviceId and then asks the view model to load data for it. initView observes
 * viewModel.device through DeviceAboutObserver, which is handed this activity. Tapping the UUID
 * row copies its detail text to the clipboard and reports success or failure in a toast.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.databinding.ActivityDeviceAboutBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import app.britetro.listeners.FinishActivityClickListener;
import app.britetro.listeners.DeviceAboutObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/about")
public class Britetro_DeviceAboutActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceDetailViewModel, ActivityDeviceAboutBinding> {
    /**
     * Filled by ARouter.inject from the "deviceId" extra, and null if the extra is absent.
     */
    @Autowired
    public String deviceId;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initView() {

        setupToolbar(binding.tbToolbar, false, new FinishActivityClickListener(this));
        binding.deviceuuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This uses the older android.text.ClipboardManager. Any exception, such as a
                    // null service or a failed cast, shows the failure toast instead.
                    ClipboardManager clipboardManager = (ClipboardManager) Britetro_DeviceAboutActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);

                    clipboardManager.setText(binding.deviceuuid.getDetailText());
                    ToastUtil.showShortToast(R.string.device_uuid_copy);
                } catch (Exception e) {
                    ToastUtil.showShortToast(R.string.device_uuid_copy_f);
                }

            }
        });

        viewModel.device.observe(this, new DeviceAboutObserver(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // inject runs just above, so deviceId is set before this load starts.
        viewModel.loadHomeRooms(deviceId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_about;
    }
}
