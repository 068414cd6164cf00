/*
 * Ends a scene copy by clearing every pending callback and message on the copier's handler, then
 * calling its completeSceneAdd.
 */
package app.device.mesh.setup;

public final class CancelRunnable implements Runnable {
    public final GroupSceneCopier scheduler;

    public CancelRunnable(GroupSceneCopier scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        scheduler.handler.removeCallbacksAndMessages(null);
        scheduler.completeSceneAdd();
    }
}
