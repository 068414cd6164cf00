/*
 * Streams rhythm data to a device over LAN UDP, a cloud property write or BLE mesh, chosen by
 * rhythmMethod. For LAN, sendFindDevice broadcasts a discovery frame and decodes the reply into
 * deviceIp, a session AES key and an IV, then starts a 30-second keep-alive that repeats the
 * handshake. Timeouts work through two Handlers: a successful send queues a delayed message that
 * the receive callback cancels, otherwise the handler retries and finally reports a status. Every
 * send reconfigures the one shared UdpTransport's target and callbacks before queuing, so the most
 * recent call decides who handles the next reply.
 */
package app.musicplay.network;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorSetMeshMessage;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.musicplay.rhythm.RhythmMethod;
import ai.solvovex.app.britetro.musicplay.rhythm.RhythmStatus;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.britetro.callbacks.AppUtils;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.home.helper.ByteUtils;
import app.home.helper.NetworkUtils2;
import app.log.Logger2;
import app.mesh.group.MeshController;
import app.rhythm.convert.RhythmUtils;
import app.udp.UdpCallback;
import app.udp.UdpReceiver;
import app.udp.UdpResult;
import app.udp.UdpSendCallback;
import app.udp.UdpSender;
import app.udp.UdpTransport;
import app.util.ActivityStack;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.net.SocketTimeoutException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RhythmService{

    private static final String TAG = "BritetroRhythmService";

    /**
     * Both intervals default to 500 ms and are only returned through getSendIntervalMs, selected
     * by rhythmMethod.
     */
    public int lanIntervalMs = 500;
    public int meshIntervalMs = 500;
    public int pairingMode;
    /**
     * This constructor stores only pairingMode; udpChannel, deviceId and the key fields stay at
     * their defaults and no discovery is started.
     */
    public RhythmService(int pairingMode){
        this.pairingMode = pairingMode;
    }
    public int getSendIntervalMs() {
        // The choice depends on the ordinal of rhythmMethod: ordinal 1 returns lanIntervalMs,
        // ordinals 3 and 5 return meshIntervalMs, and any other ordinal returns 100 ms. Reordering
        // the enum constants changes this mapping, and a null rhythmMethod (as left by stop)
        // throws here.
        switch (this.rhythmMethod.ordinal()){
            case 1:
                return this.lanIntervalMs;
            case 3:
            case 5:
                return this.meshIntervalMs;
            default:
                return 100;
        }
    }


    public interface RhythmStatusListener{

        void onRhythmStatusChanged(RhythmStatus status);

    }

    /**
     * Optional: every status report checks it for null first, so with no listener set, failures
     * are only logged.
     */
    public RhythmStatusListener statusListener;

    /**
     * Started after a successful discovery reply and disposed again by sendFindDevice and stop, so
     * a new discovery round never leaves an old keep-alive running.
     */
    public io.reactivex.disposables.Disposable keepAliveSubscription;

    public String deviceId;
    /**
     * While aesKey is null, the discovery reply is decrypted with this key, which also serves as
     * the IV; after the first parsed reply, aesKey and aesIv are used instead.
     */
    public byte[] initAesKey;
    public byte[] aesKey;
    public byte[] aesIv;
    /**
     * Stays empty until a discovery reply carries a 4-byte address; sendRhythm refuses to send LAN
     * frames while it is empty.
     */
    public String deviceIp = "";
    public int meshAddress;
    /**
     * Filled in sendFindDevice and XORed byte by byte with the device's 32-byte code, so the reply
     * must belong to the same discovery round as this material.
     */
    public byte[] randomKeyMaterial;    //16+16位随机key

    public UdpTransport udpChannel;
    public int sequenceNumber = 0;
    public int frameCount;

    public CommonDialog<String> networkDialog;
    public int pendingCount;

    /**
     * Counts handshake rounds that exhausted their three resends. It is reset by sendFindDevice
     * and by a good handshake reply. From the sixth failed round on, each failure also reports
     * RHYTHM_DEVICE_REFOUNDED.
     */
    public int shakeHandRetryCount = 0;

    /**
     * Constructing the service starts discovery at once, so Wi-Fi must be connected and initAesKey
     * must be non-empty at this moment; otherwise nothing is sent and no retry is scheduled.
     */
    public RhythmService(String deviceId, byte[] initAesKey){
        this.deviceId = deviceId;
        this.initAesKey = initAesKey;
        this.udpChannel = new UdpTransport();
        this.sendFindDevice();
    }

    /**
     * Volatile because the handlers, the UDP callbacks and the keep-alive scheduler thread all
     * read it; stop sets it to null.
     */
    public volatile RhythmMethod rhythmMethod = RhythmMethod.RHYTHM_METHOD_LAN;  // 发送方式
    public boolean sendEnabled = true;

    public volatile int findDeviceRetryCount = 0;
    /**
     * Created without a Looper argument, so the handler binds to the constructing thread, which
     * must have a Looper. A what=10 message arrives two seconds after a discovery frame was sent
     * unless the reply callback removed it. Counts 0, 1 and 2 each trigger a resend, so the fourth
     * timeout reports RHYTHM_DEVICE_NOT_FOUNDED.
     */
    public Handler findDeviceHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10){
                Log.d(TAG, "find device timeout and findDeviceRetryCount=" + findDeviceRetryCount);
                if(findDeviceRetryCount < 3){
                    findDeviceRetryCount++;
                    sendFindDevice();
                }else{
                    RhythmStatus status = RhythmStatus.RHYTHM_DEVICE_NOT_FOUNDED;
                    if(statusListener !=  null){
                        statusListener.onRhythmStatusChanged(status);
                    }
                }
            }
        }
    };

    /**
     * handshakeAckRetryCount limits resends made through sendHandshake (what=21);
     * handshakeRetryCount limits those made through sendHandshakeTo (what=20) and is reset on each
     * keep-alive tick.
     */
    public volatile int handshakeAckRetryCount = 0;
    public volatile int handshakeRetryCount = 0;

    /**
     * what=20 comes from HandshakeSendCallback and what=21 from sendHandshake's send callback; any
     * other value is only logged.
     */
    public Handler handshakeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Logger2.info(TAG, "handshake timeout and handshakeRetryCount="  + handshakeRetryCount + " shakeHandIntervalRetryCount=" + shakeHandRetryCount, null);

            if(msg.what == 20){
                // Example: counts 0, 1 and 2 each resend, so a fourth timeout reports
                // RHYTHM_HANDSHAKE_FAILED and increments shakeHandRetryCount until it reaches 5;
                // after that, each exhausted round also reports RHYTHM_DEVICE_REFOUNDED.
                if(handshakeRetryCount < 3){
                    handshakeRetryCount++;
                    sendHandshakeTo(RhythmService.this);
                }else{
                    RhythmStatus status = RhythmStatus.RHYTHM_HANDSHAKE_FAILED;
                    if(statusListener !=  null){
                        Logger2.info(TAG, "handshake failed callback invoke", null);
                        statusListener.onRhythmStatusChanged(status);
                    }
                    if(shakeHandRetryCount < 5){
                        shakeHandRetryCount++;
                    }else{
                        if(statusListener !=  null){
                            statusListener.onRhythmStatusChanged(RhythmStatus.RHYTHM_DEVICE_REFOUNDED);
                        }
                    }
                }
            }else if(msg.what == 21){
                if(msg.what == 21){
                    // After three unanswered resends on this path, the status reported is
                    // RHYTHM_NOT_IN_LAN rather than a handshake failure.
                    if(handshakeAckRetryCount < 3){
                        handshakeAckRetryCount ++;
                        sendHandshake();
                    }else{
                        if(statusListener !=  null){
                            statusListener.onRhythmStatusChanged(RhythmStatus.RHYTHM_NOT_IN_LAN);
                        }
                    }
                }
            }
        }
    };

    /**
     * Used by the keep-alive tick and by the what=20 retry. It points the shared sender at the
     * discovered deviceIp and replaces both callbacks, then queues an empty-payload frame encoded
     * from the service's current state.
     */
    public static void sendHandshakeTo(RhythmService service) {
        Context mContext = MainApplication.instance;
        if(!NetworkUtils2.isWifiConnected(mContext)){
            Log.e(TAG, "network is not wifi, can't find device");
        }else{
            UdpTransport udpChannel = service.udpChannel;

            String ip = service.deviceIp;
            UdpSender sender = udpChannel.sender;
            sender.targetIp = ip;
            sender.targetPort = 8000;

            UdpReceiver receiver = udpChannel.receiver;
            receiver.port = 8001;
            // In effect there is no socket timeout, so a missed reply is detected by the handler's
            // two-second delayed message rather than by a SocketTimeoutException.
            receiver.timeoutMillis = Integer.MAX_VALUE;

            sender.sendCallback = new HandshakeSendCallback(service);

            receiver.callback = new HandshakeReceiveCallback(service);
            EmptyRhythmPayload rhythm = new EmptyRhythmPayload();
            byte[] send = RhythmFrameEncoder.encodeFrame(rhythm, service);
            // The frame is only queued here; the send callback fires later and schedules the
            // timeout.
            udpChannel.sender.queue.offer(send);
        }
    }

    /** Each keep-alive tick after the device is found starts a fresh round of handshakes. */
    public static void handleTick(RhythmService service) {
        // Resetting only this counter gives each tick three fresh resends, while
        // shakeHandRetryCount keeps counting failed rounds across ticks.
        service.handshakeRetryCount = 0;
        sendHandshakeTo(service);
    }

    /**
     * Sends the same empty-payload handshake as sendHandshakeTo, but with inline callbacks that
     * use what=21 and handshakeAckRetryCount. The what=21 branch of handshakeHandler calls back
     * into this method.
     */
    public void sendHandshake(){
        Context mContext = MainApplication.instance;
        if(!NetworkUtils2.isWifiConnected(mContext)){
            Log.e(TAG, "network is not wifi, can't find device");
        }else{
            UdpSender sender = udpChannel.sender;
            sender.targetIp = this.deviceIp;
            sender.targetPort = 8000;

            UdpReceiver receiver = udpChannel.receiver;
            receiver.port = 8001;
            receiver.timeoutMillis = Integer.MAX_VALUE;

            sender.sendCallback = new UdpSendCallback(){

                @Override
                public void onError(Throwable throwable) {
                    Log.e(TAG, "sendHandshakeCmd send instruction failed:"+throwable.getMessage());
                }

                @Override
                public void onResult(String s) {
                    Log.d(TAG, "sendHandshakeCmd send instruction:"+s+" success");
                    Message message = Message.obtain();
                    message.what = 21;
                    RhythmService.this.handshakeHandler.sendMessageDelayed(message, 2000L);
                }
            };

            receiver.callback = new UdpCallback(){

                @Override
                public void onError(Throwable throwable) {
                    Log.e(TAG, "sendHandshakeCmd receive data failed:"+throwable.getMessage());
                    if(throwable instanceof SocketTimeoutException){
                    }
                }

                @Override
                public void onResult(UdpResult result) {
                    // Removes every pending handshake message, including a what=20 timeout left by
                    // the other handshake path.
                    RhythmService.this.handshakeHandler.removeCallbacksAndMessages(null);
                    Log.d(TAG, "sendHandshakeCmd receive data success:"+ByteUtils.bytesToHex(result.data));
                    if(AppUtils.resolveHandshakeResult(result.data, RhythmService.this)){
                        RhythmService.this.handshakeAckRetryCount = 0;
                    }else{
                        Log.e(TAG, "resolveFoundDeviceCmdResult failed");
                        RhythmStatus status = RhythmStatus.RHYTHM_HANDSHAKE_FAILED;
                        if(RhythmService.this.statusListener !=  null){
                            RhythmService.this.statusListener.onRhythmStatusChanged(status);
                        }
                    }
                }
            };
            byte[] send = RhythmFrameEncoder.encodeFrame(new EmptyRhythmPayload(), RhythmService.this);
            udpChannel.sender.queue.offer(send);
        }
    }

    /**
     * Runs one discovery round: fresh random material, a broadcast target, and callbacks that
     * parse the reply. It returns without sending or scheduling a retry when Wi-Fi is off or
     * initAesKey is empty.
     */
    public final void sendFindDevice(){
        Context mContext = MainApplication.instance;
        if(!NetworkUtils2.isWifiConnected(mContext)){
            Log.e(TAG, "network is not wifi, can't find device");
        }else if(initAesKey == null || initAesKey.length == 0){
            Log.e(TAG, "initAesKey is empty");
        }else{
            this.shakeHandRetryCount = 0;
            // Any running keep-alive is stopped first, so ticks do not handshake while the session
            // key is being replaced.
            if(this.keepAliveSubscription != null && !this.keepAliveSubscription.isDisposed()){
                this.keepAliveSubscription.dispose();
            }
            // Two random UUIDs supply 16 bytes each and fill the 32-byte material in order.
            byte[] randomCode1 = ByteUtils.uuidToBytes(UUID.randomUUID());
            byte[] randomCode2 = ByteUtils.uuidToBytes(UUID.randomUUID());
            this.randomKeyMaterial = new byte[32];
            System.arraycopy(randomCode1, 0, randomKeyMaterial, 0, 16);
            System.arraycopy(randomCode2, 0, randomKeyMaterial, 16, 16);

            // setting "rhythm.broadcast.ip" points the search at one machine instead of the whole LAN
            String ip = System.getProperty("rhythm.broadcast.ip", "255.255.255.255");
            UdpSender sender = udpChannel.sender;
            sender.targetIp = ip;
            sender.targetPort = 8000;

            UdpReceiver receiver = udpChannel.receiver;
            receiver.port = 8001;
            receiver.timeoutMillis = Integer.MAX_VALUE;

            sender.sendCallback = new UdpSendCallback(){
                @Override
                public void onError(Throwable throwable) {
                    Log.e(TAG, "sendFoundDeviceCmd send instruction failed:"+throwable.getMessage());
                }

                @Override
                public void onResult(String s) {
                    Log.d(TAG, "sendFoundDeviceCmd send instruction:"+s+" success");
                    Message message = Message.obtain();
                    message.what = 10;
                    // This two-second message is the discovery timeout; the receive callback
                    // removes it as soon as any reply arrives, whether or not it parses.
                    RhythmService.this.findDeviceHandler.sendMessageDelayed(message, 2000L);
                }
            };

            receiver.callback = new UdpCallback(){

                @Override
                public void onError(Throwable throwable) {
                    Log.e(TAG, "sendFoundDeviceCmd receive data failed:"+throwable.getMessage());
                    if(throwable instanceof SocketTimeoutException){
                    }
                }

                @Override
                public void onResult(UdpResult result) {
                    RhythmService.this.findDeviceHandler.removeCallbacksAndMessages(null);
                    Log.d(TAG, "sendFoundDeviceCmd receive data success:"+ByteUtils.bytesToHex(result.data));
                    boolean resolveSucded = false;
                    byte[] resultData = result.data;
                    RhythmService rhythmService = RhythmService.this;
                    try{
                        Log.d("udp_debug", "handleReceiveData resultData="+ByteUtils.bytesToHex(resultData));
                        // The reply is parsed as follows: byte 0 is the sync byte 0xAA, bytes 1–2
                        // hold the ciphertext length in little-endian order, and the ciphertext
                        // starts at byte 4, so byte 3 is skipped. For example, bytes 1–2 of 0x30
                        // 0x00 give a length of 48.
                        if((resultData[0] & 255) != 170){
                            Log.e("udp_debug", "syncHeader is not 0xAA, abandon it");
                        }else{
                            int encodeDataLength = (resultData[1] & 255) + ((resultData[2] & 255) << 8);
                            Log.d("udp_debug", "handleReceiveData encodeDataLength="+encodeDataLength);
                            byte[] encodeData = new byte[encodeDataLength];
                            System.arraycopy(resultData, 4, encodeData, 0, encodeDataLength);
                            // On a first discovery the initial key also serves as the IV; on a
                            // later rediscovery, aesKey is already set, so the reply is decrypted
                            // with the previous session key and IV.
                            byte[] decodeData = rhythmService.aesKey == null ?
                                    ActivityStack.decryptAes(encodeData, rhythmService.initAesKey, "AES/CBC/PKCS5Padding", rhythmService.initAesKey)
                                    :
                                    ActivityStack.decryptAes(encodeData, rhythmService.aesKey, "AES/CBC/PKCS5Padding", rhythmService.aesIv);
                            Log.d("udp_debug", "handleReceiveData decodeData="+ByteUtils.bytesToHex(decodeData));
                            byte[] cntBytes = new byte[4];
                            System.arraycopy(decodeData, 0, cntBytes, 0, 4);
                            // The first four plaintext bytes form a little-endian counter, which
                            // is only logged; for example, 01 02 00 00 gives 513.
                            int cnt = (cntBytes[0] & 255) | ((cntBytes[1] & 255) << 8) | ((cntBytes[2] & 255) << 16) | ((cntBytes[3] & 255) << 24);
                            Log.d("udp_debug", "handleReceiveData cnt="+cnt);
                            byte[] decodeBodyData = new byte[decodeData.length - 4];
                            System.arraycopy(decodeData, 4, decodeBodyData, 0, decodeData.length - 4);
                            Log.d("udp_debug", "handleReceiveData decodeBodyData="+ByteUtils.bytesToHex(decodeBodyData));
                            // The body holds a length byte n, then n id bytes, a type byte, 4
                            // address bytes if the type is 0 or else 6, then 6 MAC bytes and 32
                            // random bytes. With n=5 and type 0, the IP sits at 7–10, the MAC at
                            // 11–16 and the code at 17–48. A length byte above 127 is negative
                            // here, and the resulting exception fails the parse.
                            int deviceIdLen = decodeBodyData[0];
                            byte[] deviceIdBytes = new byte[deviceIdLen];
                            System.arraycopy(decodeBodyData, 1, deviceIdBytes, 0, deviceIdLen);
                            String deviceId = AppUtils.bytesToString(deviceIdBytes, "UTF-8");
                            Log.d("udp_debug", "handleReceiveData deviceIdBytes="+ByteUtils.bytesToHex(deviceIdBytes)+" and deviceId="+deviceId);
                            int deviceIpLen = decodeBodyData[deviceIdLen + 1] == 0 ? 4 : 6;
                            byte[] deviceIpBytes = new byte[deviceIpLen];
                            System.arraycopy(decodeBodyData, deviceIdLen + 2, deviceIpBytes, 0, deviceIpLen);
                            String deviceIp = AppUtils.bytesToString(deviceIpBytes, "UTF-8");
                            Log.d("udp_debug", "handleReceiveData ipBytes="+ByteUtils.bytesToHex(deviceIpBytes)+" and ip="+deviceIp);
                            // Only the 4-byte form updates deviceIp; with the 6-byte form, the
                            // previous value stays.
                            if(deviceIpLen ==  4){
                                String ipString = (deviceIpBytes[0] & 255) + "." + (deviceIpBytes[1] & 255) + "." + (deviceIpBytes[2] & 255) + "." + (deviceIpBytes[3] & 255);
                                Log.d("udp_debug", "handleReceiveData deviceIP="+ipString);
                                //设备的ip
                                rhythmService.deviceIp = ipString;
                            }
                            byte[] macBytes = new byte[6];
                            System.arraycopy(decodeBodyData, deviceIdLen + 2 + deviceIpLen, macBytes, 0, 6);
                            String macCode = AppUtils.bytesToString(macBytes, "UTF-8");
                            Log.d("udp_debug", "handleReceiveData macBytes="+ByteUtils.bytesToHex(macBytes)+" and mac="+macCode);
                            byte[] deviceRandomCode = new byte[32];
                            System.arraycopy(decodeBodyData, deviceIdLen + 2 + deviceIpLen + 6, deviceRandomCode, 0, 32);
                            String deviceRandomStr = AppUtils.bytesToString(deviceRandomCode, "UTF-8");
                            Log.d("udp_debug", "handleReceiveData deviceRandomBytes="+ByteUtils.bytesToHex(deviceRandomCode)+" and device random code="+deviceRandomStr);
                            // The session key is the local material XOR the device code: its first
                            // 16 bytes become the IV and its last 16 the AES key. For example,
                            // 0x0F XOR 0xF0 gives 0xFF.
                            byte[] sessionSecretKey = new byte[32];
                            for(int i = 0; i < 32; i++){
                                sessionSecretKey[i] = (byte) (rhythmService.randomKeyMaterial[i] ^ deviceRandomCode[i]);
                            }
                            Log.d("udp_debug", "handleReceiveData sessionSecretKey derived");
                            byte[] aesKey = new byte[16];
                            byte[] aesIv = new byte[16];
                            System.arraycopy(sessionSecretKey, 0, aesIv, 0, 16);
                            System.arraycopy(sessionSecretKey, 16, aesKey, 0, 16);
                            Log.d("udp_debug", "handleReceiveData aesKey="+aesKey);
                            Log.d("udp_debug", "handleReceiveData aesIV="+aesIv);
                            rhythmService.aesKey = aesKey;
                            rhythmService.aesIv = aesIv;
                            // The trailing support byte is only logged; an error reading it cannot
                            // fail the parse.
                            try{
                                byte supportRhythm = decodeBodyData[decodeBodyData.length - 1];
                                Log.d("udp_debug", "handleReceiveData supportRhythm="+ByteUtils.byteToHex(supportRhythm));
                            }catch(Exception e) {
                            }
                            resolveSucded = true;
                        }
                    }catch(Exception e) {
                    }
                    // Any exception while parsing a short or malformed reply leaves resolveSucded
                    // false, and the reply is reported as RHYTHM_DEVICE_NOT_FOUNDED.
                    if(resolveSucded){
                        RhythmStatus status = RhythmStatus.RHYTHM_DEVICE_FOUNDED;
                        if(RhythmService.this.statusListener !=  null){
                            RhythmService.this.statusListener.onRhythmStatusChanged(status);
                        }
                        // An interval with a zero initial delay fires the first tick at once and
                        // then every 30 s on the single scheduler; each tick is passed to a
                        // TickConsumer bound to this service.
                        RhythmService.this.keepAliveSubscription = io.reactivex.Observable
                                .interval(0L, 30L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.single())
                                .subscribe(new TickConsumer(RhythmService.this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    }else{
                        Log.e(TAG, "resolveFoundDeviceCmdResult failed");
                        RhythmStatus status2 = RhythmStatus.RHYTHM_DEVICE_NOT_FOUNDED;
                        if(RhythmService.this.statusListener !=  null){
                            RhythmService.this.statusListener.onRhythmStatusChanged(status2);
                        }
                    }
                }
            };
            // The discovery frame carries a NamedRhythmPayload and is queued only after both
            // callbacks are installed, so its reply reaches the parser above.
            byte[] data = RhythmFrameEncoder.encodeFrame(new NamedRhythmPayload(), RhythmService.this);
            udpChannel.sender.queue.offer(data);
        }
    }

    /**
     * Dispatches one payload by rhythmMethod; when no branch matches, for example when the method
     * is null after stop, nothing is sent.
     */
    public void sendRhythm(RhythmPayload payload) {
        Context mContext = MainApplication.instance;
        if(this.rhythmMethod == RhythmMethod.RHYTHM_METHOD_LAN){

            if(!NetworkUtils2.isWifiConnected(mContext)){
                Log.e(TAG, "network is not wifi, can't send broadcast yet");
            }else if(TextUtils.isEmpty(deviceIp)){
                Log.e(TAG, "can not find devices");
            }else{

                UdpSender sender = udpChannel.sender;
                sender.targetIp = this.deviceIp;
                sender.targetPort = 8000;

                UdpReceiver receiver = udpChannel.receiver;
                receiver.port = 8001;
                receiver.timeoutMillis = Integer.MAX_VALUE;

                // Replacing the callbacks means any later reply, including a late handshake reply,
                // is handled by LanRhythmReceiveCallback, which cancels no timeout.
                sender.sendCallback = new RhythmCmdCallback(this, payload);

                receiver.callback = new LanRhythmReceiveCallback(this);

                byte[] send = RhythmFrameEncoder.encodeFrame(payload, this);
                udpChannel.sender.queue.offer(send);
            }
        }else if(this.rhythmMethod == RhythmMethod.RHYTHM_METHOD_WAN){

            // The cloud path looks the device up by deviceId and writes the encoded payload as hex
            // under music_data, prefixed with "01"; if no device is found, the send is skipped.
            ArgDevice device = DeviceRepository2.getInstance().findDevice(mContext, deviceId);
            if(device !=  null){
                JSONObject paramArr = new JSONObject();
                try {
                    byte[] rhythm = payload.encodePayload(this);
                    int musicIdMsg = 0x01;
                    paramArr.put("music_data", String.format("%02X", musicIdMsg) + ByteUtils.bytesToHex(rhythm));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                device.modifyRhythmPropertys(paramArr.toString(), new ApiCallbacks.ListenerCallback<>(false, new RhythmSendCallback(this, paramArr)));
            }
        }else if(this.rhythmMethod == RhythmMethod.RHYTHM_METHOD_MESH_ALL || this.rhythmMethod == RhythmMethod.RHYTHM_METHOD_MESH){
            // Both mesh modes convert the payload with hsvToRhythm and send its hex, prefixed with
            // "85", to meshAddress with 4103 as the third constructor argument. They differ in TTL
            // (3 or 1) and in the last sendMessage flag, which the all-devices mode ties to
            // !isProxyLogin2(). Nothing is sent while no application key is available.
            byte[] send = payload.encodePayload(this);
            Logger2.info(TAG, "send rhythm by mesh: 0x"+ByteUtils.bytesToHex(send), null);
            if(this.rhythmMethod == RhythmMethod.RHYTHM_METHOD_MESH){
                MeshController meshController = MeshController.InstanceHolder.instance;
                int meshAddress = this.meshAddress;
                ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
                if(applicationKey !=  null){
                    String concatTwoStrings = "85" + ByteUtils.bytesToHex(RhythmUtils.hsvToRhythm(send));
                    VendorSetMeshMessage message = new VendorSetMeshMessage(applicationKey, meshAddress, 4103, concatTwoStrings);
                    message.setMessageTtl(3);
                    meshController.sendMessage(meshAddress, message, false);
                }
            }else{
                MeshController meshController2 = MeshController.InstanceHolder.instance;
                int meshAddress2 = this.meshAddress;
                ApplicationKey applicationKey2 = BleMeshController.getInstance().getApplicationKey();
                if(applicationKey2 !=  null){
                    String concatTwoStrings2 = "85" + ByteUtils.bytesToHex(RhythmUtils.hsvToRhythm(send));
                    VendorSetMeshMessage message2 = new VendorSetMeshMessage(applicationKey2, meshAddress2, 4103, concatTwoStrings2);
                    message2.setMessageTtl(1);
                    meshController2.sendMessage(meshAddress2, message2, !meshController2.isProxyLogin2());
                }
            }
        }
    }

    /**
     * Pending discovery and handshake timeouts are cancelled first, so no retry can queue a frame
     * after shutdown. It then stops the sender and receiver loops, closes their sockets, disposes
     * the keep-alive and clears rhythmMethod, after which sendRhythm does nothing and
     * getSendIntervalMs throws.
     */
    public void stop() {
        Log.d(TAG, "stopRhythm called");
        this.findDeviceHandler.removeCallbacksAndMessages(null);
        this.handshakeHandler.removeCallbacksAndMessages(null);

        if(this.udpChannel !=  null){
            UdpSender sender = this.udpChannel.sender;
            if(sender !=  null){
                // Each worker is flagged as not running and sent message 2 on its handler; the
                // sender socket is closed only while connected and the receiver socket only while
                // open, and errors during close are logged and ignored.
                if(sender.running){
                    sender.running = false;
                    sender.handler.sendEmptyMessage(2);
                }
                try{
                    if(sender.socket !=  null && sender.socket.isConnected()){
                        sender.socket.close();
                        sender.socket = null;
                    }
                }catch(Exception e) {
                    Log.e("udp_debug", "stop udp send thread error:" + e.getMessage());
                }
            }
            UdpReceiver receiver = this.udpChannel.receiver;
            if(receiver !=  null){
                if(receiver.running){
                    receiver.running = false;
                    receiver.handler.sendEmptyMessage(2);
                }
                try{
                    if(receiver.socket !=  null && !receiver.socket.isClosed()){
                        receiver.socket.close();
                        receiver.socket = null;
                    }
                }catch(Exception e) {
                    Log.e("udp_debug", "stop udp receive thread error:" + e.getMessage());
                }
            }
        }
        if(this.keepAliveSubscription != null && !this.keepAliveSubscription.isDisposed()){
            this.keepAliveSubscription.dispose();
        }

        this.rhythmMethod = null;
        MeshController manager = MeshController.InstanceHolder.instance;
        // The shared mesh controller singleton is reset too, so every user of it sees localNetId
        // as -1, not just this service.
        manager.localNetId = -1;
    }
}
