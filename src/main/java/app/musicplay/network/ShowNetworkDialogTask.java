/*
 * Runnable that shows the no-network dialog over the current top activity. It reaches the service
 * through the owning RhythmSendCallback. While the service's dialog is visible, that dialog is
 * reused. Otherwise a new one is built, wired with NetworkDialogConfigurer and a
 * WifiSettingsAction for that activity, and its field is cleared on destroy. Showing needs the top
 * activity to be an AppCompatActivity.
 */
package app.musicplay.network;

import ai.solvovex.app.britetro.widget.CommonDialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.util.ActivityStack;

/**
 * @Description ：网络设置弹框设置
 */
public final class ShowNetworkDialogTask implements Runnable {
    public final RhythmSendCallback owner;

    public ShowNetworkDialogTask(RhythmSendCallback rhythmSendCallback) {
        this.owner = rhythmSendCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RhythmService service = this.owner.owner;
        Activity activity = ActivityStack.getTopActivity();
        // With no top activity the run does nothing.
        if (activity != null) {
            // Kept on the service and reused while visible; otherwise rebuilt, so its
            // WifiSettingsAction captures the current top activity.
            if (service.networkDialog == null || !service.networkDialog.isVisible()) {
                CommonDialog<String> dialog = service.networkDialog = new CommonDialog<>(null, 1, activity.getApplication(), new WifiSettingsAction(activity));
                dialog.viewCreatedListener = new NetworkDialogConfigurer(service);
                // Forgotten once destroyed, so the service keeps no finished activity.
                dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    // The identity check stops an older dialog's destroy from clearing a newer
                    // dialog stored in its place.
                    if (event == Lifecycle.Event.ON_DESTROY && service.networkDialog == dialog) service.networkDialog = null;
                });
            }
            // Skips show when the reused dialog is already up, so it is never added twice.
            if (!service.networkDialog.isVisible()) {
                service.networkDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "not_network");
            }
        }
    }
}
