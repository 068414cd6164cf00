/*
 * Builds a raw vendor attribute-status message for one device and sends it through the shared mesh
 * controller. The outcome of the report is tied to the subscribing Observable.
 */
package app.britetro.home.callbacks;

import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.vendor.VendorOpcode;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import app.mesh.group.MeshController;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Reports one attribute status message for a device through the mesh client. The emitter is handed
 * to HttpEmitterCallback to finish the stream.
 */
public final class MeshStatusSubscriber implements ObservableOnSubscribe {

    public final Britetro_HomeViewModel viewModel;
    public final byte[] payload;
    public final Britetro_HomeDeviceModel device;
    public final int address;

    public MeshStatusSubscriber(Britetro_HomeViewModel britetro_HomeViewModel, byte[] bArr, Britetro_HomeDeviceModel britetro_HomeDeviceModel, int i) {
        this.viewModel = britetro_HomeViewModel;
        this.payload = bArr;
        this.device = britetro_HomeDeviceModel;
        this.address = i;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Objects.requireNonNull(viewModel);
        String payloadHex = ConvertUtils.bytes2HexString(payload);
        // The opcode is written as exactly three bytes, most significant first, which gives six
        // hex characters ahead of the payload.
        String opcodeHex = ConvertUtils.bytes2HexString(MeshParserUtils.integer2Bytes(VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, 3,
                ByteOrder.BIG_ENDIAN));
        // The raw message is the status opcode followed by the payload
        ArrayList list = new ArrayList<>();
        // Example: a payload of bytes 0A FF becomes the six opcode hex characters followed by
        // "0AFF", and the list serialises to a JSON array holding that one string.
        list.add(opcodeHex + payloadHex);
        MeshController meshController = MeshController.InstanceHolder.instance;
        String deviceID = device.getDeviceID();
        String json = GsonUtils.toJson(list);
        HttpEmitterCallback callback = new HttpEmitterCallback(viewModel, emitter);
        // The device ID, the JSON array and the captured address are sent together. The emitter is
        // finished only by the callback, so subscribe returns with the stream still open.
        meshController.meshRequest.reportRawMeshProps(deviceID, json, address, callback);
    }
}
