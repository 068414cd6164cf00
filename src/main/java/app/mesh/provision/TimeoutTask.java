/*
 * Runs when provisioning a device takes too long; it logs and reports the current device as failed
 * through onDeviceFailed.
 */
package app.mesh.provision;

import app.log.AppLogger;

/**
 * 配网超时任务
 */
public final class TimeoutTask implements Runnable {

    public final BatchProvisioner session;

    public TimeoutTask(BatchProvisioner session) {
        this.session = session;
    }

    @Override
    public final void run() {
        AppLogger.log("==== 配网超时，进入到下一个配网");
        session.onDeviceFailed();
    }
}
