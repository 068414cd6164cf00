/*
 * One run of the BLE Wi-Fi configuration. startSend builds a BleConfigContext from bleDevice and
 * the credentials and chains the task's steps. It then queues the first step on the task's work
 * handler, and the next links carry the run on from there.
 */
package app.mesh.setup.smartconfig;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.config.deviceenum.ConfigStepState;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.content.Context;

import app.config.ble.BleConfigContext;
import app.config.ble.BleWifiConfigStep;
import app.config.message.ConfigStepHolder;
import app.mesh.callback.ProvisionResultListener;
import app.smartconfig.broadcast.SmartConfigSender;

/**
 * Mode 3: hands the Wi-Fi credentials to bleDevice over BLE (connect, key negotiation, token, Wi-Fi
 * info), through the steps of BleWifiConfigStep.
 */
public class SmartConfigV3Sender implements SmartConfigSender {
    public Context context;
    public BleDevice bleDevice;
    public BleWifiConfigStep task;

    public SmartConfigV3Sender(Context context) {
        this.context = context;
    }

    @Override
    public String startSend(String ssid, String password, int authMode, ProvisionResultListener listener) {
        BleConfigContext session = new BleConfigContext();
        session.context = context;
        session.device = bleDevice;
        // the steps read the SSID from name and the password from address
        session.name = ssid;
        session.address = password;
        task = new BleWifiConfigStep();
        task.callback = listener;
        task.deviceInfo = session;
        task.resultModel = new DeviceResultModel();
        ConfigStepHolder[] steps = task.getSteps();
        // Links each step to its successor, so three steps give 0 → 1 → 2; the last step is not
        // linked.
        for (int i = 0; i + 1 < steps.length; i++) {
            steps[i].next = steps[i + 1];
        }
        task.state = ConfigStepState.RUNNING;
        // The first step goes to task.workHandler as a message with what 1 and the step as obj.
        // sendMessage only queues it, so startSend returns before that step runs.
        task.workHandler.sendMessage(task.workHandler.obtainMessage(1, steps[0]));
        // No value is returned; the outcome is left to the listener stored as task.callback.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cancels the running task and drops it, so a second onDestroy does nothing.
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
