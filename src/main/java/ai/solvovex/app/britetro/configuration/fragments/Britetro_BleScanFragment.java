/*
 * Shows the Bluetooth scan screen, with a square radar view sized from the screen width, a close
 * button and a start button, all tied to the activity-scoped device view model. initData sizes,
 * hides and stops the radar. initView then attaches listeners and observers on the device list and
 * the scanning state, each handed this fragment.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.databinding.FragmentBleScanBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.britetro.configuration.listeners.BleScanCloseClickListener;
import app.britetro.configuration.listeners.BleScanProgressObserver;
import app.britetro.configuration.listeners.BleScanStartClickListener;
import app.britetro.configuration.listeners.BleScanStateObserver;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 蓝牙扫描界面
 */
public class Britetro_BleScanFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentBleScanBinding> {

    public static final int DEFAULT_MODE = 0;

    public Britetro_BleDeviceViewModel viewModel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This is the same activity-scoped instance that the device-list fragments obtain, so the
        // scan results are shared with them.
        viewModel = new ViewModelProvider(getActivity()).get(Britetro_BleDeviceViewModel.class);

        // 雷达视图边长 = 屏幕宽度 - dpToPx(90)
        int screenWidth = ScreenUtils.getScreenWidth();
        // The side length is the screen width minus dpToPx(90), so if that call returns 270 on a
        // 1080px-wide screen, the radar is 810 by 810.
        int radarWidth = screenWidth - dpToPx(90.0F);
        FrameLayout.LayoutParams radarLayoutParams = (FrameLayout.LayoutParams) binding.radarScanView.getLayoutParams();
        radarLayoutParams.width = radarWidth;
        radarLayoutParams.height = radarWidth;
        binding.radarScanView.setLayoutParams(radarLayoutParams);
        // The radar starts hidden and not scanning.
        binding.radarScanView.setVisibility(View.GONE);
        binding.radarScanView.stopScan();
    }

    @Override
    public void initView() {
        // 返回键点击事件监听器
        binding.tbToolbar.setNavigationOnClickListener(new BleScanCloseClickListener(this));

        viewModel.devicesLiveData.observe(this, new BleScanStateObserver(this));
        binding.nextButton.setOnClickListener(new BleScanStartClickListener(this));
        viewModel.scanningLiveData.observe(this, new BleScanProgressObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_scan;
    }
}
