/*
 * Observable source that starts a GATT over-the-air firmware update. On the first subscription it
 * creates a MeshOtaProgressListener, keeps it on the view model, adds it to the OTA helper's
 * callbacks and emits the current state. Later subscriptions reuse that listener. If no OTA is
 * running, it reads the firmware file into memory and targets the device by MAC address, or by
 * mesh address when the MAC is empty. It then starts the GATT transfer and records the start on
 * the helper.
 */
package app.britetro.listeners;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.params.ConnectionFilter;
import ai.solvovex.android.mesh.params.GattOtaParameters;
import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;
import ai.solvovex.app.britetro.helper.MeshOtaHelper;

import android.text.TextUtils;

import app.text.TextHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GattOtaSource implements ObservableOnSubscribe {
    public final Britetro_DeviceUpdateViewModel viewModel;
    public final File file;
    public final String fileName;
    public final String macAddress;
    public final int meshAddress;
    public final String deviceId;
    public final String firmwareVersion;
    public final String productKey;

    public GattOtaSource(Britetro_DeviceUpdateViewModel viewModel, File file, String fileName, String macAddress,
                         int meshAddress, String deviceId, String firmwareVersion, String productKey) {
        this.viewModel = viewModel;
        this.file = file;
        this.fileName = fileName;
        this.macAddress = macAddress;
        this.meshAddress = meshAddress;
        this.deviceId = deviceId;
        this.firmwareVersion = firmwareVersion;
        this.productKey = productKey;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // The null check keeps a single listener registered; that listener holds the emitter of
        // the subscription that created it, not of later ones.
        if (viewModel.otaListener == null) {
            // Emitting the stored state first gives a new subscriber the current progress right
            // away.
            emitter.onNext(viewModel.state);
            MeshOtaProgressListener otaListener = new MeshOtaProgressListener(viewModel, emitter);
            viewModel.otaListener = otaListener;
            MeshOtaHelper otaHelper = viewModel.meshOtaHelper;
            otaHelper.callbacks.add(otaListener);
        }
        if (!viewModel.meshOtaHelper.isOtaRunning()) {
            String path = TextHelper.appendTwoStrings(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName);
            InputStream is = new FileInputStream(path);
            // The buffer is sized from available() and filled with one read before the stream is
            // closed; an IOException propagates out of subscribe.
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            is.close();
            ConnectionFilter filter;
            // A non-empty MAC selects filter type 1 with that address; an empty or null MAC
            // selects type 0 with the mesh address boxed as an Integer.
            if (!TextUtils.isEmpty(macAddress)) {
                filter = new ConnectionFilter(1, macAddress);
            } else {
                filter = new ConnectionFilter(0, Integer.valueOf(meshAddress));
            }
            GattOtaParameters gattOtaParameters = new GattOtaParameters(filter, bytes);
            BleMeshController.getInstance().startGattOta(gattOtaParameters);
            // The helper is told of the start only after startGattOta is called, and the running
            // check above reads the same helper.
            viewModel.meshOtaHelper.startOta(deviceId, meshAddress, firmwareVersion, productKey, 600L);
        }
    }
}
