/*
 * Bridges a React Native JavaScript layer to native music playback, microphone recording and a
 * rhythm service that drives lights from audio. JavaScript first calls discoverDevice, findDevice
 * or prepareGroupRhythm to build a RhythmService and choose a transport (LAN, WAN or Bluetooth
 * mesh), then calls playMusic or startRecord to start audio. Player and recorder callbacks reduce
 * audio to an HSV triple and an amplitude held in shared fields, and changeLightColor packs these
 * into a four-byte payload for the service: on a fixed-rate timer during playback, or once per
 * buffer during recording. A Wi-Fi broadcast receiver and host resume move the transport between
 * LAN and WAN as the network changes. Progress, state and device events go back to JavaScript as
 * JSON strings under one event name.
 */
package ai.solvovex.app.britetro.react.modules;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import com.tbruyelle.rxpermissions2.Permission;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.params.ConnectionFilter;
import ai.solvovex.android.mesh.params.GattConnectionParameters;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.musicplay.bean.PlayState;
import ai.solvovex.app.britetro.musicplay.rhythm.RhythmMethod;
import ai.solvovex.app.britetro.musicplay.rhythm.RhythmStatus;
import ai.solvovex.app.britetro.musicplay.util.MusicFileUtil;
import ai.solvovex.app.britetro.service.NotificationService;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.device.api.DeviceRepository2;
import app.britetro.callbacks.AppUtils;
import app.mesh.group.MeshController;
import app.musicplay.audio.AudioPlayer;
import app.musicplay.audio.AudioRecorder;
import app.musicplay.callback.PcmDataListener;
import app.musicplay.callback.PlayerCallback;
import app.rhythm.convert.RhythmUtils;
import app.musicplay.network.RawRhythmPayload;
import app.musicplay.network.RhythmService;
import app.permission.PermissionListenerAdapter;
import app.react.bridge.async.MusicPlayerHolder;
import app.home.helper.ByteUtils;
import app.home.helper.NetworkUtils2;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * React Native native module that also listens to host lifecycle and activity events. Its state
 * lives in instance fields shared between React method calls, audio callbacks, the broadcast
 * receiver and the timer thread.
 */
public class MusicPlayBridgeModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {

    /**
     * Values of the "action" key inside the JSON string carried by
     * EVENT_NAME_NOTIFICATION_MUSIC_MESSAGE. JavaScript tells event kinds apart by this key alone.
     */
    private static final String ACTION_MUSIC_COLOR = "Music_Color";
    private static final String ACTION_NAME_DEVICE_NOT_FOUND = "Device_Not_Found";
    private static final String ACTION_NAME_DEVICE_REFOUND = "Device_Refound";
    /**
     * The single event name used for every event emitted by sendEvent.
     */
    private static final String EVENT_NAME_NOTIFICATION_MUSIC_MESSAGE = "Notification_Device_Music_Message";
    private static final String ACTION_NAME_MUSIC_PLAY_COMPLETE = "Music_Play_Complete";
    private static final String ACTION_NAME_MUSIC_PLAY_PROGRESS = "Music_Play_Progress";
    private static final String ACTION_NAME_MUSIC_PLAY_STATE = "Music_Play_state";

    private static final String ACTION_NAME_RECORD_ERROR = "Record_Error";

    private static final String TAG = "MusicPlayBridgeModule";
    /**
     * Mesh send intervals in milliseconds, chosen by currentRhythmType: 0 picks 250, 1 picks 400
     * and 2 picks 550.
     */
    private static final int INTERVAL_FAST = 250;
    private static final int INTERVAL_MIDDLE = 400;
    private static final int INTERVAL_SLOW = 550;

    /**
     * Play-state codes reported to JavaScript in the "playState" field, mapped from PlayState in
     * the player state listener.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;


    /**
     * Last normalised loudness, written by the audio callbacks and read by the timer task. The PCM
     * path yields 0..1 and the waveform path yields 1/256..255/256.
     */
    private float amplitude = 0;
    private int color = 0;
    /**
     * Starts as four zeros, so a timer tick that comes before any audio sends brightness 0. The
     * audio paths later replace it with three-element {H, S, V} arrays, and changeLightColor reads
     * only indexes 1 and 2.
     */
    private float[] hsv = new float[4];
    private int playState;
    private AudioRecorder recordManager;
    private AudioPlayer musciPlayerManager;

    /**
     * Executor and periodic task for playback sends. Both are created and torn down only inside
     * the synchronized schedule and release methods, so at most one timer runs at a time.
     */
    private ScheduledExecutorService mMusicThread;
    private ScheduledFuture<?> mMusicTask;


    private WifiStateReceiver wifiStateReceiver;
    private SimpleMeshCallBack meshCallBack;
    private String lastTempSSID;
    /**
     * Non-null exactly while the notification service has been started by this module; it serves
     * as the started flag and as the handle for stopService.
     */
    private Intent intent;

    /**
     * Three states: null means the Wi-Fi receiver has not yet consumed its first broadcast, ""
     * means it has consumed it with no device network recorded, and a non-empty value is the SSID
     * on which the LAN device was found.
     */
    private String currDeviceSSID;
    private RhythmService rhythmService;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept as one field so that the same reference is passed to the recorder's listener list,
     * which lets the contains check in initRecordManager prevent duplicate registration.
     */
    private final PcmDataListener pcmDataListener = this::handleAudioSamples;
    /**
     * Interval taken from the JavaScript "interval" parameter and copied into
     * rhythmService.lanIntervalMs whenever the transport switches to WAN.
     */
    private int remoteRhythmInterval = 200;
    /**
     * Rhythm speed type that selects meshIntervalMs. It defaults to 2, which gives 550 ms, and is
     * kept across RhythmService instances.
     */
    private int currentRhythmType = 2;
    /**
     * Read and cleared in onHostResume, which sends a refound event or a handshake when one of
     * these is set; needRefoundDevice also suppresses not-found events in sendDeviceNotFound.
     */
    private boolean needRefoundDevice;
    private boolean needHankShakeDevice;

