/*
 * Passes the captured address and enabled flag to onSceneSet on the listener of the callback
 * owner. Capturing them lets the values be reported later, when the task runs.
 */
package app.device.mesh.setup;

public final class MeshStateTask implements Runnable {

    public final SceneSetCallback meshTarget;
    public final int address;
    public final boolean enabled;

    public MeshStateTask(SceneSetCallback meshTarget, int address, boolean enabled) {
        this.meshTarget = meshTarget;
        this.address = address;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        meshTarget.owner.listener.onSceneSet(address, enabled);
    }
}
