/*
 * Once a handshake frame has been sent, this schedules a what=20 message on the service's
 * handshakeHandler two seconds later. If no reply clears that message first, the handler retries
 * the handshake or reports failure.
 */
package app.musicplay.network;

import android.os.Message;
import android.util.Log;

import app.udp.UdpSendCallback;

/**
 * 握手消息发送回调
 */
public class HandshakeSendCallback extends UdpSendCallback {
    private static final String TAG = "BritetroRhythmService";
    public final RhythmService rhythmService;
    public HandshakeSendCallback(RhythmService rhythmService){
        this.rhythmService = rhythmService;
    }
    @Override
    public void onError(Throwable throwable) {
        // A failed send is only logged, so no timeout is queued and no retry follows.
        Log.e(TAG, "sendHandshakeCmd send instruction failed:"+throwable.getMessage());
    }

    @Override
    public void onResult(String s) {
        Log.d(TAG, "sendHandshakeCmd send instruction:"+s+" success");
        Message message = Message.obtain();
        message.what = 20;
        rhythmService.handshakeHandler.sendMessageDelayed(message, 2000);
    }
}
