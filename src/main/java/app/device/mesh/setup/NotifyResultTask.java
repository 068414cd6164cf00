/*
 * Sends the captured success flag to the listener of the consumer's controller as the
 * lighting-change result.
 */
package app.device.mesh.setup;

public final class NotifyResultTask implements Runnable {

    public final SceneSetConsumer owner;
    public final boolean success;

    public NotifyResultTask(SceneSetConsumer owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public final void run() {
        owner.controller.listener.onLightingChanged(success);
    }
}
