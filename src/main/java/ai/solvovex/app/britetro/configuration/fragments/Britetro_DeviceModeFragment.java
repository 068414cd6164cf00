/*
 * Shows the device reset guide with a confirmation line whose text depends on the mode passed in
 * the bundle, and a next button that starts disabled. initData fills in the texts and gets the
 * activity-scoped mode view model. initView then attaches the toggle listener to the confirmation
 * text, the navigation listener to the next button, and an observer on the product guide data.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeViewModel;
import ai.solvovex.app.britetro.databinding.FragmentDeviceModeBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.britetro.configuration.listeners.DeviceModeNavigator;
import app.britetro.configuration.listeners.DeviceModeObserver;
import app.britetro.configuration.listeners.ToggleSelectListener;

/**
 * 设备重置教程
 */
public class Britetro_DeviceModeFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentDeviceModeBinding> {

    public static final int DEFAULT_MODE = 0;

    public Britetro_DeviceModeViewModel viewModel;
    public int mode;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a bundle, mode stays at the field default of 0.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode");
        }
        LogUtils.a("mMode :: " + mode);
        // Every mode, including 0, takes the default branch, which sets the reset title and the
        // default guide text.
        switch (mode) {
            default:
                binding.title.setText(R.string.reset_device);
                binding.guideContent.setText(R.string.device_config_default_guide);
                break;
        }

        // Mode 2 names the slow flash, modes 1, 3, 6 and 7 name the flash, and every other mode,
        // including 0, uses the indicator-on text.
        if (mode == 2) {
            binding.checkboxText.setText(getString(R.string.check_mode_tip, getString(R.string.slow_flash)));
        } else if (mode == 1 || mode == 3 || mode == 6 || mode == 7) {
            binding.checkboxText.setText(getString(R.string.check_mode_tip, getString(R.string.flash)));
        } else {
            binding.checkboxText.setText(R.string.indicator_on);
        }
        viewModel = new ViewModelProvider(getActivity()).get(Britetro_DeviceModeViewModel.class);
        binding.nextButton.setEnabled(false);
    }

    @Override
    public void initView() {
        binding.checkboxText.setOnClickListener(new ToggleSelectListener(this));
        binding.nextButton.setOnClickListener(new DeviceModeNavigator(this));
        viewModel.productGuideLiveData.observe(this, new DeviceModeObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_mode;
    }
}
