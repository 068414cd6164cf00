/*
 * Turns a successful mesh-address lookup into the auth value for provisioning. It logs the address
 * and sets it as the unicast address of the session's provisioning device. It then decodes the hex
 * auth key from params into bytes and passes the bytes to the emitter, then completes it. A failed
 * lookup emits source error 96 instead.
 */
package app.mesh.provision;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;

import app.mvvm.result.SimpleResultCallback;
import app.text.TextHelper;

import app.log.Logger2;

public class MeshAddressCallback implements SimpleResultCallback<ArgMeshAddress> {

    public final ProvisionSession session;
    public final ArgMeshProvisionParams params;
    public final io.reactivex.ObservableEmitter emitter;

    public MeshAddressCallback(ProvisionSession session, ArgMeshProvisionParams params, io.reactivex.ObservableEmitter emitter) {
        this.session = session;
        this.params = params;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int code, String message) {
        // Any failure code and message are replaced with source error 96.
        TextHelper.emitSourceError(96, "fetch mesh address failed", emitter);
    }

    @Override
    public void onSuccess(ArgMeshAddress data) {

        String msg = new StringBuilder()
                .append("mac: ")
                .append(session.device.device.getAddress())
                .append(" meshAddress: ")
                .append(data.getPrimaryAddress())
                .toString();
        Logger2.log("fetchMeshAddress", msg, null);
        // The address must be on the provisioning device before the auth value is emitted and
        // provisioning goes on.
        session.provisioningDevice.setUnicastAddress(data.getPrimaryAddress());
        byte[] authValue = null;
        String authAccessKey = params.getAuthKey();
        // Decodes two hex characters per byte after trimming and upper-casing, e.g. " 0a1f"
        // becomes {0x0A, 0x1F}. With an odd length the last character is ignored. A null or empty
        // key leaves authValue null.
        if (authAccessKey != null && !authAccessKey.equals("")) {
            // 十六进制字符串转字节数组
            authAccessKey = authAccessKey.trim().toUpperCase();
            int len = authAccessKey.length() / 2;
            char[] cs = authAccessKey.toCharArray();
            authValue = new byte[len];

            for (int i = 0; i < len; i++) {
                authValue[i] = (byte) ("0123456789ABCDEF".indexOf(cs[2 * i]) << 4 | "0123456789ABCDEF".indexOf(cs[2 * i + 1]));
            }
        }
        emitter.onNext(authValue);
        emitter.onComplete();
    }
}
