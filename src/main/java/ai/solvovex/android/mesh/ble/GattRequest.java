package ai.solvovex.android.mesh.ble;

import java.util.UUID;

/**
 * One GATT write or read, and whom to tell how it went.
 */
public class GattRequest {

    public UUID serviceUUID;

    public UUID characteristicUUID;

    public byte[] data;

    public int tag;

    public RequestType type;

    public Callback callback;

    public static GattRequest newInstance() {
        return new GattRequest();
    }

    public enum RequestType {
        READ, WRITE, WRITE_NO_RESPONSE
    }

    public interface Callback {

        void error(GattRequest request, String error);

        void success(GattRequest request, Object response);

        /**
         * Returns whether the request is to be retried.
         */
        boolean timeout(GattRequest request);
    }
}
