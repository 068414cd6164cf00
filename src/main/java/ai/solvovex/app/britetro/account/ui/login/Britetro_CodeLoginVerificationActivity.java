/*
 * Screen where the user enters a login or registration code. createIntent packs the account and a
 * mode. When saved state is present, initData copies them into the view model and places
 * Britetro_InputCodeFragment in the content container. Each verifyResult is dispatched to a
 * CodeVerificationCallback that holds this activity. navigateNext then opens MainActivity for mode
 * 3, or the register route for any other mode.
 */
package ai.solvovex.app.britetro.account.ui.login;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;
import ai.solvovex.app.britetro.databinding.ActivityCodeLoginVerificationBinding;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;
import app.britetro.login.listener.CodeVerificationCallback;

import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_CodeLoginVerificationActivity
        extends BoneImmersiveMvvmActivity<Britetro_CodeLoginVerificationViewModal, ActivityCodeLoginVerificationBinding> {

    public static final int typeNone = 0x00;

    /**
     * Gives the code-check callback the screen it continues from.
     */
    public static class VerificationActivityHolder {
        public final Britetro_CodeLoginVerificationActivity activity;

        public VerificationActivityHolder(Britetro_CodeLoginVerificationActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Extras are added only for a non-empty account. For example, createIntent(ctx, "", 3) carries
     * neither the account nor the mode.
     */
    public static Intent createIntent(Context context, String account, int mode) {
        Intent intent = new Intent(context, Britetro_CodeLoginVerificationActivity.class);
        if (!TextUtils.isEmpty(account)) {
            Bundle extras = new Bundle();
            extras.putString("accountName", account);
            extras.putInt("type", mode);
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_login_verification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        // The view model fields are filled and the code fragment is placed only on this path.
        if (savedInstanceState != null) {
            String account = savedInstanceState.getString("accountName");
            int mode = savedInstanceState.getInt("type");
            viewModel.account = account;
            viewModel.mode = mode;
            Bundle extras = new Bundle();
            extras.putString("accountName", account);
            // The code starts empty and countdown is set to true.
            extras.putString("verificationCode","");
            extras.putBoolean("countdown", true);

            // The fragment reads the login mode under the key "bizType".
            extras.putInt("bizType", mode);

            // replace keeps at most one code fragment in fcl_content.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.fcl_content,
                            Britetro_InputCodeFragment.class,
                            extras
                    ).commit();
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The observer is raw, so each value is cast to Result2 before it is dispatched.
        viewModel.verifyResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ((Result2) o).dispatch(new CodeVerificationCallback(new VerificationActivityHolder(Britetro_CodeLoginVerificationActivity.this)));
            }
        });
    }

    public final void navigateNext() {
        // Mode 3 opens MainActivity. Any other mode, including typeNone, goes to the register
        // route with the account and the view model's code.
        if (viewModel.mode == 3) {
            startActivity(
                    new Intent(
                            Britetro_CodeLoginVerificationActivity.this,
                            MainActivity.class
                    )
            );
        } else {
            ARouter.getInstance().build("/register/register")
                    .withString("account", viewModel.account)
                    .withString("verificationCode", viewModel.code).navigation();
        }
    }
}
