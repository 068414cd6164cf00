/*
 * Observable source that, when subscribed, logs the request and asks the shared MeshController to
 * get 4179 from one address, with false as the last argument. The subscribe method neither emits
 * nor completes on its emitter.
 */
package app.device.mesh.setup;

import app.smart.home.core.device.setup.DeviceController;

import app.mesh.group.MeshController;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FullStatusSubscriber implements ObservableOnSubscribe {
    public final DeviceController controller;
    public final int address;

    public FullStatusSubscriber(DeviceController controller, int address) {
        this.controller = controller;
        this.address = address;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        controller.logMessage("getFullStatusAndVersion");
        MeshController meshController = MeshController.InstanceHolder.instance;
        meshController.get(address, 4179, false);
    }
}
