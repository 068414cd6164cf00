package app.britetro.home.callbacks;

import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.android.mesh.vendor.VendorOpcode;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import app.mesh.group.MeshController;

import a.f.a.b.d_2;
import a.f.a.b.g_2;

import h.a.h_2;
import h.a.i_2;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Reports one attribute status message for a device through the mesh client. The emitter is handed
 * to RawPropsReportCallback to finish the stream.
 */
public final class MeshStatusSubscriber implements i_2 {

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
    public final void subscribe(h_2 emitter) {
        Britetro_HomeViewModel britetro_HomeViewModel = this.viewModel;
        byte[] bArr = this.payload;
        Britetro_HomeDeviceModel britetro_HomeDeviceModel = this.device;
        int i = this.address;
        Objects.requireNonNull(britetro_HomeViewModel);
        String payloadHex = d_2.a(bArr);
        // Bluetooth mesh vendor opcodes are three octets, so the opcode is written as 3 big-endian
        // bytes and run through the same conversion as the payload.
        String opcodeHex = d_2.a(MeshParserUtils.integer2Bytes(VendorOpcode.VENDOR_MESSAGE_ATTR_STATUS.value, 3,
                ByteOrder.BIG_ENDIAN));
        // The raw message is the status opcode followed by the payload
        ArrayList list = new ArrayList<>();
        list.add(opcodeHex + payloadHex);
        MeshController meshController = MeshController.Holder.INSTANCE;
        String deviceID = britetro_HomeDeviceModel.getDeviceID();
        String json = g_2.f(list);
        RawPropsReportCallback callback = new RawPropsReportCallback(britetro_HomeViewModel, emitter);
        // The address given at construction is sent along with the device id and message.
        meshController.meshClient.reportRawMeshProps(deviceID, json, i, callback);
    }
}
