/*
 * Handles the device's reply to a handshake frame queued by sendHandshakeTo. Any reply first
 * cancels the pending handshake-timeout messages. The bytes are then passed to
 * AppUtils.resolveHandshakeResult. Success resets the service's round counter. Failure reports
 * RHYTHM_HANDSHAKE_FAILED to the service's listener, if one is set.
 */
package app.musicplay.network;

import ai.solvovex.app.britetro.musicplay.rhythm.RhythmStatus;

import app.britetro.callbacks.AppUtils;
import app.home.helper.ByteUtils;
import app.log.Logger2;
import app.udp.UdpCallback;
import app.udp.UdpResult;

import java.net.SocketTimeoutException;

/**
 * 握手消息接收回调（发送方向握手接受回调）
 */
public class HandshakeReceiveCallback extends UdpCallback {
    private static final String TAG = "BritetroRhythmService";
    public final RhythmService rhythmService;
    public HandshakeReceiveCallback(RhythmService rhythmService){
        this.rhythmService = rhythmService;
    }
    @Override
    public void onError(Throwable throwable) {
        Logger2.error(TAG, "sendHandshakeCmd receive data failed:"+throwable.getMessage());
        if(throwable instanceof SocketTimeoutException){

        }
    }

    @Override
    public void onResult(UdpResult result) {
        // Clearing every message on handshakeHandler removes the delayed what=20 retry queued by
        // HandshakeSendCallback, so a late timeout cannot resend after a reply has arrived.
        rhythmService.handshakeHandler.removeCallbacksAndMessages(null);
        Logger2.info(TAG, "sendHandshakeCmd receive data success:"+ ByteUtils.bytesToHex(result.data), null);
        if(AppUtils.resolveHandshakeResult(result.data, rhythmService)){
            // Zeroing shakeHandRetryCount means the next failed round starts the five-round count
            // from the beginning.
            rhythmService.shakeHandRetryCount = 0;
        }else{
            Logger2.error(TAG, "resolveFoundDeviceCmdResult failed");
            RhythmStatus status = RhythmStatus.RHYTHM_HANDSHAKE_FAILED;
            if(rhythmService.statusListener !=  null){
                rhythmService.statusListener.onRhythmStatusChanged(status);
            }
        }
    }
}
