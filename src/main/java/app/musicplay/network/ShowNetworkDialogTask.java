package app.musicplay.network;

import ai.solvovex.app.britetro.widget.CommonDialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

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
        // Without a top activity nothing is shown.
        if (activity != null) {
            // Built once and kept on the service, so later runs reuse it, along with the activity
            // captured by its WifiSettingsAction.
            if (service.networkDialog == null) {
                (service.networkDialog = new CommonDialog<>(null, 1, activity.getApplication(), new WifiSettingsAction(activity))).viewCreatedListener = new NetworkDialogConfigurer(service);
            }
            // Skipping a visible dialog keeps repeated runs from showing it twice.
            if (!service.networkDialog.isVisible()) {
                // The cast requires the top activity to be an AppCompatActivity.
                service.networkDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "not_network");
            }
        }
    }
}
