/*
 * Ends a scene copy. Passing null to removeCallbacksAndMessages clears every pending task on the
 * worker handler before finishScene, so no queued step or timeout runs afterwards.
 */
package app.device.mesh.setup;

public final class CancelTimeoutTask implements Runnable {

    public final GroupSceneCopier2 owner;

    public CancelTimeoutTask(GroupSceneCopier2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.workerHandler.removeCallbacksAndMessages(null);
        owner.finishScene();
    }
}
