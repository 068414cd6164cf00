package app.device.mesh.setup;

/**
 * Clears the listener's busy state.
 */
public final class SetBusyTask implements Runnable {

    public final GroupController session;

    public SetBusyTask(GroupController session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.listener.setBusy(false);
    }
}
