/*
 * Decides, for each incoming Long, whether to send a device-delete mesh message or fail. Values up
 * to 8 send the vendor message straight to the stored address through the shared MeshController
 * and emit TRUE. Larger values yield an observable that errors.
 */
package app.britetro.listeners;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;

import android.util.Log;

import app.mesh.group.MeshController;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;

import java.util.concurrent.Callable;

public final class DeleteDeviceFunction implements Function {
    public final int address;

    public DeleteDeviceFunction(int address) {
        this.address = address;
    }

    @Override
    public final Object apply(Object o) {
        Observable observable;
        // The input must be a Long. A value of 8 still sends, while 9 takes the error branch with
        // a Throwable whose message is "timeout".
        if ((Long) o > 8L) {
            Throwable error = new Throwable("timeout");
            Callable errorSupplier = Functions.justCallable(error);
            observable = new ObservableError<>(errorSupplier);
        } else {
            Log.d("xxxxx", "\u53d1\u9001\u968f\u610f\u8d34\u8bbe\u5907\u5220\u9664\u6307\u4ee4");
            MeshController controller = MeshController.InstanceHolder.instance;
            ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
            // Without an application key nothing is sent, yet TRUE is still emitted below.
            if (applicationKey != null) {
                controller.sendDirect(address, new VendorNumberSetMeshMessage(applicationKey, address, 32769, ""));
            }
            observable = Observable.just(Boolean.TRUE);
        }
        return observable;
    }
}
