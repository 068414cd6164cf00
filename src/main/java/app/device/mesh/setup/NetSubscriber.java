/*
 * On each subscription, asks the owning RoomGroupController to send a group change for the stored
 * address and type code. It passes true and hands over the emitter.
 */
package app.device.mesh.setup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class NetSubscriber implements ObservableOnSubscribe {
    public final RoomGroupController owner;
    public final int address;
    public final int typeCode;

    public NetSubscriber(RoomGroupController owner, int address, int typeCode) {
        this.owner = owner;
        this.address = address;
        this.typeCode = typeCode;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        this.owner.device.getNetId();
        this.owner.sendGroupChange(this.address, this.typeCode, true, emitter);
    }
}
