/*
 * Turns a stream error into a failure message on the manager's handler, but only when the
 * package's deviceId matches the manager's currentDeviceId. Errors for any other device are
 * dropped.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.os.Handler;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Reports a download failure when it belongs to the current device.
 */
public final class DownloadErrorNotifierAlt implements Consumer {
    public final ReactNativeManager manager;
    public final ReactNativeManager.PackageInfo packageInfo;

    public DownloadErrorNotifierAlt(ReactNativeManager reactNativeManager, ReactNativeManager.PackageInfo packageInfo) {
        this.manager = reactNativeManager;
        this.packageInfo = packageInfo;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(manager);
        if (TextUtils.equals(packageInfo.deviceId, manager.currentDeviceId)) {
            Handler handler = manager.handler;
            // Message what 4 with arg1 -1 reaches ReactDownloadMessageCallback as onFailure(-1,
            // text); a Throwable with no message arrives as the string "null".
            handler.sendMessage(handler.obtainMessage(4, -1, 0, th.getMessage()));
        }
    }
}