    public MusicPlayBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }


    /**
     * Emits a Record_Error action carrying the given code and message. A JSON failure is only
     * printed, and nothing is sent in that case.
     */
    public void sendRecordError(int code, String message) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("action", ACTION_NAME_RECORD_ERROR);
            jo.put("code", code);
            jo.put("message", message);
            sendEvent(jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }







    /**
     * 处理采集到的录音数据，并据此变换灯光颜色
     *
     * @param buffer          采集到的数据
     * @param samplingRateInHz 采样率
     */
    public void handleAudioSamples(short[] buffer, int samplingRateInHz) {

        // 检查音频数据是否足够响亮
        double loudness = RhythmUtils.computeLoudness(buffer);
        // Buffers quieter than 45 leave amplitude and hsv untouched, but the call to
        // changeLightColor below still runs, so a quiet stretch keeps resending the last colour.
        if (loudness >= 45) {

            // 计算音频幅度
            float amplitude = buffer[0] + 32768;
            // The first sample is offset by 32768 and divided by 65536, so 0 gives 0.5 and 32767
            // gives about 0.99998. Samples are 16-bit, so the result always lies in 0..1.
            this.amplitude = amplitude / 65536;
            Log.d("amplitude_debug", "amplitude=" + this.amplitude);

            // 按实部、虚部成对计算幅值，找到幅值最大的下标
            float[] complexFFT = new float[buffer.length / 2];
            // Treats consecutive sample pairs as real and imaginary parts, takes each magnitude
            // with hypot, and keeps the index of the largest. The strict less-than keeps the first
            // of equal maxima, and an odd final sample is ignored because the length is halved
            // with integer division.
            int currentIndex = 0;
            for (int i = 0; i < complexFFT.length; i++) {
                double real = buffer[2 * i];
                double image = buffer[2 * i + 1];
                complexFFT[i] = (float) Math.hypot(real, image);
                if (complexFFT[currentIndex] < complexFFT[i]) {
                    currentIndex = i;
                }
            }

            // 计算主频
            int currentFrequency = currentIndex * samplingRateInHz / buffer.length;
            // The dominant frequency is index times rate divided by buffer length, with the
            // multiplication done first in int. For example, index 10 at 44100 Hz with a
            // 1024-sample buffer gives 441000 / 1024 = 430, so the hue is 430 % 360 = 70 and the
            // saturation table index is 430 % 9 = 7.
            Log.d("rhythm_debug", "currentFrequency=" + currentFrequency);
            // The int product can wrap negative for very long buffers or large rates. Taking the
            // absolute value keeps currentFrequency % 9 usable as an array index.
            if (currentFrequency < 0) {
                currentFrequency = Math.abs(currentFrequency);
            }
            // 根据主频、音频幅度，进行颜色的计算
            // 色相（H）为主频对360取模的结果，饱和度（S）取自对照表，亮度（V）由音频幅度决定
            float[] hsv_temp = new float[]{
                    currentFrequency % 360,
                    RhythmUtils.BRIGHTNESS_LEVELS[currentFrequency % 9],
                    this.amplitude
            };
            Log.d("yyyy", "amplitude=" + this.amplitude);
            // 调试：打印实时的HSV值
            Log.d("rhythm_debug", "h=" + hsv_temp[0]
                    + "//s=" + hsv_temp[1]
                    + "//v=" + hsv_temp[2]);
            // Replaces the whole array reference instead of writing into the old one, so the timer
            // thread reading hsv gets either the previous triple or the new one, never a mix.
            this.hsv = hsv_temp;

        }
        // Runs for every recorder buffer; during recording this call, not the timer, paces the
        // sends.
        changeLightColor(this.hsv, this.amplitude);

    }

    /**
     * 循环变换色彩（控制灯的亮度、色彩饱和度和速度）
     *
     * @param hsv        音频数据转换得到的颜色
     * @param amplitude 归一化音频强度
     */
    public void changeLightColor(float[] hsv, double amplitude) {

        // Payload layout: bytes 0 and 1 hold a 16-bit speed level in big-endian order, byte 2
        // holds saturation and byte 3 holds brightness.
        byte[] bytes = new byte[4];
        // A negative amplitude sends nothing; neither audio path stores a negative value in the
        // shared field.
        if (amplitude < 0){
            return;
        }
        // Picks one of seven speed levels from the amplitude. For example, amplitude 0.5 gives
        // (int) 50, and 50 % 7 = 1, so SPEED_LEVELS[1] is used.
        int index = ((int)(amplitude*100))%7;
        // 按音频强度从速度表中取值
        int hInt = RhythmUtils.SPEED_LEVELS[index];
        Log.d("xxxx", "hInt=" + hInt);
        // Splits the level into high and low bytes. A level of 300 becomes 0x01, 0x2C; any bits
        // above 16 are dropped.
        bytes[0] = (byte)((hInt >> 8) & 0xFF);
        bytes[1] = (byte) (hInt & 0xFF);

        bytes[2] = (byte) (hsv[1] * 100);
        // The saturation byte ends as 100 whatever hsv[1] holds, because this write replaces the
        // one above.
        bytes[2] = (byte) (100);

        // Brightness is V scaled to 0..50. For example, V 0.5 gives 0.5 * 100 * 0.5 = 25.
        bytes[3] = (byte) (hsv[2] * 100 * 0.5);
        RawRhythmPayload payload = new RawRhythmPayload(bytes);
        // Called from the timer executor during playback and from the PCM listener during
        // recording, and it uses whatever RhythmService is current at that moment.
        rhythmService.sendRhythm(payload);
    }

    /**
     * React Native exposes the module to JavaScript under this name.
     */
    @Override
    @NonNull
    public String getName() {
        return TAG;
    }


    /**
     * Synchronized together with scheduleMusicTimerTask so a reschedule cannot interleave with a
     * release. It cancels the task with interruption, shuts the executor down, and then clears the
     * mesh send target through stopRhythm.
     */
    private synchronized void releaseMusicTimerTask() {
        if (mMusicTask != null) {
            mMusicTask.cancel(true);
            mMusicTask = null;
        }

        if (mMusicThread != null) {
            mMusicThread.shutdownNow();
            mMusicThread = null;
        }

        stopRhythm();
    }

    /**
     * Restarts the timer from scratch so a changed transport or rhythm type takes effect at once.
     * It releases the old timer, reads the interval from the service (which depends on its current
     * method and on the mesh and LAN intervals set earlier), schedules with no initial delay, and
     * then restores the mesh target.
     */
    private synchronized void scheduleMusicTimerTask() {
        releaseMusicTimerTask();
        mMusicThread = Executors.newSingleThreadScheduledExecutor();
        RhythmMethod method = rhythmService.rhythmMethod;

        int interval = rhythmService.getSendIntervalMs();
        com.tencent.mars.xlog.Log.e(TAG, "method: " + method + " interval = " + interval, null);
        // The lambda captures this rather than copies of hsv and amplitude, so each tick reads the
        // latest values stored by the audio callbacks.
        mMusicTask = mMusicThread.scheduleAtFixedRate(() -> changeLightColor(hsv, amplitude), 0, interval, TimeUnit.MILLISECONDS);

        startRhythm();
    }

    /**
     * For either mesh method this points MeshController at the device's mesh primary address. LAN
     * and WAN methods need no target, and a device missing from the repository leaves localNetId
     * unchanged.
     */
    private void startRhythm() {
        if (rhythmService == null) {
            return;
        }
        RhythmMethod method = rhythmService.rhythmMethod;
        if (method == RhythmMethod.RHYTHM_METHOD_MESH_ALL || method == RhythmMethod.RHYTHM_METHOD_MESH) {
            ArgDevice device = DeviceRepository2.getInstance().getDevice2(rhythmService.deviceId);
            if (device != null) {
                MeshController.InstanceHolder.instance.localNetId = device.getMeshPrimaryAddress();
            }
        }
    }

    /**
     * Resets the mesh target to -1 and clears pending mesh messages so nothing more is sent to
     * lights after a stop or pause.
     */
    private void stopRhythm() {
        MeshController.InstanceHolder.instance.localNetId = -1;
        BleMeshController.getInstance().clearMessage();
    }

    /**
     * Receiver for Wi-Fi network-state broadcasts that chooses between LAN and WAN from the
     * current SSID. Its private constructor means only this module creates it, through
     * registerWifiStateReceiver.
     */
    public class WifiStateReceiver extends BroadcastReceiver {

        private WifiStateReceiver() {
        }

        /**
         * While currDeviceSSID is null, the first broadcast only sets it to "" and returns, so the
         * sticky state delivered on registration does not switch the transport. A module reset of
         * currDeviceSSID to null re-arms this step.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 首次收到广播时只做初始化标记
            if (currDeviceSSID == null) {
                com.tencent.mars.xlog.Log.e(TAG, "register", null);
                currDeviceSSID = "";
                return;
            }

            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                boolean connected = (networkInfo.getState() == NetworkInfo.State.CONNECTED);
                // When connected, a different SSID from the device's network selects WAN. The same
                // network selects LAN only if the service knows the device IP, and WAN otherwise.
                // Any non-connected state also selects WAN.
                if (connected) {
                    String tempSSID = NetworkUtils2.getWifiSsid(getCurrentActivity());
                    com.tencent.mars.xlog.Log.e(TAG, "currDeviceSSID: %s, tempSSID: %s, lastTempSSID: %s", currDeviceSSID, tempSSID, lastTempSSID);
                    if (!TextUtils.equals(currDeviceSSID, tempSSID)) {
                        switchRhythmMethodToWan();
                    } else {
                        if (!TextUtils.isEmpty(rhythmService.deviceIp)) {
                            switchRhythmMethodToLan();
                        } else {
                            switchRhythmMethodToWan();
                        }
                    }
                } else {
                    switchRhythmMethodToWan();
                }
            }
        }
    }

    /**
     * Does nothing when the method is already LAN, which avoids restarting the timer on repeated
     * broadcasts. After switching it reschedules only if music is playing; an active recording
     * keeps its current interval.
     */
    private void switchRhythmMethodToLan() {
        if (rhythmService.rhythmMethod == RhythmMethod.RHYTHM_METHOD_LAN) {
            return;
        }
        com.tencent.mars.xlog.Log.e(TAG, "switchRhythmMethodToLan: " + Thread.currentThread().getName(), null);
        rhythmService.rhythmMethod = RhythmMethod.RHYTHM_METHOD_LAN;
        if (musciPlayerManager != null && musciPlayerManager.isPlaying()) {
            scheduleMusicTimerTask();
        }
    }

    /**
     * Switches to WAN and copies the JavaScript interval into lanIntervalMs before any reschedule,
     * so the new timer picks up that interval. It does nothing when the method is already WAN.
     */
    private void switchRhythmMethodToWan() {
        if (rhythmService.rhythmMethod == RhythmMethod.RHYTHM_METHOD_WAN) {
            return;
        }
        com.tencent.mars.xlog.Log.e(TAG, "switchRhythmMethodToWan: " + Thread.currentThread().getName(), null);
        rhythmService.rhythmMethod = RhythmMethod.RHYTHM_METHOD_WAN;
        rhythmService.lanIntervalMs = remoteRhythmInterval;
        if (musciPlayerManager != null && musciPlayerManager.isPlaying()) {
            scheduleMusicTimerTask();
        }

    }

    /**
     * 切换到 Mesh 方式，并连接群组内的设备或单个设备
     */
    private void switchRhythmMethodToMesh(int method) {
        // Already on either mesh method means nothing is done here, so a change between MESH_ALL
        // and MESH also does nothing.
        if (rhythmService.rhythmMethod == RhythmMethod.RHYTHM_METHOD_MESH_ALL ||
                rhythmService.rhythmMethod == RhythmMethod.RHYTHM_METHOD_MESH) {
            return;
        }

        com.tencent.mars.xlog.Log.e(TAG, "switchRhythmMethodToMesh: " + Thread.currentThread().getName(), null);

        // The int is matched against enum ordinals; a value that matches neither mesh ordinal
        // leaves rhythmMethod unchanged but still goes on to start a connection.
        if (method == RhythmMethod.RHYTHM_METHOD_MESH_ALL.ordinal()) {
            rhythmService.rhythmMethod = RhythmMethod.RHYTHM_METHOD_MESH_ALL;
        } else if (method == RhythmMethod.RHYTHM_METHOD_MESH.ordinal()) {
            rhythmService.rhythmMethod = RhythmMethod.RHYTHM_METHOD_MESH;
        }

        // A positive pairingMode is treated as a group id and selects the group branch; zero or
        // less selects the single-device branch, which looks up rhythmService.deviceId.
        boolean isPairDevice = rhythmService.pairingMode > 0;
        if (isPairDevice) {
            MeshController controller = MeshController.InstanceHolder.instance;
            int meshAddress = controller.getDirectDeviceAddress2();
            int groupId = rhythmService.pairingMode;
            Britetro_MeshGroupModel group = controller.findGroupById(groupId);
            if (group != null) {
                rhythmService.meshAddress = group.getGroupAddress();
                List<Integer> addressList = group.getGroupDeviceAddrs();
                if (addressList != null) {
                    // If the group already contains the address returned by
                    // getDirectDeviceAddress2, no new GATT connection is started.
                    if (!addressList.contains(meshAddress)) {
                        List<String> macList = new ArrayList<>();
                        // Maps each group mesh address to a device MAC through a linear search of
                        // the repository's mesh devices. Addresses with no matching device are
                        // skipped, so the filter can hold fewer MACs than the group has addresses,
                        // including none.
                        for (Integer address : addressList) {
                            int deviceAddress = address;
                            // 按 Mesh 地址查找设备
                            List<ArgDevice> devices = DeviceRepository2.getInstance().getDevices2();
                            ArgDevice device = null;
                            if (devices != null) {
                                for (ArgDevice item : devices) {
                                    if (item.isMeshDevice() && item.getMeshPrimaryAddress() == deviceAddress) {
                                        device = item;
                                        break;
                                    }
                                }
                            }
                            if (device != null) {
                                macList.add(device.getMac());
                            }
                        }
                        // The connection and the start flag are set only when Bluetooth
                        // permissions are granted; otherwise a custom toast is shown and no
                        // connection is attempted.
                        if (AppUtils.areBluetoothPermissionsGranted()) {
                            ConnectionFilter filter = new ConnectionFilter(1, macList);
                            GattConnectionParameters parameters = new GattConnectionParameters(filter);
                            BleMeshController.getInstance().startGattConnection(parameters);
                            controller.start = true;
                        } else {
                            ToastUtil.showCustomToast("\u8fde\u63a5\u6307\u5b9a\u8bbe\u5907\u5931\u8d25\uff0c\u8bf7\u5141\u8bb8\u9644\u8fd1\u8bbe\u5907\u6743\u9650", 0);
                        }
                    }
                }
            }
        } else {
            // A single device is matched by its MAC when it has one (filter type 1). Otherwise it
            // is matched by its mesh primary address (filter type 0).
            ArgDevice device = DeviceRepository2.getInstance().getDevice2(rhythmService.deviceId);
            if (device != null) {
                rhythmService.meshAddress = device.getMeshPrimaryAddress();
                if (!TextUtils.isEmpty(device.getMac())) {
                    String mac = device.getMac();
                    if (AppUtils.areBluetoothPermissionsGranted()) {
                        ConnectionFilter filter = new ConnectionFilter(1, mac);
                        GattConnectionParameters parameters = new GattConnectionParameters(filter);
                        BleMeshController.getInstance().startGattConnection(parameters);
                        MeshController.InstanceHolder.instance.start = true;
                    } else {
                        ToastUtil.showCustomToast("\u8fde\u63a5\u6307\u5b9a\u8bbe\u5907\u5931\u8d25\uff0c\u8bf7\u5141\u8bb8\u9644\u8fd1\u8bbe\u5907\u6743\u9650", 0);
                    }
                } else {
                    int meshPrimaryAddress = device.getMeshPrimaryAddress();
                    if (AppUtils.areBluetoothPermissionsGranted()) {
                        ConnectionFilter filter = new ConnectionFilter(0, meshPrimaryAddress);
                        GattConnectionParameters parameters = new GattConnectionParameters(filter);
                        BleMeshController.getInstance().startGattConnection(parameters);
                        MeshController.InstanceHolder.instance.start = true;
                    } else {
                        ToastUtil.showCustomToast("\u8fde\u63a5\u6307\u5b9a\u8bbe\u5907\u5931\u8d25\uff0c\u8bf7\u5141\u8bb8\u9644\u8fd1\u8bbe\u5907\u6743\u9650", 0);
                    }
                }

            }
        }

        // Restarts the timer during playback so startRhythm applies the new mesh target and
        // interval.
        if (musciPlayerManager != null && musciPlayerManager.isPlaying()) {
            scheduleMusicTimerTask();
        }
    }

    /**
     * Emits a Device_Refound action; any exception is logged and nothing is sent.
     */
    private void sendDeviceRefound() {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("action", ACTION_NAME_DEVICE_REFOUND);
            sendEvent(jObj.toString());
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Emits Device_Not_Found unconditionally; used directly for the not-in-LAN status.
     */
    private void doSendDeviceNotFound() {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("action", ACTION_NAME_DEVICE_NOT_FOUND);
            sendEvent(jObj.toString());
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Suppresses not-found while needRefoundDevice is set or once a device SSID is recorded. For
     * example, after FOUNDED stores "HomeNet", a later NOT_FOUNDED emits nothing.
     */
    private void sendDeviceNotFound() {
        if (!needRefoundDevice && TextUtils.isEmpty(currDeviceSSID)) {
            doSendDeviceNotFound();
        }
    }

    /**
     * Drops the event when there is no current Activity. getReactApplicationContextIfActiveOrWarn
     * returns null and logs a warning when the React instance is not active, and the event is then
     * dropped too. The payload is a JSON string, not a map.
     */
    private void sendEvent(@Nullable String params) {
        LogUtils.a("send event params === " + params);
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        ReactContext reactContext = getReactApplicationContextIfActiveOrWarn();
        if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_NAME_NOTIFICATION_MUSIC_MESSAGE, params);
        }
    }

    /**
     * Emits a Music_Color action carrying an integer colour and the amplitude.
     */
    private void sendColorEvent(int color, double amplitude) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("action", ACTION_MUSIC_COLOR);
            jo.put("color", color);
            jo.put("amplitude", amplitude);
            sendEvent(jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts the notification service once; while intent is non-null, later calls do nothing. The
     * title comes from a string resource and is passed in the foreground_service_title extra.
     */
    private void startNotificationService() {
        if (intent == null) {
            intent = new Intent(getCurrentActivity(), NotificationService.class);
            String notificationTitle = getReactApplicationContext().getString(R.string.playing_rhythm);
            intent.putExtra("foreground_service_title", notificationTitle);
            getReactApplicationContext().startService(intent);
        }
    }

    /**
     * Stops the service and clears intent so a later start creates and launches it again.
     */
    private void stopNotificationService() {
        if (intent != null) {
            getReactApplicationContext().stopService(intent);
            intent = null;
        }
    }

    /**
     * Lazily binds the recorder singleton, sets its listener to a MusicPlayerHolder wrapping this
     * module, and copies the current send interval when a service exists. stopRecord nulls
     * recordManager but the singleton keeps its listeners, so the contains check stops
     * pcmDataListener being added twice.
     */
    private void initRecordManager() {
        if (recordManager == null) {
            recordManager = AudioRecorder.getInstance();
            recordManager.listener = new MusicPlayerHolder(this);
            if (rhythmService != null) {
                recordManager.interval = rhythmService.getSendIntervalMs();
            }

            if (!recordManager.listeners.contains(pcmDataListener)) {
                recordManager.listeners.add(pcmDataListener);
            }
        }
    }

    /**
     * Lazily binds the player singleton and registers the progress, waveform and state callbacks
     * once per non-null lifetime of musciPlayerManager.
     */
    private void initMusicPlayerManager() {
        if (musciPlayerManager == null) {
            musciPlayerManager = AudioPlayer.getInstance();

            musciPlayerManager.playerCallbacks.add(new PlayerCallback() {
                @Override
                public void onProgressChange(int progress, int total) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("action", ACTION_NAME_MUSIC_PLAY_PROGRESS);
                        jo.put("progress", progress);
                        jo.put("total", total);
                        sendEvent(jo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("action", ACTION_NAME_MUSIC_PLAY_COMPLETE);
                        sendEvent(jo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onWaveFormDataCapture(byte[] waveform, int samplingRate) {
                    // A first byte of -128 is skipped. Otherwise amplitude becomes (w0 + 128) /
                    // 256; for example, 0 gives 0.5.
                    if (waveform[0] > -128) {
                        amplitude = waveform[0] + 128;
                        amplitude = amplitude / 256;
                        Log.d("amplitude_debug", "amplitude=" + amplitude);
                        // Below 0.1 the new amplitude is stored but hsv keeps its previous colour.
                        // Above it the same pair-magnitude peak search as the PCM path runs, this
                        // time over byte samples.
                        if (amplitude >= 0.1) {
                            float[] complexFFT = new float[waveform.length / 2];
                            int currentIndex = 0;
                            for (int i = 0; i < complexFFT.length; i++) {
                                double real = waveform[2 * i];
                                double image = waveform[2 * i + 1];
                                complexFFT[i] = (float) Math.hypot(real, image);
                                if (complexFFT[currentIndex] < complexFFT[i]) {
                                    currentIndex = i;
                                }
                            }
                            // 计算主频
                            int currentFrequency = currentIndex * samplingRate / waveform.length;
                            Log.d("rhythm_debug", "currentFrequency=" + currentFrequency);
                            if (currentFrequency < 0) {
                                currentFrequency = Math.abs(currentFrequency);
                            }
                            // 根据主频、音频幅度，进行颜色的计算
                            // 色相（H）为主频对360取模的结果，饱和度（S）取自对照表，亮度（V）由音频幅度决定
                            float[] hsv_temp = new float[]{
                                    currentFrequency % 360,
                                    RhythmUtils.BRIGHTNESS_LEVELS[currentFrequency % 9],
                                    amplitude
                            };
                            Log.d("yyyy", "amplitude=" + amplitude);
                            // 调试：打印实时的HSV值
                            Log.d("rhythm_debug", "h=" + hsv_temp[0]
                                    + "//s=" + hsv_temp[1]
                                    + "//v=" + hsv_temp[2]);
                            // Only the shared fields change here; the timer started by playMusic
                            // does the sending.
                            hsv = hsv_temp;
                        }
                    }
                }

                // FFT capture data is ignored.
                @Override
                public void onFftDataCapture(byte[] waveform, int samplingRate) {
                }
            });

            // Maps PlayState to this module's codes. Anything other than idle or playing is
            // reported as pause (2), and every change is pushed to JavaScript.
            musciPlayerManager.stateListeners.add(state -> {
                JSONObject jo = new JSONObject();
                try {
                    if (state == PlayState.STATE_IDLE) {
                        playState = STATE_IDLE;
                    } else if (state == PlayState.STATE_PLAYING) {
                        playState = STATE_PLAYING;
                    } else {
                        playState = STATE_PAUSE;
                    }
                    jo.put("action", ACTION_NAME_MUSIC_PLAY_STATE);
                    jo.put("playState", playState);
                    sendEvent(jo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * Playback starts only after RECORD_AUDIO is granted, and only the granted path is overridden,
     * so the callback is invoked only when permission is given. The current Activity must be a
     * FragmentActivity for the cast. The subscription goes into compositeDisposable so release can
     * drop it.
     */
    @ReactMethod
    public void playMusic(String path, Callback callback) {
        com.tencent.mars.xlog.Log.e(TAG, "play music = " + path, null);
        compositeDisposable.add(AppUtils.requestPermissions((FragmentActivity) getCurrentActivity(), new PermissionListenerAdapter() {
            @Override
            public void onGranted(Permission permission) {
                initMusicPlayerManager();
                startNotificationService();
                musciPlayerManager.play(getCurrentActivity(), path);
                callback.invoke("0");
                // The timer is started after play, so sends begin while the track is running.
                scheduleMusicTimerTask();

            }
        }, Manifest.permission.RECORD_AUDIO));
    }

    /**
     * Sends command 3 to the player while holding its monitor, then stops the timer and the mesh
     * target and stops the notification service. The callback gets "0" even if there was no
     * player.
     */
    @ReactMethod
    public void stopMusicPlay(Callback callback) {
        com.tencent.mars.xlog.Log.e(TAG, "stop music", null);
        if (musciPlayerManager != null) {
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendCommand(3, null);
            }
        }
        releaseMusicTimerTask();
        stopNotificationService();
        callback.invoke("0");
    }


    /**
     * Sends command 1 and stops the timer, but keeps the notification service running so resume
     * can continue.
     */
    @ReactMethod
    public void pauseMusicPlay(Callback callback) {
        com.tencent.mars.xlog.Log.e(TAG, "pause music", null);
        if (musciPlayerManager != null) {
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendCommand(1, null);
            }
        }
        releaseMusicTimerTask();
        callback.invoke("0");
    }

    /**
     * Sends command 2 and restarts the timer, even when no player exists.
     */
    @ReactMethod
    public void resumeMusicPlay(Callback callback) {
        com.tencent.mars.xlog.Log.e(TAG, "resume music", null);
        if (musciPlayerManager != null) {
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendCommand(2, null);
            }
        }
        scheduleMusicTimerTask();
        callback.invoke("0");
    }


    /**
     * Converts seconds from JavaScript to milliseconds before sending command 6; for example, 12
     * becomes 12000.
     */
    @ReactMethod
    public void seekTo(int time, Callback callback) {
        if (musciPlayerManager != null) {
            time = time * 1000;
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendCommand(6, time);
            }
        }
        callback.invoke("0");
    }

    /**
     * Needs READ_EXTERNAL_STORAGE and resolves with the song list serialised to a JSON string. The
     * promise is resolved only on grant.
     */
    @ReactMethod
    public void getLocalMusicList(Promise promise) {
        compositeDisposable.add(AppUtils.requestPermissions((FragmentActivity) getCurrentActivity(), new PermissionListenerAdapter() {
            @Override
            public void onGranted(Permission permission) {
                String json = GsonUtils.toJson(MusicFileUtil.loadSongs(getCurrentActivity()));
                promise.resolve(json);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    /**
     * Replaces any existing RhythmService with one built from deviceId and the hex-decoded psk,
     * and resets currDeviceSSID so the receiver primes again. It then sets the mesh interval from
     * currentRhythmType and configures the transport from rhythmMode, which must be a RhythmMethod
     * ordinal. The promise resolves with "0" at once, before any discovery result arrives.
     */
    @ReactMethod
    public void discoverDevice(String deviceId, String psk, ReadableMap params, Promise promise) {
        LogUtils.log(3, "discover device ", deviceId, psk, params);

        int rhythmMode = params.getInt("rhythmMode");
        remoteRhythmInterval = params.getInt("interval");

        if (rhythmService != null) {
            rhythmService.stop();
            currDeviceSSID = null;
        }
        rhythmService = new RhythmService(deviceId, ByteUtils.hexToBytes(psk));
        if (currentRhythmType == 0) {
            rhythmService.meshIntervalMs = INTERVAL_FAST;
        } else if (currentRhythmType == 1) {
            rhythmService.meshIntervalMs = INTERVAL_MIDDLE;
        } else if (currentRhythmType == 2) {
            rhythmService.meshIntervalMs = INTERVAL_SLOW;
        }
        // LAN and ALL register the Wi-Fi receiver; ALL also starts on WAN until the device is
        // found.
        if (rhythmMode == RhythmMethod.RHYTHM_METHOD_LAN.ordinal() || rhythmMode == RhythmMethod.RHYTHM_METHOD_ALL.ordinal()) {
            registerWifiStateReceiver();
            if (rhythmMode == RhythmMethod.RHYTHM_METHOD_ALL.ordinal()) {
                switchRhythmMethodToWan();
            }
            // Status handling: FOUNDED records the SSID and moves to LAN. NOT_FOUNDED, REFOUNDED
            // and NOT_IN_LAN each raise a JavaScript event in LAN mode and fall back to WAN in ALL
            // mode. A failed handshake always moves to WAN. For example, in ALL mode a NOT_FOUNDED
            // status calls switchRhythmMethodToWan.
            rhythmService.statusListener = status -> {
                if (status == RhythmStatus.RHYTHM_DEVICE_FOUNDED) {
                    currDeviceSSID = NetworkUtils2.getWifiSsid(getCurrentActivity());
                    com.tencent.mars.xlog.Log.e(TAG, "found currDeviceSSID: %s", currDeviceSSID);
                    switchRhythmMethodToLan();
                } else if (status == RhythmStatus.RHYTHM_DEVICE_NOT_FOUNDED) {
                    com.tencent.mars.xlog.Log.e(TAG, "not found currDeviceSSID: %s", currDeviceSSID);
                    if (rhythmMode == RhythmMethod.RHYTHM_METHOD_LAN.ordinal()) {
                        sendDeviceNotFound();
                    } else {
                        switchRhythmMethodToWan();
                    }
                } else if (status == RhythmStatus.RHYTHM_DEVICE_REFOUNDED) {
                    if (rhythmMode == RhythmMethod.RHYTHM_METHOD_LAN.ordinal()) {
                        sendDeviceRefound();
                    } else {
                        switchRhythmMethodToWan();
                    }
                } else if (status == RhythmStatus.RHYTHM_NOT_IN_LAN) {
                    if (rhythmMode == RhythmMethod.RHYTHM_METHOD_LAN.ordinal()) {
                        doSendDeviceNotFound();
                    } else {
                        switchRhythmMethodToWan();
                    }
                } else if (status == RhythmStatus.RHYTHM_HANDSHAKE_FAILED) {
                    switchRhythmMethodToWan();
                }
            };
        } else if (rhythmMode == RhythmMethod.RHYTHM_METHOD_WAN.ordinal()) {
            registerWifiStateReceiver();
            switchRhythmMethodToWan();
        } else if (rhythmMode == RhythmMethod.RHYTHM_METHOD_MESH_ALL.ordinal() || rhythmMode == RhythmMethod.RHYTHM_METHOD_MESH.ordinal()) {
            registerMeshCallBack();
            switchRhythmMethodToMesh(rhythmMode);
        }
        promise.resolve("0");
    }

    /**
     * Discovery used only to report whether the device is reachable. Its listener records the SSID
     * and forwards found, not-found and refound events but never changes the transport or the
     * intervals.
     */
    @ReactMethod
    public void findDevice(String deviceId, String psk, Promise promise) {
        com.tencent.mars.xlog.Log.e(TAG, "findDevice", null);
        registerWifiStateReceiver();

        if (rhythmService != null) {
            rhythmService.stop();
            currDeviceSSID = null;
        }
        rhythmService = new RhythmService(deviceId, ByteUtils.hexToBytes(psk));
        rhythmService.statusListener = status -> {
            if (status == RhythmStatus.RHYTHM_DEVICE_FOUNDED) {
                currDeviceSSID = NetworkUtils2.getWifiSsid(getCurrentActivity());
                com.tencent.mars.xlog.Log.e(TAG, "found currDeviceSSID: %s", currDeviceSSID);
            } else if (status == RhythmStatus.RHYTHM_DEVICE_NOT_FOUNDED) {
                com.tencent.mars.xlog.Log.e(TAG, "not found currDeviceSSID: %s", currDeviceSSID);
                sendDeviceNotFound();
            } else if (status == RhythmStatus.RHYTHM_DEVICE_REFOUNDED) {
                sendDeviceRefound();
            } else if (status == RhythmStatus.RHYTHM_NOT_IN_LAN) {
                doSendDeviceNotFound();
            }
        };
        promise.resolve("0");
    }

    /**
     * Builds a group RhythmService from the group address and always goes through the mesh path.
     * The rhythmMode from params picks MESH_ALL or MESH; this method has no promise or callback.
     */
    @ReactMethod
    public void prepareGroupRhythm(int groupAddress, ReadableMap params) {
        LogUtils.a("prepare Group Rhythm : " + groupAddress);

        int rhythmMode = params.getInt("rhythmMode");
        remoteRhythmInterval = params.getInt("interval");

        if (rhythmService != null) {
            rhythmService.stop();
            currDeviceSSID = null;
        }
        rhythmService = new RhythmService(groupAddress);
        if (currentRhythmType == 0) {
            rhythmService.meshIntervalMs = INTERVAL_FAST;
        } else if (currentRhythmType == 1) {
            rhythmService.meshIntervalMs = INTERVAL_MIDDLE;
        } else if (currentRhythmType == 2) {
            rhythmService.meshIntervalMs = INTERVAL_SLOW;
        }

        registerMeshCallBack();
        switchRhythmMethodToMesh(rhythmMode);


    }


    /**
     * Starts recording after RECORD_AUDIO is granted. startRhythm sets the mesh target without a
     * timer, because during recording each PCM buffer triggers a send through handleAudioSamples.
     */
    @ReactMethod
    public void startRecord(Callback callback) {
        com.tencent.mars.xlog.Log.e(TAG, "start record", null);
        compositeDisposable.add(AppUtils.requestPermissions((FragmentActivity) getCurrentActivity(), new PermissionListenerAdapter() {
            @Override
            public void onGranted(Permission permission) {
                initRecordManager();
                recordManager.startRecording(getCurrentActivity());
                startNotificationService();
                startRhythm();
                callback.invoke("0");
            }
        }, Manifest.permission.RECORD_AUDIO));
    }


    /**
     * Stops the recorder and drops the reference, so the next start runs initRecordManager again
     * and rereads the send interval. It then clears the mesh target and stops the notification
     * service.
     */
    @ReactMethod
    public void stopRecord(Callback callback) {
        com.tencent.mars.xlog.Log.e(TAG, "stop record", null);
        if (recordManager != null) {
            recordManager.stopRecording();
            recordManager = null;
        }
        stopRhythm();
        stopNotificationService();
        callback.invoke("0");
    }


    /**
     * Reports the permission as the string "1" or "0"; it needs a current Activity.
     */
    @ReactMethod
    public void hasRecordPermission(Callback callback) {
        PackageManager pm = getCurrentActivity().getPackageManager();
        boolean hasPermission = (pm.checkPermission(Manifest.permission.RECORD_AUDIO, getCurrentActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
        callback.invoke(hasPermission ? "1" : "0");
    }

    /**
     * Full teardown: it releases both audio singletons, the timer and the service. clear disposes
     * pending permission requests, so their grant callbacks cannot fire later, while leaving the
     * container reusable. It then removes the receiver and the mesh callback. The rhythmService
     * reference is stopped but kept.
     */
    @ReactMethod
    public void release(Callback callback) {
        if (musciPlayerManager != null) {
            musciPlayerManager.release();
            musciPlayerManager = null;
        }

        if (recordManager != null) {
            recordManager.release();
            recordManager = null;
        }

        releaseMusicTimerTask();
        if (rhythmService != null) {
            rhythmService.stop();
        }
        compositeDisposable.clear();
        stopNotificationService();
        unregisterWifiStateReceiver();
        unregisterMeshCallBack();
        callback.invoke("0");
    }

    /**
     * The type is stored even when no service exists, so the next discoverDevice or
     * prepareGroupRhythm uses it. Types outside 0..2 are stored but leave meshIntervalMs
     * unchanged.
     */
    @ReactMethod
    public void updateRhythmType(int type) {

        LogUtils.a("update rhythm type : " + type
                + " &&& current rhythm type = " + currentRhythmType + " &&&  rhythmservice == " + rhythmService);
        if (currentRhythmType == type) {
            return;
        }
        currentRhythmType = type;
        if (rhythmService == null) {
            return;
        }
        if (currentRhythmType == 0) {
            rhythmService.meshIntervalMs = INTERVAL_FAST;
        } else if (currentRhythmType == 1) {
            rhythmService.meshIntervalMs = INTERVAL_MIDDLE;
        } else if (currentRhythmType == 2) {
            rhythmService.meshIntervalMs = INTERVAL_SLOW;
        }

        // Applies the new interval to whichever audio source is active: during playback the timer
        // is rescheduled, and during recording the recorder is stopped, given the new interval and
        // started again.
        if (musciPlayerManager != null && musciPlayerManager.isPlaying()) {
            LogUtils.a("change rhythm type music");
            scheduleMusicTimerTask();
        } else if (recordManager != null && recordManager.recording) {
            recordManager.stopRecording();
            recordManager.interval = rhythmService.getSendIntervalMs();
            LogUtils.a("change rhythm type record");
            recordManager.startRecording(getCurrentActivity());
        }
    }

    /**
     * Registers once on the application context for network-state changes only.
     */
    private void registerWifiStateReceiver() {
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new WifiStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            getReactApplicationContext().registerReceiver(wifiStateReceiver, filter);
        }
    }

    /**
     * Unregistering also resets the SSID state, so a later registration starts with the priming
     * step again.
     */
    private void unregisterWifiStateReceiver() {
        if (wifiStateReceiver != null) {
            getReactApplicationContext().unregisterReceiver(wifiStateReceiver);
            wifiStateReceiver = null;
            currDeviceSSID = null;
            lastTempSSID = null;
        }
    }

    /**
     * Adds one mesh callback to MeshController and keeps it so unregisterMeshCallBack can remove
     * the same instance.
     */
    private void registerMeshCallBack() {
        if (meshCallBack == null) {
            meshCallBack = new SimpleMeshCallBack() {
                @Override
                public void onConnectChanged(int deviceAddress, boolean isConnected) {
                    super.onConnectChanged(deviceAddress, isConnected);
                }
            };
            MeshController.InstanceHolder.instance.addCallback(meshCallBack);
        }
    }

    private void unregisterMeshCallBack() {
        if (meshCallBack != null) {
            MeshController.InstanceHolder.instance.callbacks.remove(meshCallBack);
            meshCallBack = null;
        }
    }

    /**
     * Hooks the module into host lifecycle and activity events so onHostResume can run.
     */
    @Override
    public void initialize() {
        super.initialize();
        getReactApplicationContext().addLifecycleEventListener(this);
        getReactApplicationContext().addActivityEventListener(this);
    }

    /**
     * When the React instance is destroyed, the listeners are removed and the receiver and timer
     * are released.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        getReactApplicationContext().removeLifecycleEventListener(this);
        getReactApplicationContext().removeActivityEventListener(this);
        unregisterWifiStateReceiver();
        releaseMusicTimerTask();
    }

    /**
     * On return to the foreground a pending refound flag takes priority over a pending handshake,
     * and only one of the two runs per resume.
     */
    @Override
    public void onHostResume() {
        if (needRefoundDevice) {
            needRefoundDevice = false;
            sendDeviceRefound();
        } else if (needHankShakeDevice) {
            needHankShakeDevice = false;
            if (rhythmService != null) {
                rhythmService.sendHandshake();
            }
        }
        // Back on the same Wi-Fi where the device was found and not already on LAN, the transport
        // is moved back to LAN.
        String ssid = NetworkUtils2.getWifiSsid(MainApplication.instance);
        if (!TextUtils.isEmpty(ssid) && TextUtils.equals(ssid, currDeviceSSID) && rhythmService.rhythmMethod != RhythmMethod.RHYTHM_METHOD_LAN && rhythmService != null) {
            switchRhythmMethodToLan();
        }
    }

    /**
     * These remaining hooks are required by the listener interfaces and do nothing here.
     */
    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
