/*
 * Reports that not every scene was set, as an error with a fixed message sent to the listener of
 * the consumer's controller.
 */
package app.device.mesh.setup;

public final class GroupFailureTask implements Runnable {

    public final SceneSetConsumer owner;

    public GroupFailureTask(SceneSetConsumer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.controller.listener.onError(new Throwable("没有全部成功"));
    }
}
