/*
 * Screen for typing the camera's serial number and verify code by hand, opened with the product
 * key and template id. The toolbar's back goes to InputSnCancelClickListener, and its option
 * button, labeled confirm, goes to InputSnConfirmClickListener.
 */
package ai.solvovex.app.britetro.configuration.camera;

import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.solvovex.app.britetro.databinding.ActivityBritetroInputSnCodeBinding;
import ai.star.oem.R;

import android.os.Bundle;

import app.camera.listeners.InputSnCancelClickListener;
import app.camera.listeners.InputSnConfirmClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The camera's serial number and verify code typed by hand, for a camera whose QR code can't be
 * scanned.
 */
@Route(path = "/devices/ysInputSn")
public class Britetro_InputSnCodeActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityBritetroInputSnCodeBinding> {
    public String productKey;
    public int templateId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro__input_sn_code;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle the product key stays null and the template id stays 0.
        if (bundle != null) {
            productKey = bundle.getString("productKey");
            templateId = bundle.getInt("templateId");
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new InputSnCancelClickListener(this));
        // The option button is set to type 3 before it gets its label and click listener.
        binding.tbToolbar.setOptionType(3);
        binding.tbToolbar.setOptionText(R.string.common_action_confirm);
        binding.tbToolbar.setOptionOnClickListener(new InputSnConfirmClickListener(this));
    }
}
