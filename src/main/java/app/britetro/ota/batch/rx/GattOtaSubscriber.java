/*
 * Starts a GATT firmware upgrade for one device when subscribed. It emits an initial progress of 0
 * and wires a MeshOtaEmitterListener into the view model and its MeshOtaHelper. If still
 * subscribed, it loads the firmware bytes, picks a connection filter, passes both to
 * BleMeshController.startGattOta, and then starts the helper's tracking of the same upgrade.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.params.ConnectionFilter;
import ai.solvovex.android.mesh.params.GattOtaParameters;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import android.text.TextUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GattOtaSubscriber implements ObservableOnSubscribe {
    public final BatchOtaViewModel viewModel;
    public final File file;
    public final String fileName;
    public final String deviceId;
    public final int meshAddress;
    public final String otaType;
    public final String version;
    public final String deviceName;

    public GattOtaSubscriber(BatchOtaViewModel viewModel, File file, String fileName, String deviceId, int meshAddress, String otaType, String version, String deviceName) {
        this.viewModel = viewModel;
        this.file = file;
        this.fileName = fileName;
        this.deviceId = deviceId;
        this.meshAddress = meshAddress;
        this.otaType = otaType;
        this.version = version;
        this.deviceName = deviceName;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // Emitting 0 first lets the progress path mark the device's row as started before any
        // transfer begins.
        emitter.onNext(0);
        MeshOtaEmitterListener listener = new MeshOtaEmitterListener(viewModel, emitter);
        // The listener is registered before the disposed check, so it is installed even when no
        // upgrade starts.
        viewModel.otaListener = listener;
        MeshOtaHelper otaHelper = viewModel.meshOtaHelper;
        otaHelper.setFailureListener(listener);
        if (!emitter.isDisposed()) {
            // Here file is the directory, and the firmware image is fileName inside it; the image
            // is read into memory for the GATT parameters.
            String path = file.getAbsolutePath() + File.separator + fileName;
            // An IOException from opening or reading the file propagates out of subscribe, and
            // RxJava delivers it to the subscriber as onError.
            InputStream stream = new FileInputStream(path);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            // connect by the given id when there is one, otherwise by mesh address
            ConnectionFilter filter = !TextUtils.isEmpty(deviceId) ? new ConnectionFilter(1, deviceId)
                    : new ConnectionFilter(0, Integer.valueOf(meshAddress));
            GattOtaParameters parameters = new GattOtaParameters(filter, bytes);
            BleMeshController.getInstance().startGattOta(parameters);
            viewModel.meshOtaHelper.startOta(otaType, meshAddress, version, deviceName, 600L);
        }
    }
}
