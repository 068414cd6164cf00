/*
 * Starts an EspTouch Wi-Fi provisioning run. It builds an EsptouchTask from the SSID, BSSID and
 * password bytes and keeps it on the view model. It then selects broadcast or multicast packets
 * and attaches an EspTouchResultListener with the text forms of SSID and BSSID. Finally it runs
 * the task for one result.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;

import android.content.Context;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchTask;

import java.util.Objects;

public final class EsptouchRunnable implements Runnable {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final byte[] ssid;
    public final byte[] bssid;
    public final byte[] password;
    public final Context context;
    public final boolean broadcast;
    public final String ssidText;
    public final String bssidText;

    public EsptouchRunnable(Britetro_DeviceConnectProgressViewModel viewModel, byte[] bArr, byte[] bArr2, byte[] bArr3, Context context2, boolean z, String str, String str2) {
        this.viewModel = viewModel;
        this.ssid = bArr;
        this.bssid = bArr2;
        this.password = bArr3;
        this.context = context2;
        this.broadcast = z;
        this.ssidText = str;
        this.bssidText = str2;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        // The task is stored on the view model before it runs, so it stays reachable while
        // executeForResults is waiting.
        viewModel.esptouchTask = new EsptouchTask(ssid, bssid, password, context);
        IEsptouchTask esptouchTask = viewModel.esptouchTask;
        esptouchTask.setPackageBroadcast(broadcast);
        viewModel.esptouchTask.setEsptouchListener(new EspTouchResultListener(viewModel, ssidText, bssidText));
        // Asks for at most one device result. The call waits for the task to finish, so run()
        // holds its thread until then.
        viewModel.esptouchTask.executeForResults(1);
    }
}
