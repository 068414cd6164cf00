/*
 * Runs one step of a two-step password change. The step number from the bundle picks the title,
 * button text, hint and initial button state, and clicks go to the next-step listener.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityModifyPasswordBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;

import app.account.ui.ModifyPasswordCloseClickListener;
import app.account.ui.ModifyPasswordNextClickListener;

public class Britetro_ModifyPasswordActivity extends BoneImmersiveMvvmActivity<Britetro_ModifyPasswordModel, ActivityModifyPasswordBinding> {
    public int step = 0;

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ModifyPasswordCloseClickListener(this));
        binding.nextButton.setOnClickListener(new ModifyPasswordNextClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // A missing key defaults to 0. Step 0 verifies the old password with Next enabled; any
        // other value enters a new password with Finish disabled at first.
        step = savedInstanceState.getInt("step", 0);
        binding.setTitle(getString(step == 0 ? R.string.modify_pwd_auth : R.string.change_pwd));
        binding.setButtonText(getString(step == 0 ? R.string.common_action_next : R.string.common_action_finish));
        binding.setNextButtonEnable(step == 0);
        binding.setHint(getString(step == 0 ? R.string.modify_old_pwd_hint : R.string.modify_pwd_hint));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
