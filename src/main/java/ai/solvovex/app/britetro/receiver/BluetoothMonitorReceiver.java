/*
 * Maps three Bluetooth broadcasts onto its listener: adapter state changes go to onStateChange
 * with the EXTRA_STATE value, and ACL connects and disconnects go to onDeviceStateChange with the
 * remote device and true or false. Any other action is ignored; which ones arrive depends on the
 * filter this receiver is registered with.
 */
package ai.solvovex.app.britetro.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes Bluetooth on/off changes (ACTION_STATE_CHANGED) and ACL connects and disconnects of
 * remote devices on to its listener, which may be null.
 */
public class BluetoothMonitorReceiver extends BroadcastReceiver {

    public interface BluetoothStateListener {
        void onStateChange(int state);

        void onDeviceStateChange(BluetoothDevice device, boolean connectedStatus);
    }

    public final BluetoothStateListener listener;

    public BluetoothMonitorReceiver(BluetoothStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action would make the string switch throw, so with no listener or no action the
        // receiver does nothing.
        if (listener == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // If the intent carries no state extra, BluetoothAdapter.ERROR is reported.
                listener.onStateChange(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                listener.onDeviceStateChange(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE), true);
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                listener.onDeviceStateChange(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE), false);
                break;
            default:
                break;
        }
    }
}
