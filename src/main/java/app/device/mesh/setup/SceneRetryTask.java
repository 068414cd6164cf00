/*
 * Runnable that moves the owner's add-command cursor forward through advanceAddCommand, passing
 * true.
 */
package app.device.mesh.setup;

public class SceneRetryTask implements Runnable {
  public final GroupSceneCopier owner;

  public SceneRetryTask(GroupSceneCopier owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    GroupSceneCopier.advanceAddCommand(this.owner, true);
  }
}
