/*
 * Sends a vendor get message, tagged 2, that carries the group address and a second value to one
 * mesh address. It then emits an empty string and completes at once, without waiting for a reply.
 * The message is sent only when an application key exists, but the log line and completion happen
 * either way.
 */
package app.device.mesh.setup;

import app.log.Logger2;
import app.home.helper.ByteUtils;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorGetMeshMessage;

import app.mesh.group.MeshController;
import app.text.TextHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class VersionCheckSubscriber implements ObservableOnSubscribe {
    public final RoomGroupController controller;
    public final int groupAddress;
    public final int param;
    public final int meshAddress;

    public VersionCheckSubscriber(RoomGroupController controller, int groupAddress, int param, int meshAddress) {
        this.controller = controller;
        this.groupAddress = groupAddress;
        this.param = param;
        this.meshAddress = meshAddress;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // 类型 2，随后两个值均为低字节在前
        byte[] bytes = new byte[5];
        // Example: group 49153 (0xC001) with param 0 fills the array as 02 01 C0 00 00.
        bytes[0] = 2;
        bytes[2] = (byte) ((groupAddress >> 8) & 255);
        bytes[1] = (byte) (groupAddress & 255);
        bytes[4] = (byte) ((param >> 8) & 255);
        bytes[3] = (byte) (param & 255);
        MeshController meshController = MeshController.InstanceHolder.instance;
        int netId = controller.device.getNetId();
        String hexString = ByteUtils.bytesToHex(bytes);
        ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
        if (applicationKey != null) {
            meshController.setCallback(netId, meshAddress, new VendorGetMeshMessage(applicationKey, meshAddress, 1, hexString), "", null);
        }
        Logger2.log(TextHelper.newBuilderWithString("======== check version ===== ").append(ByteUtils.bytesToHex(bytes)).toString());
        // Because completion does not depend on the send, a missing key does not reach downstream
        // as an error.
        observableEmitter.onNext("");
        observableEmitter.onComplete();
    }
}
