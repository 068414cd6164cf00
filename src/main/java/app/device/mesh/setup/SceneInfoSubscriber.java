/*
 * On subscription, queries the scenes linked to one group address in the current house.
 * GroupListCallback completes or fails the emitter, so every subscriber triggers its own query.
 */
package app.device.mesh.setup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SceneInfoSubscriber implements ObservableOnSubscribe {

    public final RoomGroupController session;
    public final int groupAddress;

    public SceneInfoSubscriber(RoomGroupController session, int groupAddress) {
        this.session = session;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        session.intelligentRepository.queryGroupRelativeSceneInfoNew(
                session.meshConfig.currentHouseId,
                groupAddress,
                new GroupListCallback(session, emitter)
        );
    }
}
