/*
 * Observable source that, on subscription, asks the controller to send a group change for one
 * device address and one group address, with false as the flag. The emitter goes to the
 * controller, so it decides what the stream emits and when it ends.
 */
package app.device.mesh.setup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConnectSubscriber implements ObservableOnSubscribe {
    public final RoomGroupController controller;
    public final int meshAddress;
    public final int groupAddress;

    public ConnectSubscriber(RoomGroupController controller, int meshAddress, int groupAddress) {
        this.controller = controller;
        this.meshAddress = meshAddress;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        controller.device.getNetId();
        controller.sendGroupChange(meshAddress, groupAddress, false, observableEmitter);
    }
}
