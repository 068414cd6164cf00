/*
 * Logs the outcome of a UDP rhythm command, tagging each line with the payload type in hex, for
 * example 0x10. Errors and results are only logged; nothing is retried or reported back to the
 * service.
 */
package app.musicplay.network;

import app.home.helper.ByteUtils;
import app.log.Logger2;
import app.udp.UdpSendCallback;

public class RhythmCmdCallback extends UdpSendCallback {
    public final RhythmPayload payload;
    
    public RhythmCmdCallback(RhythmService service, RhythmPayload payload) {
        this.payload = payload;
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("BritetroRhythmService","sendRhythmCmd 0x" + ByteUtils.byteToHex(payload.getPayloadType())+
                " failed:"+e.getMessage());
    }

    @Override
    public void onResult(String result) {
        Logger2.log("BritetroRhythmService","sendRhythmCmd 0x" + ByteUtils.byteToHex(payload.getPayloadType())+
                " send instruction:" + result +" success", null);
    }
}
