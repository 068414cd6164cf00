/*
 * Contract for a Wi-Fi provisioning sender: startSend begins sending and may return null, and
 * onDestroy ends it.
 */
package app.smartconfig.broadcast;

import androidx.annotation.Nullable;

import app.mesh.callback.ProvisionResultListener;

public interface SmartConfigSender {
    @Nullable
    String startSend(String mSsid, String mPwd, int authMode, ProvisionResultListener listener);

    void onDestroy();
}
