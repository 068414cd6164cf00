/*
 * Compares the agreement version returned on success with the version stored in preferences for
 * the user's country. If either value is missing, the agreement is saved; if both exist and
 * differ, the view model's flag live data receives true so observers can react. Failures are only
 * logged.
 */
package app.main;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.MainViewModal;

import android.text.TextUtils;

import app.britetro.callbacks.AppUtils;
import app.mvvm.result.SimpleResultCallback;
import app.storage.prefs.PreferenceStore;

import com.dorrovo.argracesdk.login.entity.AgreementVersion;
import com.dorrovo.argracesdk.utils.LogUtil;

public class AgreementCheckCallback implements SimpleResultCallback {

    public final MainViewModal viewModel;

    public AgreementCheckCallback(MainViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.e(msg);
    }

    @Override
    public void onSuccess(Object data) {
        AgreementVersion info = (AgreementVersion) data;
        if (info == null) {
            return;
        }
        // The preference store is created lazily from the application instance when the view model
        // does not have one yet.
        if (viewModel.preferences == null) {
            viewModel.preferences = PreferenceStore.getInstance(MainApplication.instance);
        }

        // The key embeds the user's country code, so each country keeps its own stored version.
        String spKey = String.format("SP_KEY_AGREEMENT_VERSION_%s", AppUtils.getUserCountryCode());
        String localSpVersion = viewModel.preferences.getString(spKey);

        viewModel.agreementVersion = info.getAgreementVersion();
        // When both versions are non-empty and equal, neither branch runs and nothing happens.
        if (TextUtils.isEmpty(localSpVersion) || TextUtils.isEmpty(viewModel.agreementVersion)) {
            viewModel.saveAgreement();
        } else if (!TextUtils.equals(localSpVersion,viewModel.agreementVersion)){
            viewModel.flagLiveData.postValue(true);
        }
    }
}
