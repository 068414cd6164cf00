/*
 * Asks a device to join one group by sending a vendor match message and reports the result through
 * one shared status callback. The controller creates that GroupStatusCallback on first use and
 * registers it with the MeshController. Each subscription overwrites the callback's addresses, add
 * flag and emitter, so only the latest subscription is wired to it. GroupListMapper's concat runs
 * these one at a time. Invalid addresses or a missing application key emit a text message and
 * complete without sending.
 */
package app.device.mesh.setup;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorMatchSetMessage;

import app.mesh.group.MeshController;
import app.mesh.group2.GroupStatusCallback;
import app.home.helper.ByteUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class VendorMatchSubscriber implements ObservableOnSubscribe {
    public final RoomGroupController controller;
    public final int meshAddress;
    public final int groupAddress;

    public VendorMatchSubscriber(RoomGroupController controller, int meshAddress, int groupAddress) {
        this.controller = controller;
        this.meshAddress = meshAddress;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        if (meshAddress > 0 && groupAddress > 0) {
            if (controller.pendingSend == null) {
                GroupStatusCallback created = controller.pendingSend = new GroupStatusCallback();
                MeshController.InstanceHolder.instance.addCallback(created);
            }
            GroupStatusCallback callback = controller.pendingSend;
            callback.meshAddress = meshAddress;
            callback.isAdd = true;
            callback.emitter = observableEmitter;
            callback.groupAddress = groupAddress;
            // 0 + 群组地址（高字节在前）
            byte[] bytes = {0, (byte) (groupAddress >> 8 & 0xff), (byte) (groupAddress & 0xff)};
            ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
            if (applicationKey == null) {
                // Without an application key, this text is emitted and the stream is
                // completed.
                observableEmitter.onNext("application key invalidate or device disconnected");
                observableEmitter.onComplete();
            } else {
                // Example: group address 49153 (0xC001) gives the payload bytes 0x00, 0xC0, 0x01
                // before hex conversion.
                VendorMatchSetMessage message = new VendorMatchSetMessage(applicationKey, meshAddress, ByteUtils.bytesToHex(bytes));
                MeshController.InstanceHolder.instance.sendMessage(meshAddress, message, false);
            }
        } else {
            observableEmitter.onNext("address invalidate or device disconnected");
            observableEmitter.onComplete();
        }
    }
}
