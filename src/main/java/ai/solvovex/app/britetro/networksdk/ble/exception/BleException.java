/*
 * An abstract holder for a failed BLE operation's numeric code and description, both fixed at
 * construction; it is not a Throwable, so it is passed to callbacks such as onNotifyFailure.
 */
package ai.solvovex.app.britetro.networksdk.ble.exception;

import java.io.Serializable;

/**
 * A BLE operation that failed: a numeric code and a description.
 */
public abstract class BleException implements Serializable {

    private final int code;

    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Prints, for example, BleException { code=1, description='x'}.
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
