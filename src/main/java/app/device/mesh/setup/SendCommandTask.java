/*
 * Carries two strings and hands them, in that order and with true, to the copier listener's
 * onSceneResult when run.
 */
package app.device.mesh.setup;

/**
 * Reports one command pair as succeeded.
 */
public final class SendCommandTask implements Runnable {

    public final GroupSceneCopier2 owner;
    public final String first;
    public final String second;

    public SendCommandTask(GroupSceneCopier2 owner,
                    String first,
                    String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        owner.listener.onSceneResult(first, second, true);
    }
}
