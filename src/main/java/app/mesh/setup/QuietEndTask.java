/*
 * Ends a silent window started by MeshHeartbeatScheduler.startSilent. It clears silentMode first
 * so the following queryAllDevices sweep is not dropped, then asks MeshController to restore
 * online devices.
 */
package app.mesh.setup;

import app.log.AppLogger;
import app.mesh.group.MeshController;

public class QuietEndTask implements Runnable {
    public final MeshHeartbeatScheduler scheduler;

    public QuietEndTask(MeshHeartbeatScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        AppLogger.debug("静默结束，查询设备全状态 ： ");
        scheduler.silentMode = false;
        // 查询所有设备状态
        scheduler.queryAllDevices();
        MeshController.InstanceHolder.instance.restoreOnlineDevices();
    }
}
