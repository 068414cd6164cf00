/*
 * Routed screen for "/device/share" that injects its ARouter arguments, sets a white status bar
 * with dark icons and shows activity_device_share. initView does nothing, and no data is loaded.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.databinding.ActivityDeviceShareBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/share")
public class Britetro_DeviceShareActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceShareViewModel, ActivityDeviceShareBinding> {

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_share;
    }
}
