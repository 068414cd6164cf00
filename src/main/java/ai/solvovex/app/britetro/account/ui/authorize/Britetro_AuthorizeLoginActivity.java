/*
 * Shows a confirmation screen for signing a pad device in with the current account. initData fills
 * the fields from intent extras and shows the session user name and a pad icon. Confirm shows a
 * loading dialog and passes every field to the view model's login. The activity observes
 * loginResult: a non-null map opens the room-selection route with the device details and closes
 * this screen, while null shows a failure toast.
 */
package ai.solvovex.app.britetro.account.ui.authorize;

import ai.solvovex.app.britetro.databinding.ActivityBritetroAuthorizeLoginBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.device.api.HouseManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.PadType;

import java.util.Map;

@Route(path = "/authorize/login")
public class Britetro_AuthorizeLoginActivity extends BoneImmersiveMvvmActivity<Britetro_AuthorizeLoginViewModel, ActivityBritetroAuthorizeLoginBinding> {

    /**
     * This field and the ones below stay null until ARouter.inject runs in initData, and stay null
     * for any extra the route did not supply.
     */
    @Autowired
    public String sn;
    @Autowired
    public String qrCodeInfo;
    @Autowired
    public String houseId;
    @Autowired
    public String roomId;
    @Autowired
    public String padType;
    @Autowired
    public String padKey;
    @Autowired
    public String bindToken;

    public Britetro_AuthorizeLoginActivity() {
        new Handler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro_authorize_login;
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(v -> finish());
        binding.btnConfirmLogin.setOnClickListener(v -> {
            this.showLoadingDialog(true);
            // Fields are passed even when null; the view model treats any padType other than the
            // 4-inch name as 8-inch.
            viewModel.login(sn, qrCodeInfo, padType,padKey,houseId,roomId,bindToken);
        });
        binding.tvCancel.setOnClickListener(v -> {
            finish();
        });
        viewModel.loginResult.observe(this, content -> {
            dismissLoadingDialog();
            if (content != null) {
                Map<String, String> resultMap = content;
                final String authId = resultMap.get("authId");
                // This local roomId comes from the result map and shadows the field, so the next
                // screen gets the map's room rather than the one this activity was launched with.
                final String roomId = resultMap.get("roomId");
                final String deviceId = resultMap.get("deviceId");
                String name = resultMap.get("name");
                // A missing or empty name in the result falls back to the default pad name string.
                if (TextUtils.isEmpty(name)) {
                    name = getString(R.string.authorized_pad_default_name);
                }
                // fromWhich is 2 when no bind token was supplied and 0 when one was; the floor net
                // id comes from HouseManager at this moment.
                ARouter.getInstance()
                        .build("/device/selectRoom")
                        .withString("deviceId", deviceId)
                        .withString("authId", authId)
                        .withString("roomId", roomId)
                        .withString("padType", padType)
                        .withInt("netId", HouseManager.getInstance().getFloorNetId())
                        .withString("name", name)
                        .withInt("fromWhich", TextUtils.isEmpty(bindToken) ? 2 : 0)
                        .navigation();
                // Closing after navigating keeps back from returning to this confirmation screen.
                finish();
            }else {
                ToastUtil.showShortToast(R.string.authorize_login_fail);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before any field is read, since the padType check and the login call depend on
        // the injected values.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        String authorizeTipOne = String.format(getString(R.string.authorize_tips_one), ArgSessionManager.sharedInstance().getAuthorization().getUserName());
        binding.tvTipsOne.setText(authorizeTipOne);
        // Only an exact match with the 4-inch name shows the 4-inch icon; null or any other value
        // shows the 8-inch one.
        binding.icon.setImageResource((PadType.INCH4.name.equals(padType)? R.drawable.ic_pad_inch4:R.drawable.ic_pad_inch8));
    }
}
