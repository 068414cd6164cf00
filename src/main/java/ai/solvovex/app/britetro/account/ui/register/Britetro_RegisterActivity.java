/*
 * Hosts the multi-step registration screen reached through the "/register/register" route.
 * initData injects the intent extras, copies the account into the shared
 * Britetro_RegisterViewModel and posts the first step. That step is 1 normally, or 12 when a
 * verification code came with the intent. Step changes reach the screen through the stepState
 * observer and errors through errorMessage. Both the toolbar and the system back button go through
 * goBack, which steps back or closes the screen.
 */
package ai.solvovex.app.britetro.account.ui.register;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ModifyPasswordFragment;
import ai.solvovex.app.britetro.databinding.ActivityRegisterBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.account.register.LoginRedirectCallback;
import app.account.register.RegisterResultObserver;
import app.account.register.RegisterStateObserver;
import app.account.register.SignInDialogConfigurer;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/register/register")
public class Britetro_RegisterActivity extends BoneImmersiveMvvmActivity<Britetro_RegisterViewModel, ActivityRegisterBinding> {
    @Autowired
    public String account;
    @Autowired
    public String verificationCode;
    public String countryCode = "";
    public String countryName = "";
    /**
     * 显示登录对话框
     *
     * @param activity    注册界面
     * @param accountName 账号
     * @param bizType     业务类型
     */
    public static void doReturnLoginInterface(Britetro_RegisterActivity activity, String accountName, int bizType) {
        CommonDialog dialog = new CommonDialog<>(null, 1, activity, new LoginRedirectCallback(activity, accountName));
        dialog.viewCreatedListener = new SignInDialogConfigurer(activity, dialog, bizType);
        dialog.showNow(activity.getSupportFragmentManager(), "dialogLogin");
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        viewModel.stepState.observe(this, new RegisterResultObserver(this));
        viewModel.errorMessage.observe(this, new RegisterStateObserver(this));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Steps 1 and 4 close the screen. Any other step is decremented and rebuilt; for example, step
     * 3 posts a step-2 response carrying the current account and password. The do-while(false)
     * only serves as a block that break can leave.
     */
    public final void goBack() {
        do {
            if (viewModel.step == 1) {
                finish();
                break;
            }
            if (viewModel.step == 4) {
                finish();
                break;
            }
            viewModel.step = viewModel.step - 1;
            viewModel.stepState.postValue(Result2.success(viewModel.buildStep(viewModel.step)));
        } while (false);
    }

    /**
     * Replaces the content container without adding to the back stack, so back presses still go to
     * goBack rather than popping this fragment.
     */
    public final void showModifyPassword(String verificationCode) {
        Bundle args = new Bundle();
        args.putInt("bizType", 1);
        args.putString("verificationCode", verificationCode);
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Britetro_ModifyPasswordFragment.class, args).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Injection must come before viewModel.account and the verificationCode check read these
        // fields.
        ARouter.getInstance().inject(this);
        countryName = AppUtils.getUserCountry();
        countryCode = AppUtils.getUserCountryCode();
        viewModel.account = account;
        // A null or empty code starts at step 1. A code from the intent is stored on the view
        // model before step 12 is posted, so later steps can use it.
        if (TextUtils.isEmpty(verificationCode)) {
            viewModel.stepState.postValue(Result2.success(viewModel.buildStep(1)));
        } else {
            viewModel.verificationCode = verificationCode;
            viewModel.stepState.postValue(Result2.success(viewModel.buildStep(12)));
        }
    }
}
