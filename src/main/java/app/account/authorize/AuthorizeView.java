/*
 * Contract for an authorization screen: shows a title or an error string resource, exposes
 * progress and action results as LiveData, sets the account, and resets.
 */
package app.account.authorize;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import androidx.lifecycle.LiveData;

import app.mvvm.result.Result2;

public interface AuthorizeView {

    void showTitle(CharSequence text);

    void showError(int errorCodeRes);

    LiveData<Integer> getProgress();

    // 动作执行情况
    LiveData<Result2<Britetro_ActionResultModel>> getActionResult();

    void setAccount(String account);

    void reset();

}
