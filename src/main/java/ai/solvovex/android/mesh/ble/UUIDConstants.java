package ai.solvovex.android.mesh.ble;

import java.util.UUID;

public final class UUIDConstants {

    /**
     * Mesh Provisioning Service (0x1827), advertised by unprovisioned nodes.
     */
    public static final UUID SERVICE_PROVISION = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb");

    /**
     * Mesh Proxy Service (0x1828), advertised by provisioned nodes.
     */
    public static final UUID SERVICE_PROXY = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");

    public static final UUID SERVICE_UUID_OTA = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");

    public static final UUID CHARACTERISTIC_UUID_OTA = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    private UUIDConstants() {
    }
}
