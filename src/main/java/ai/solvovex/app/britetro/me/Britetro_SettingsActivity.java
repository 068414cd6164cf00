/*
 * Shows account settings: change password, log out, privacy policy, service terms and account
 * deletion. Logout first opens a confirmation dialog whose confirm listener is given this
 * activity. The static logoutAndClearSession signs out through the login repository, and only once
 * that call succeeds does it clear local state and start the login screen.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.account.data.Britetro_LoginDataSource;
import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.databinding.ActivitySettingsBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.mvvm.result.SimpleResultCallback;
import app.device.listener.DeviceListenerManager;
import app.device.api.HouseManager;
import app.account.ui.LogoutDialogConfigurator;
import app.account.ui.SettingsCloseClickListener;
import app.account.ui.SettingsForgetPasswordClickListener;
import app.account.ui.SettingsLogoutConfirmListener;
import app.device.PolicyNavigator;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class Britetro_SettingsActivity extends BoneImmersiveMvvmActivity<Britetro_SettingsViewModel, ActivitySettingsBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false,
                new SettingsCloseClickListener(this));

        // Password change uses a shared singleton listener. The other rows go through onClick
        // below.
        binding.changePwd.setOnClickListener(SettingsForgetPasswordClickListener.INSTANCE);
        binding.btnLogout.setOnClickListener(this);
        binding.privacyAgreement.setOnClickListener(this);
        binding.serviceTerms.setOnClickListener(this);
        binding.deleteAccount.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnLogout) {
            CommonDialog logoutAlert = new CommonDialog(null, 1, getApplication(), new SettingsLogoutConfirmListener(this));
            // Assigned before show, so the configurator is attached by the time the dialog builds
            // its view.
            logoutAlert.viewCreatedListener = new LogoutDialogConfigurator(logoutAlert);
            logoutAlert.show(getSupportFragmentManager(), "logout");
        } else if (v == binding.privacyAgreement) {
            PolicyNavigator.openPrivacyPolicy();
        } else if (v == binding.serviceTerms) {
            PolicyNavigator.openServiceTerms();
        } else if (v == binding.deleteAccount) {
            // Account deletion is opened as a separate screen through the /register/unregister
            // route; nothing is deleted here.
            ARouter.getInstance().build("/register/unregister").navigation();
        }
    }

    /**
     * Can be called with any context, since it uses only the given context and not this activity.
     * On success it unregisters the device listener, empties the HOME_CONFIG preferences, starts
     * the login screen and drops the cached house list. On failure the callback does nothing, so
     * no local state changes.
     */
    public static void logoutAndClearSession(Context context) {
        Britetro_LoginRepository authRepo = Britetro_LoginRepository.getInstance(new Britetro_LoginDataSource());
        authRepo.logout(new SimpleResultCallback<Britetro_ActionResultModel>() {
            @Override
            public void onSuccess(Britetro_ActionResultModel result) {
                DeviceListenerManager.getInstance().unregisterDeviceListener();
                SharedPreferences.Editor editor = context.getSharedPreferences("HOME_CONFIG", MODE_PRIVATE).edit();
                editor.apply();
                // clear followed by commit removes every key in HOME_CONFIG synchronously, before
                // the login screen is started.
                editor.clear();
                editor.commit();
                context.startActivity(Britetro_LoginActivity.createIntent());
                HouseManager homeDataManager = HouseManager.getInstance();
                List<Britetro_SimpleFamilyModel> familyList = homeDataManager.houses;
                // The shared list is emptied before the field is nulled, so any other holder of
                // the same list reference also sees it empty.
                if (familyList != null) {
                    familyList.clear();
                    homeDataManager.houses = null;
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
    }
}
