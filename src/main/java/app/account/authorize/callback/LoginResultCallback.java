/*
 * Handles the login response and decides whether login ends here or continues into device
 * registration. A failure posts null to the view model's loginResult. A success posts the result
 * map when key is empty; otherwise it passes key, code and the map to registerDevice and posts
 * nothing itself. TextUtils.isEmpty treats both null and "" as empty.
 */
package app.account.authorize.callback;

import ai.solvovex.app.britetro.account.ui.authorize.Britetro_AuthorizeLoginViewModel;

import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;

import java.util.Map;

/**
 * 登录结果回调；key 不为空时继续注册设备
 */
public class LoginResultCallback implements SimpleResultCallback {

    public final Britetro_AuthorizeLoginViewModel viewModel;
    public final String key;
    public final String extra;
    public final String code;

    public LoginResultCallback(Britetro_AuthorizeLoginViewModel viewModel, String key, String extra, String code) {
        this.viewModel = viewModel;
        this.key = key;
        this.extra = extra;
        this.code = code;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.loginResult.postValue(null);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: the success payload is expected to be a Map.
        Map result = (Map) data;
        if (TextUtils.isEmpty(key)) {
            viewModel.loginResult.postValue(result);
        } else {
            viewModel.registerDevice(key, code, result);
        }
    }
}
