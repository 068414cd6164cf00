/*
 * Reacts to the app moving between foreground and background. On foreground it restores the
 * WebSocket connection when needed, sets initialized, and restarts the mesh heartbeat and the
 * online-device tracking. On background it shows a toast, clears initialized, and stops the
 * heartbeat and the pending offline checks.
 */
package app;

import com.blankj.utilcode.util.Utils;
import com.tencent.mars.xlog.Log;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.app.Activity;
import android.widget.Toast;

import app.mesh.setup.MeshHeartbeatScheduler;
import app.mesh.group.MeshController;

import java.util.concurrent.ScheduledFuture;

public class ForegroundListener implements Utils.OnAppStatusChangedListener {

    public final MainApplication application;

    public ForegroundListener(MainApplication mainApplication) {
        application = mainApplication;
    }

    @Override
    public void onForeground(Activity activity) {
        Log.d("MainApplication", "app onForeground", null);
        // Reconnects only when the socket is down, so that returning to the foreground does not
        // open a second connection.
        if (!application.isWebSocketConnected()) {
            application.reconnectWebSocket();
        }
        application.initialized = true;
        MeshHeartbeatScheduler.InstanceHolder.instance.startPolling();
        MeshController.InstanceHolder.instance.restoreOnlineDevices();
    }

    @Override
    public void onBackground(Activity activity) {
        Log.d("MainApplication", "app onBackground", null);
        String str = application.getString(R.string.app_name);
        String backgroundTip = application.getString(R.string.background_tip, str);
        Toast.makeText(MainApplication.instance, backgroundTip, Toast.LENGTH_SHORT).show();
        // Cleared while in the background, so code that checks initialized sees the app as
        // inactive.
        application.initialized = false;
        ScheduledFuture<?> scheduledFuture = MeshHeartbeatScheduler.InstanceHolder.instance.heartbeatFuture;
        if (scheduledFuture != null) {
            // cancel(true) also interrupts a heartbeat that is already running. The field is null
            // until polling has started once.
            scheduledFuture.cancel(true);
        }
        // Passing null removes every pending callback and message from the handler, not just one
        // kind.
        MeshController.InstanceHolder.instance.offlineHandler.removeCallbacksAndMessages(null);
    }
}
