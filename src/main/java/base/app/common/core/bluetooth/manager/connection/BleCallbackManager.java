package base.app.common.core.bluetooth.manager.connection;

import ai.solvovex.app.britetro.networksdk.ble.bluetooth.BleBluetooth;

import java.util.HashMap;
import java.util.Map;

/**
 * The open GATT connections, by device address.
 */
public class BleCallbackManager {

    public final Map<String, BleBluetooth> connections = new HashMap<>();
}
