/*
 * Hosts the step-by-step forgot-password flow. initData injects the extras and posts step 1 with
 * the account name to the view model's stepResult, which ForgetPwdActivityObserver watches. The
 * toolbar arrow and the system back button both go through goBack. goBack either reposts the
 * previous step's data or closes the screen.
 */
package ai.solvovex.app.britetro.account.ui.forgetpwd;

import ai.solvovex.app.britetro.databinding.ActivityForgetPasswordBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import account.forgetpwd.listener.ForgetPwdActivityObserver;
import account.forgetpwd.listener.ForgetPwdResult;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/account/forget_pwd")
public class Britetro_ForgetPwdActivity extends BoneImmersiveMvvmActivity<Britetro_ForgetPwdViewModel, ActivityForgetPasswordBinding> {

    @Autowired
    public boolean verifyAccount;
    @Autowired
    public String accountName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, v -> {
            goBack();
        });

        viewModel.stepResult.observe(this, new ForgetPwdActivityObserver(this));
    }

    /**
     * Go back previous page
     */
    public final void goBack() {
        boolean consume = true;
        // Steps 1 and 4 have no earlier step to return to, so back closes the activity there. From
        // step 3, for example, step becomes 2 and step 2 data is posted.
        if (viewModel.step != 1 && viewModel.step != 4) {
            viewModel.step--;
            MutableLiveData<Result2<ForgetPwdResult>> liveData = viewModel.stepResult;
            // The previous step is rebuilt from the values the view model still holds, so fields
            // entered earlier reappear.
            ForgetPwdResult data = Britetro_ForgetPwdViewModel.buildStepData(viewModel, viewModel.step);
            liveData.postValue(Result2.success(data));
        } else {
            consume = false;
        }
        if (!consume) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back is handled only by goBack and never finishes the
        // activity directly.
        goBack();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first, because accountName is read a few lines below.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        Britetro_ForgetPwdViewModel viewModel = this.viewModel;
        String name = accountName;
        // Step 1 matches the view model's starting step value.
        ForgetPwdResult data = new ForgetPwdResult(1);
        data.accountName = name;
        viewModel.stepResult.postValue(Result2.success(data));
    }

    public static final int initialStep = 0;
}
