/*
 * Sends a silent heartbeat vendor message for the device's primary address, with value 30. It goes
 * through the shared MeshController with the device's net id and 65535 as the second argument. It
 * then emits an empty string and completes at once, without waiting for a reply.
 */
package app.device.mesh.setup;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorSilentHeartBeatMessage;

import app.mesh.group.MeshController;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class HeartBeatSubscriber implements ObservableOnSubscribe {
    public final RoomGroupController controller;

    public HeartBeatSubscriber(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
        VendorSilentHeartBeatMessage message = new VendorSilentHeartBeatMessage(applicationKey, controller.device.getMeshPrimaryAddress(), 30);
        MeshController meshController = MeshController.InstanceHolder.instance;
        meshController.setCallback(controller.device.getNetId(), 65535, message, "", null);

        // Downstream goes on right after the send call returns, whatever the device answers.
        observableEmitter.onNext("");
        observableEmitter.onComplete();
    }
}
