/*
 * Starts deleting the given members through the session's scene copier, and reports back through a
 * SceneDeleteCallback tied to this emitter. The copier is built once per session from the device's
 * primary address, net id and version flag. After that it is reused, and only its lists and
 * indices are reset on each subscription.
 */
package app.device.mesh.setup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class GroupSubscriber implements ObservableOnSubscribe {

    public final RoomGroupController session;
    public final List members;

    public GroupSubscriber(RoomGroupController session, List members) {
        this.session = session;
        this.members = members;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (session.sceneController == null) {
            session.sceneController = new GroupSceneCopier(
                    session.device.getMeshPrimaryAddress(),
                    session.device.getNetId(),
                    session.isNewVersion
            );
        }

        GroupSceneCopier copier = session.sceneController;
        copier.listener = new SceneDeleteCallback(session, emitter);
        if (members != null && !members.isEmpty()) {
            // Clearing addList limits this run to deletes, since adds would follow once the
            // deletes are done.
            copier.addList = null;
            copier.deleteList = members;
            copier.sceneIndex = 0;
            copier.deleteCommandIndex = 0;
            copier.continueCopy();
        } else {
            // With no members there is nothing to delete, so success is reported at once and the
            // stream can finish.
            copier.listener.onSuccess();
        }
    }
}
