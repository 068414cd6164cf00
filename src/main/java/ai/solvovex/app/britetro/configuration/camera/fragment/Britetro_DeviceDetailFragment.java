/*
 * Device detail step. It works out the camera's serial, code and suffix, either from a scanned
 * result string or from saved values, and shows them as the camera label. It then starts a device
 * check for that serial through the view model's repository. The answer travels through
 * PassThroughCallback, which wraps ConnectResultCallback holding the view model; this screen
 * watches objectResult and deviceResult through observers that get the fragment.
 */
package ai.solvovex.app.britetro.configuration.camera.fragment;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.databinding.FragmentBritetroDeviceDetailBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.mvvm.result.Result2;
import app.camera.listeners.ConnectResultCallback;
import app.camera.setup.ui.DeviceBindClickListener;
import app.camera.setup.ui.DeviceConnObserver;
import app.camera.setup.ui.DeviceDeleteClickListener;
import app.camera.setup.ui.DeviceDetailObserver;
import app.camera.setup.ui.DeviceDetailToggleClickListener;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.device.api.DeviceRepository;
import app.device.api.PassThroughCallback;

public class Britetro_DeviceDetailFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentBritetroDeviceDetailBinding> {
    public static final int REQUEST_NONE = 0;
    public String result;
    public String sn;
    public String code;
    public String suffix;

    public boolean isBack = false;
    public String productKey;
    public Britetro_CameraConnViewModel cameraConnViewModel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Values are restored only from saved state; on first creation they stay at their defaults
        // unless set on the instance beforehand.
        if (savedInstanceState != null) {
            result = savedInstanceState.getString("result");
            sn = savedInstanceState.getString("sn");
            code = savedInstanceState.getString("code");
            productKey = savedInstanceState.getString("productKey");
            isBack = savedInstanceState.getBoolean("isBack");
        }
        // Starts disabled; nothing in this class enables it again.
        binding.nextButton.setEnabled(false);
        if (cameraConnViewModel == null) {
            cameraConnViewModel = new ViewModelProvider(getActivity()).get(Britetro_CameraConnViewModel.class);
        }
        // With no result string but both code and sn present, only the serial is shown.
        if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(sn)) {
            binding.tvCameraName.setText(sn);
        } else {
            // A result starting with "ys7" is sliced by position: characters 3 to 11 are sn, 12 to
            // 17 are code, and the rest is suffix. Example: "ys7ABCDEFGHI123456C6N" gives sn
            // "ABCDEFGHI", code "123456", suffix "C6N", label "C6N(ABCDEFGHI)".
            if (result != null && result.startsWith("ys7")) {
                if (result.length() > 12) {
                    sn = result.substring(3, 12);
                }

                // Code and suffix are taken only when the result is longer than 18 characters, so
                // the suffix has at least one character.
                if (result.length() > 18) {
                    code = result.substring(12, 18);
                    suffix = result.substring(18);
                }
            }
            // String concatenation renders a null suffix or sn as "null".
            binding.tvCameraName.setText(suffix + "(" + sn + ")");
        }
    }

    @Override
    public void initView() {
        binding.checkboxText.setOnClickListener(new DeviceDetailToggleClickListener(this));
        binding.nextButton.setOnClickListener(new DeviceBindClickListener(this));

        // deviceResult uses its own observer, separate from the objectResult observer registered
        // below.
        cameraConnViewModel.deviceResult.observe(this, new DeviceDetailObserver(this));

        binding.btnDelete.setOnClickListener(new DeviceDeleteClickListener(this));

        // check the scanned device through the view model's repository
        Britetro_CameraConnViewModel viewModel = cameraConnViewModel;
        String deviceSn = sn;
        // Loading is posted before the request starts. The objectResult observer is added
        // afterwards and still receives the latest value once it becomes active.
        viewModel.objectResult.postValue(Result2.loading());
        DeviceRepository2 repository = viewModel.repository;
        ConnectResultCallback resultCallback = new ConnectResultCallback(viewModel);
        DeviceRepository deviceApi = repository.requester;
        PassThroughCallback callback = new PassThroughCallback(repository, resultCallback);
        // The check uses whatever sn was derived above, and that may be null.
        deviceApi.createDeviceWithId(deviceSn).checkDevice(new ApiCallbacks.ListenerCallback<>(callback));
        cameraConnViewModel.objectResult.observe(this, new DeviceConnObserver(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_britetro__device_detail;
    }
}
