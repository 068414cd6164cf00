/*
 * Shows the access-point tips step of camera setup. It restores the product key and template id
 * from saved state, then asks a fragment-scoped device-mode view model to load the product guide
 * and observes the result. The checkbox text and next button are wired to listeners that get this
 * fragment; the connection view model is shared through the activity.
 */
package ai.solvovex.app.britetro.configuration.camera.fragment;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeViewModel;
import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.databinding.FragmentCameraAptipslBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.camera.setup.ui.ApTipsNextClickListener;
import app.camera.setup.ui.ApTipsResultObserver;
import app.camera.setup.ui.ApTipsToggleClickListener;

public class Britetro_ApTipsFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentCameraAptipslBinding> {
    public static final int REQUEST_NONE = 0;
    public int templateId;
    public String productKey;

    public Britetro_CameraConnViewModel cameraConnViewModel;
    public Britetro_DeviceModeViewModel deviceModeViewModel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fields are restored only from saved state, so on first creation templateId stays 0 and
        // productKey stays null unless they were set on the instance before initView.
        if (savedInstanceState != null) {
            productKey = savedInstanceState.getString("productKey");
            templateId = savedInstanceState.getInt("templateId");
        }
    }

    @Override
    public void initView() {
        // Starts disabled; nothing in this class enables it again, so that is left to the observer
        // or listeners that get this fragment.
        binding.nextButton.setEnabled(false);

        if (cameraConnViewModel == null) {
            // Activity scope returns the same instance to every fragment of the host activity, so
            // connection state is shared across the setup steps.
            cameraConnViewModel = new ViewModelProvider(getActivity()).get(Britetro_CameraConnViewModel.class);
        }
        if (deviceModeViewModel == null) {
            // Fragment scope gives this screen its own instance, kept across configuration changes
            // of this fragment.
            deviceModeViewModel = new ViewModelProvider(this).get(Britetro_DeviceModeViewModel.class);
        }
        deviceModeViewModel.loadProductGuide(templateId, productKey);
        // Loading is started before observing, which still works because LiveData hands its latest
        // value to an observer once it becomes active.
        deviceModeViewModel.productGuideLiveData.observe(this, new ApTipsResultObserver(this));

        binding.checkboxText.setOnClickListener(new ApTipsToggleClickListener(this));
        binding.nextButton.setOnClickListener(new ApTipsNextClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_aptipsl;
    }


}
