/*
 * Holds either a raw data string or a request id with a byte payload, the latter tagged with a
 * fixed method name.
 */
package app.device.gateway.property;

public class GatewayPropertyCommand {
    public int requestId;
    public byte[] payload;
    public String method;//固定： thing.service.ble.gateway.property.set
    public String data;

    public GatewayPropertyCommand(String data) {
        this.data = data;
    }

    //        蓝牙指令
    public GatewayPropertyCommand(int requestId, byte[] payload) {
        this.requestId = requestId;
        this.payload = payload;
        method = "thing.service.ble.gateway.property.set";
    }
}
