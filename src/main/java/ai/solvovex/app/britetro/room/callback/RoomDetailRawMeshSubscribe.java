/*
 * Builds the Observable source that sends a raw mesh property report for one device. On subscribe,
 * it hex-encodes the vendor attribute-status opcode as three big-endian bytes and appends the hex
 * of rawBytes. It then wraps that string in a one-element JSON array and passes it, with the
 * device ID and attr, to the mesh controller's meshRequest. RoomDetailHttpCallback turns the reply
 * into one emission plus completion, or into an error.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.vendor.VendorOpcode;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.room.Britetro_RoomDetailViewModal;
import app.mesh.group.MeshController;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.home.helper.ByteUtils;
import lib.json.core.util.JsonUtils;

import java.nio.ByteOrder;
import java.util.ArrayList;

//Lambda ObservableOnSubscribe
public final class RoomDetailRawMeshSubscribe implements ObservableOnSubscribe {
    public final Britetro_RoomDetailViewModal viewModel;
    public final byte[] rawBytes;
    public final Britetro_HomeDeviceModel device;
    public final int attr;

    public RoomDetailRawMeshSubscribe(Britetro_RoomDetailViewModal viewModel,
                                      byte[] rawBytes,
                                      Britetro_HomeDeviceModel device,
                                      int attr) {
        this.viewModel = viewModel;
        this.rawBytes = rawBytes;
        this.device = device;
        this.attr = attr;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String value = ByteUtils.bytesToHex(rawBytes);
        // integer2Bytes with length 3 and BIG_ENDIAN yields the opcode's three bytes, most
        // significant first. The hex string therefore starts with the opcode, and the payload
        // follows.
        String opcode = ByteUtils.bytesToHex(MeshParserUtils.integer2Bytes(VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, 3,
                ByteOrder.BIG_ENDIAN));
        ArrayList messages = new ArrayList<>();
        // The opcode must come before the payload because a single concatenated string is sent.
        messages.add(opcode + value);
        MeshController controller = MeshController.InstanceHolder.instance;
        String deviceID = device.getDeviceID();
        // The list holds one string, so the JSON is an array containing a single element.
        String json = JsonUtils.toJson(messages);
        RoomDetailHttpCallback callback = new RoomDetailHttpCallback(viewModel, emitter);
        // Nothing is emitted here. The emitter is completed or failed only by the callback once
        // the request answers.
        controller.meshRequest.reportRawMeshProps(deviceID, json, attr, callback);
    }
}
