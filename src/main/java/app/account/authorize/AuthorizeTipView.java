/*
 * Shows tip text, sends a code to an account and exposes progress.
 */
package app.account.authorize;

import androidx.lifecycle.LiveData;

public interface AuthorizeTipView {

    void showTip(CharSequence text);

    void sendCode(String account);

    LiveData<Integer> getProgress();

}
