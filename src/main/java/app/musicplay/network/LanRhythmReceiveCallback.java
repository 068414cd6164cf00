/*
 * Receive callback that sendRhythm installs for LAN frames; it ignores the service passed in and
 * only logs whether a reply arrived or the receive failed.
 */
package app.musicplay.network;

import android.util.Log;

import app.log.AppLogger;
import app.udp.UdpCallback;
import app.udp.UdpResult;

/**
 * 局域网模式-音乐帧接收回调
 */
public class LanRhythmReceiveCallback extends UdpCallback {
    private static final String TAG = "BritetroRhythmService";
    public LanRhythmReceiveCallback(RhythmService rhythmService){}
    @Override
    public void onError(Throwable throwable) {
        AppLogger.log(Log.DEBUG, TAG, "send rhythm by lan failed : "+throwable.getMessage());
    }

    @Override
    public void onResult(UdpResult result) {
        AppLogger.log(Log.DEBUG, TAG, "send rhythm by lan success");
    }
}
