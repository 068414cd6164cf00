/*
 * Runs on the manager's handler. It is where the download messages sent by the other classes here,
 * such as the error notifiers and the timeout cleaner, reach the progress listener.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.os.Handler;
import android.os.Message;

import com.dorrovo.argracesdk.utils.LogUtil;

/**
 * Forwards download messages to the progress listener: 1 start, 2 progress, 3 success, 4 failure.
 */
public final class ReactDownloadMessageCallback implements Handler.Callback {
    public final ReactNativeManager manager;

    public ReactDownloadMessageCallback(ReactNativeManager productCenter) {
        this.manager = productCenter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ReactNativeManager.ProgressListener listener = manager.progressListener;
        // With no listener set, every message is dropped.
        if (listener != null) {
            int what = message.what;
            if (what == 1) {
                listener.onStart();
            } else if (what == 2) {
                listener.onProgress(message.arg1);
            } else if (what == 3) {
                listener.onSuccess();
            } else if (what == 4) {
                LogUtil.e(new StringBuilder("rn download failure: ").append(message.obj).toString());
                // arg1 becomes the failure code (-1 from the senders here) and obj becomes its
                // text.
                manager.progressListener.onFailure(message.arg1, String.valueOf(message.obj));
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
