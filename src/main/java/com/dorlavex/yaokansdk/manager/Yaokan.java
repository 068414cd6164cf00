/*
 * Acts as the SDK's central facade. It sets up storage and network helpers, asks a cloud service
 * for a host and port, keeps devices and remote controls in a LitePal database, sends commands
 * through WANManager and runs four Wi-Fi configuration flows: Esptouch smart config,
 * device-hotspot soft-AP, UDP hotspot broadcast and parameter code. The static initialize must run
 * first, because it stores the Application and creates EasyWifi. init must then run before the
 * request methods, which check isInit and use the imp client that init creates. Requests and
 * configuration steps run on new threads and report back only through onBBC, which passes each
 * message to the listeners in sdkListenerList. While a soft-AP or hotspot flow is active, onBBC
 * instead consumes WiFiStatus messages and uses their codes to move that flow forward. For this it
 * shares softApConfig, hotPoint, isApConfig and isHotPoint with the flow's CountDownTimer.
 */
package com.dorlavex.yaokansdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.dorlavex.litepal.LitePal;
import com.dorlavex.litepal.tablemanager.Connector;
import com.dorlavex.yaokansdk.callback.NetStateChangeObserver;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.dorlavex.yaokansdk.model.AirOrder;
import com.dorlavex.yaokansdk.model.AirPowerResult;
import com.dorlavex.yaokansdk.model.AliPList;
import com.dorlavex.yaokansdk.model.AliasListResult;
import com.dorlavex.yaokansdk.model.ApReturn;
import com.dorlavex.yaokansdk.model.Area;
import com.dorlavex.yaokansdk.model.AreaResult;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.BigAppleStudy;
import com.dorlavex.yaokansdk.model.BigAppleTreaty;
import com.dorlavex.yaokansdk.model.BrandResult;
import com.dorlavex.yaokansdk.model.CrashLog;
import com.dorlavex.yaokansdk.model.CreateGfskResult;
import com.dorlavex.yaokansdk.model.DeviceTypeResult;
import com.dorlavex.yaokansdk.model.DidResult;
import com.dorlavex.yaokansdk.model.GfskMacResult;
import com.dorlavex.yaokansdk.model.HardRcStatus;
import com.dorlavex.yaokansdk.model.HotPointConfigResult;
import com.dorlavex.yaokansdk.model.InitR;
import com.dorlavex.yaokansdk.model.JsonDevice;
import com.dorlavex.yaokansdk.model.KeyStatus;
import com.dorlavex.yaokansdk.model.KeyValue;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.MatchingResult;
import com.dorlavex.yaokansdk.model.NetworkType;
import com.dorlavex.yaokansdk.model.OperatorResult;
import com.dorlavex.yaokansdk.model.Operators;
import com.dorlavex.yaokansdk.model.Order;
import com.dorlavex.yaokansdk.model.RcCmd;
import com.dorlavex.yaokansdk.model.ReceiveMode;
import com.dorlavex.yaokansdk.model.ReceiveModeResult;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.RfModels;
import com.dorlavex.yaokansdk.model.Room;
import com.dorlavex.yaokansdk.model.SmartConfigResult;
import com.dorlavex.yaokansdk.model.SoftApConfig;
import com.dorlavex.yaokansdk.model.SoftApConfigResult;
import com.dorlavex.yaokansdk.model.SoftApRegister;
import com.dorlavex.yaokansdk.model.StudyResult;
import com.dorlavex.yaokansdk.model.Swing;
import com.dorlavex.yaokansdk.model.WhereBean;
import com.dorlavex.yaokansdk.model.WifiBean;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.netlib.NetThread;
import com.dorlavex.yaokansdk.utils.AppFrontBackHelper;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.EasyWifi;
import com.dorlavex.yaokansdk.utils.JsonUtil;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yaokansdk.utils.WifiSupport;
import com.dorlavex.yk.YKTools;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.util.CharsetUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇控SDK
 *
 */
public class Yaokan implements NetStateChangeObserver, EasyWifi.WifiConnectCallback {

    /**
     * Logging tag built from the fully qualified class name; the static CLientHandler also uses
     * it, which is why it is public and static.
     */
    public static final String TAG = Yaokan.class.getName();
    /**
     * Created eagerly when the class loads, so instance() never returns null. The public
     * constructor can still make other objects, but those would not share the instance fields such
     * as isInit, imp or sdkListenerList.
     */
    private static final Yaokan mInstance = new Yaokan();
    /**
     * Set by initialize so that receivers, LitePal, Hawk, LANManager, EasyWifi and the foreground
     * helper are registered once per process; it is separate from isInit, which tracks the cloud
     * login done by init.
     */
    private static boolean isInitial;
    /**
     * Filled by init only after the empty checks pass, so a failed init leaves the previous values
     * in place.
     */
    public static String APP_ID = "";
    public static String APP_SECRET = "";
    /**
     * Stored by initialize and overwritten by init; startService, createCtrl, toUiSdkRcDetail,
     * paramConfig and the Wi-Fi helpers all read it, so both calls must have run before those
     * paths.
     */
    private static Application app;
    /**
     * Created only in initialize. Every configuration branch that joins a network on Android Q or
     * later goes through connectWifi2 on it, so initialize must precede those flows.
     */
    private static EasyWifi easyWifi;

    /**
     * Filled from the init response; getMUrl, getRegisterCode and the hotspot register broadcast
     * all build their payloads from HOST and PORT, and getRegisterCode returns an empty string
     * while HOST is still empty.
     */
    public static String HOST = "";
    public static int PORT = 0;

    /**
     * Updated only by the AppFrontBackHelper callbacks set up in initialize; true until the first
     * background event arrives.
     */
    public static boolean IS_FRONT = true;
    public static final String SDK_VERSION = "6.0.0";
    public static final String RELEASE_DATA = "2021.03.11_1620";

    /**
     * Fixed hex prefixes that bindBedDevice joins in front of the MAC; PRO_ is also sent on its
     * own as the ReceiveMode data before the bind message.
     */
    public final String PRO_ = "0066EC1D70801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C1FF8211062120F0A9F6C2929C00802531800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1050C00F000230008A183F7F";
    public final String BED_ = "15FFAA010100";

    /**
     * Becomes true only after init's cloud request returns a non-empty host and a non-zero port.
     * Until then the request methods emit NotInit and return, and getDeviceList returns an empty
     * list.
     */
    public boolean isInit = false;

    public Yaokan() {
    }

    /**
     * Always returns the eager singleton; the synchronized modifier only serializes the read.
     */
    public synchronized static Yaokan instance() {
        return mInstance;
    }

    /**
     * 初始化方法
     */
    public static void initialize(Application application) {
        // The flag is checked and set without a lock, so initialize is expected to run once from
        // Application startup rather than from several threads.
        if (isInitial) return;
        isInitial = true;
        app = application;


        // LitePal.initialize has to run before any database call, including Connector.getDatabase
        // in init and the device queries in hasYkDevice.
        NetStateChangeReceiver.registerReceiver(application);
        LitePal.initialize(application);
        Hawk.init(application).build();
        // LANManager is created here with the Application; later code fetches it with the
        // no-argument accessor and null-checks it.
        LANManager.instanceLANManager(application);
        easyWifi = EasyWifi.initialize(application);
        // On foreground the WAN connection is reopened and on background it is closed, each only
        // when a WANManager instance already exists; IS_FRONT is set before either call.
        AppFrontBackHelper appFrontBackHelper = new AppFrontBackHelper();
        appFrontBackHelper.register(application, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                IS_FRONT = true;
                Logger.e(TAG, "FRONT");
                if (WANManager.instanceWANManager() != null) {
                    WANManager.instanceWANManager().connect();
                }
            }

            @Override
            public void onBack() {
                IS_FRONT = false;
                Logger.e(TAG, "BACK");
                if (WANManager.instanceWANManager() != null) {
                    WANManager.instanceWANManager().disconnect();
                }
            }

        });


    }


    /* ****************************************SDK基本功能，连接状态监听******************************************************************************************/


    @Override
    public void onNetDisconnected() {

        // Marks every cached WAN device as neither LAN nor online and emits one DeviceOffline
        // message per device, so listeners see the loss device by device rather than as a single
        // event.
        if (WANManager.instanceWANManager() != null) {
            List<YkDevice> ykDevices = WANManager.instanceWANManager().getWanDevices();
            if (ykDevices != null) {
                for (YkDevice device : ykDevices) {
                    device.setLan(false);
                    device.setOnline(false);
                    // Code 0 keeps onBBC from writing these routine offline events into the crash
                    // log table.
                    onBBC(MsgType.DeviceOffline, new YkMessage(0, "", device), null);
                }
            }
        }
    }

    /**
     * Reconnection events are received but ignored; devices marked offline above stay offline
     * here.
     */
    @Override
    public void onNetConnected(NetworkType type) {
    }


    /**
     * EasyWifi connection callbacks only log; configuration progress is driven by the timers and
     * WiFiStatus messages instead.
     */
    @Override
    public void onSuccess(Network network) {
        Log.e(TAG, "连接成功");
    }

    @Override
    public void onFailure() {
        Log.e(TAG, "连接失败");
    }


    /**
     * 初始化
     *
     * @param context   上下文
     * @param appId     AppId
     * @param appSecret AppSecret
     */
    public Yaokan init(Application context, String appId, String appSecret) {
        // All three checks throw before any field changes, so a rejected call leaves APP_ID,
        // APP_SECRET and imp untouched.
        if (context == null) {
            throw new RuntimeException("Context不能为空");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("appId不能为空");
        }
        if (TextUtils.isEmpty(appSecret)) {
            throw new RuntimeException("appSecret不能为空");
        }
        // Opening the LitePal database on the caller's thread creates it before the worker thread
        // below queries the device table through hasYkDevice.
        Connector.getDatabase();
        APP_ID = appId;
        APP_SECRET = appSecret;
        // A new client replaces any earlier one on each init. softApConfig, hotPointConfig and
        // paramConfig call imp.getDid without checking isInit, so init must have run before them.
        imp = new YkanIRInterfaceImpl();
        // The login runs off the caller's thread, so the Init message reaches listeners on this
        // worker thread, not the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<InitR> initRBaseR = imp.init(appId);
                if (initRBaseR != null && initRBaseR.getData() != null) {
                    PORT = initRBaseR.getData().getPort();
                    HOST = initRBaseR.getData().getHost();


                    // A response with data but an empty host or port 0 is reported as Init with
                    // code -4 and leaves isInit false, so every later request keeps reporting
                    // NotInit.
                    if (TextUtils.isEmpty(HOST) || PORT == 0) {
                        onBBC(MsgType.Init, new YkMessage(-4, "数据请求错误"), null);
                        return;
                    }

                    // WanService and the network observer start here only if devices are already
                    // stored; otherwise inputYkDeviceToDB starts them when the first device row is
                    // saved.
                    if (hasYkDevice()) {
                        startService();
                    }
                    // isInit is set before the success message is sent, so a listener may issue
                    // requests as soon as it receives Init with code 0.
                    isInit = true;
                    onBBC(MsgType.Init, new YkMessage(0, ""), null);
                } else if (initRBaseR != null && initRBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.Init, new YkMessage(initRBaseR.getErrorCode(), initRBaseR.getMessage()), null);
                } else if (initRBaseR != null && initRBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(initRBaseR.getErrorCode(), initRBaseR.getMessage()), null);
                }
            }
        }).start();

        // Replaces the Application stored by initialize; the worker thread started above may
        // already be reading app in startService.
        Yaokan.app = context;

        return this;
    }


    /**
     * Joins place and name with no separator; for place "Bedroom" and name "TV" it returns
     * "BedroomTV", and an empty string when no row has that rid.
     */
    public String getNameByRid(String rid) {
        RemoteCtrl remoteCtrl = LitePal.where("rid = ?", rid).findFirst(RemoteCtrl.class);
        return remoteCtrl != null ? remoteCtrl.getPlace() + remoteCtrl.getName() : "";
    }

    /**
     * Same lookup as getNameByRid but keyed on the studyId column that uploadRfAndSave fills for
     * learned RF remotes.
     */
    public String getNameByStudyId(String id) {
        RemoteCtrl remoteCtrl = LitePal.where("studyId = ?", id).findFirst(RemoteCtrl.class);
        return remoteCtrl != null ? remoteCtrl.getPlace() + remoteCtrl.getName() : "";
    }

    public Application getApp() {
        return app;
    }


    /**
     * True when the device table has at least one row.
     */
    private boolean hasYkDevice() {
        List<YkDevice> ykDevices = instance().exportDeviceListFromDB();
        return !(ykDevices == null || ykDevices.size() == 0);
    }


    /**
     * Registers the observer before starting WanService, so onNetDisconnected is already wired
     * when the service begins using WANManager.
     */
    private void startService() {
        netRegitster();
        app.startService(new Intent(app, WanService.class));
    }

    /**
     * After this call NetStateChangeReceiver forwards connectivity changes to onNetDisconnected
     * and onNetConnected; onTerminate removes the registration.
     */
    public void netRegitster() {
        NetStateChangeReceiver.registerObserver(this);
    }


    /**
     * 获取当前WIFI ssid
     *
     * @param context Context
     * @return 当前WIFI ssid
     */
    public String getSsid(Context context) {
        // Strips the double quotes Android puts around readable SSIDs, turning "\"Home\"" into
        // "Home"; unlike getCurrentWifiSSID it does not null-check the connection info.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 获取当前WIFI ssid，去掉两端引号
     *
     * @param context Context
     * @return 当前WIFI ssid，无连接信息时为空串
     */
    public static String getCurrentWifiSSID(Context context) {
        // Returns an empty string for a null context or missing connection info, so callers such
        // as the soft-AP timers can test the result with TextUtils.isEmpty.
        if (context != null) {
            WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (info != null) {
                String ssid = info.getSSID();
                if (ssid.length() > 0 && ssid.substring(0, 1).equals("\"")
                        && ssid.substring(ssid.length() - 1).equals("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                return ssid;
            }
        }
        return "";
    }

    /**
     * 连接无密码的设备WIFI，失败时不带WEP密钥再试一次
     *
     * @param manager WifiManager
     * @param ssid    设备WIFI名称
     * @return 是否已添加并启用网络
     */
    public static boolean connectToSocketWifi(WifiManager manager, String ssid) {
        // Both attempts build an open network with no key management. The second differs only by
        // leaving wepKeys unset. The method returns true once enableNetwork has been called,
        // without checking whether the phone actually joined.
        Log.e(TAG, "要連接的socket wifi====>" + ssid);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.wepKeys[0] = "\"\"";
        // addNetwork returns -1 when the system refuses the configuration, which is what moves the
        // method to the second attempt.
        int networkId = manager.addNetwork(config);
        if (networkId != -1) {
            manager.enableNetwork(networkId, true);
            Log.e(TAG, "連接設備成功");
            return true;
        }
        Log.e(TAG, "第一次連接失敗，嘗試第二次。");
        WifiConfiguration config2 = new WifiConfiguration();
        config2.SSID = "\"" + ssid + "\"";
        config2.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId2 = manager.addNetwork(config2);
        if (networkId2 != -1) {
            manager.enableNetwork(networkId2, true);
            Log.e(TAG, "連接設備成功");
            return true;
        }
        Log.e(TAG, "連接設備失敗");
        return false;
    }

    /**
     * 读取assets中的文本文件
     *
     * @param context  Context
     * @param fileName 文件名
     * @return 文件内容，失败时为空串
     */
    private static String getJsonFile(Context context, String fileName) {
        // readLine drops line endings, so an asset with lines "a" and "b" comes back as "ab". Any
        // failure, including a missing asset, returns an empty string.
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(fileName));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
            inputStreamReader.close();
            bufferedReader.close();
            return buffer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Held so that stopSmartConfig and the timeout can interrupt the running Esptouch search; each
     * smartConfig run replaces it.
     */
    public EsptouchTask mEsptouchTask;

    /**
     * Hotspot-flow timer, created once in hotPointConfig and restarted on later runs.
     */
    public CountDownTimer count;
    /**
     * Static, so the guard in smartConfig holds even across the extra instances the public
     * constructor could create.
     */
    public static boolean isSmartConfig = false;
    /**
     * Built on the first smartConfig call and reused afterwards, so its 90 s duration and
     * callbacks stay fixed for the life of the object.
     */
    public CountDownTimer countDownTimer;

    /**
     * 智能配网
     *
     * @param context  Context
     * @param password 路由器密码
     */
    public void smartConfig(final Context context, final String password) {
        // isSmartConfig is static and blocks overlapping runs. It is cleared by the timer's
        // finish, by stopSmartConfig and by the 5 GHz and BSSID failures below.
        if (isSmartConfig) {
            return;
        }
        isSmartConfig = true;
        if (countDownTimer == null) {
            // Unless stopSmartConfig or an early failure cancels it, the 90 s timer always ends in a timeout report
            // with code 1002. CountDownTimer posts to a Handler, so this method must be called on
            // a thread with a Looper.
            countDownTimer = new CountDownTimer(90000, 1000) {
                @Override
                public void onTick(long l) {
                    Logger.e("onTick:" + l);
                }

                @Override
                public void onFinish() {
                    setConfigMac("", "");
                    isSmartConfig = false;
                    if (mEsptouchTask != null) {
                        mEsptouchTask.interrupt();
                    }
                    SmartConfigResult result = new SmartConfigResult();
                    result.setResult(false);
                    result.setMac("配网超时");
                    result.setErrcode(1);
                    onBBC(MsgType.SmartConfigResult, new YkMessage(1002, new Gson().toJson(result)), null);
                }
            }.start();

        } else {
            // Restarting resets the countdown to the full 90 s.
            countDownTimer.cancel();
            countDownTimer.start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The LAN state is reset before the search, so results from earlier runs held by
                // LANManager do not mix with new ones.
                if (LANManager.instanceLANManager(app) != null) {
                    LANManager.instanceLANManager(app).reset();
                }
                // StartSmartConfig is sent before the frequency and BSSID checks, so listeners can
                // receive it and then at once a failure result.
                onBBC(MsgType.StartSmartConfig, null, null);
                Context context2 = context.getApplicationContext();
                WifiManager manager = (WifiManager) context2.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                final SmartConfigResult configResult = new SmartConfigResult();
                // WifiInfo reports the frequency in MHz. Channel 36 at 5180 falls inside the
                // rejected band, while channel 6 at 2437 passes.
                int frequency = info.getFrequency();
                if (frequency > 4900 && frequency < 5900) {
                    // 判断是 5Ghz Wi-Fi 频率

                    configResult.setResult(false);
                    configResult.setMac("不支持5G");
                    configResult.setErrcode(1);
                    LogU.i(MsgType.SmartConfigResult.name(), "不支持5G");
                    // Failures found before the Esptouch task starts cancel the timer and clear
                    // the flag, so smartConfig can be called again at once.
                    countDownTimer.cancel();
                    isSmartConfig = false;
                    onBBC(MsgType.SmartConfigResult, new YkMessage(-1, new Gson().toJson(configResult)), null);
                    return;
                }
                String ssid = info.getSSID();
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                // getBSSID returns null or an empty value when the phone is not associated with an
                // access point, and the task needs it to target the router.
                String bssid = info.getBSSID();
                if (TextUtils.isEmpty(bssid)) {

                    configResult.setResult(false);
                    configResult.setMac("BSSID获取失败");
                    configResult.setErrcode(1);
                    LogU.i(MsgType.SmartConfigResult.name(), "BSSID获取失败");
                    countDownTimer.cancel();
                    isSmartConfig = false;
                    onBBC(MsgType.SmartConfigResult, new YkMessage(-1, new Gson().toJson(configResult)), null);
                    return;
                }

                LogU.i(MsgType.StartSmartConfig.name(), ssid + "&" + bssid);

                // SSID and password are turned into bytes and the BSSID into its byte form before
                // being handed to the Espressif task, together with the caller's context.
                mEsptouchTask = new EsptouchTask(ByteUtil.getBytesByString(ssid), TouchNetUtil.parseBssid2bytes(bssid), ByteUtil.getBytesByString(password), context);

                // Switches the Esptouch task to sending its packets by broadcast.
                mEsptouchTask.setPackageBroadcast(true);
                // Fires as each device answers. The BSSID is upper-cased and its colons removed,
                // so "18:fe:34:aa:bb:cc" becomes "18FE34AABBCC" before it is stored in
                // configResult and passed to LANManager.putSc.
                mEsptouchTask.setEsptouchListener(new IEsptouchListener() {
                    @Override
                    public void onEsptouchResultAdded(IEsptouchResult result) {
                        configResult.setResult(result.isSuc());
                        configResult.setIp(result.getInetAddress().getHostAddress());
                        configResult.setMac(result.getBssid().toUpperCase().replaceAll(":", ""));
                        if (LANManager.instanceLANManager() != null) {
                            LANManager.instanceLANManager().putSc(configResult.getMac());
                        }
                    }
                });
                Log.e("YKK", "开始配网");
                // Blocks this worker thread until up to 5 devices have answered or the task ends;
                // stopSmartConfig and the timeout end it early through interrupt.
                List<IEsptouchResult> ieResultLists = mEsptouchTask.executeForResults(5);
                if (ieResultLists == null) {
                    configResult.setResult(false);
                    configResult.setMac("配网端口被占用");
                    configResult.setErrcode(1);
                    LogU.i(MsgType.SmartConfigResult.name(), "配网端口被占用");
                    // The "port taken" failure is reported with code -1 and carries configResult
                    // as the message data too.
                    onBBC(MsgType.SmartConfigResult, new YkMessage(-1, new Gson().toJson(configResult), configResult), null);
                    return;
                }
                // Results marked cancelled, such as after an interrupt, are skipped. The loop
                // updates only configResult and LANManager and emits no SmartConfigResult itself,
                // so the timer keeps running after it ends.
                for (IEsptouchResult resultInList : ieResultLists) {
                    if (resultInList.isCancelled()) {
                        continue;
                    }
                    configResult.setResult(resultInList.isSuc());
                    if (resultInList.isSuc()) {
                        configResult.setIp(resultInList.getInetAddress().getHostAddress());
                        configResult.setMac(resultInList.getBssid());
                        if (LANManager.instanceLANManager() != null) {
                            // Here the BSSID from the result is stored as returned and only
                            // upper-cased for LANManager, unlike the listener above, which also
                            // strips colons.
                            LANManager.instanceLANManager().putSc(configResult.getMac().toUpperCase());
                        }
                    }
                }
            }
        }).start();


    }

    /**
     * 停止智能配网
     */
    public void stopSmartConfig() {
        // Interrupting makes executeForResults return early in the worker thread.
        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The flag is cleared only when a timer exists; CancelSmartConfig is emitted either
            // way.
            isSmartConfig = false;
        }
        onBBC(MsgType.CancelSmartConfig, null, null);
    }


    /**
     * Opened by the soft-AP timer ticks and by onBBC's code 0 handling, each time as a new client;
     * onBBC's code 2 branch disconnects whichever one is current.
     */
    public NettyTcpClient nettyTcpClient;

    /**
     * Short form used when saved Wi-Fi entries need no clearing; it passes isClearWifi as false.
     */
    public void softApConfigSwitch(final Activity activity, String ssid, String psw, String YKK) {
        softApConfigSwitch(activity, ssid, psw, YKK, false);
    }

    /**
     * Shared by softApConfig and softApConfigSwitch; the switch variant always replaces it, while
     * softApConfig only restarts whatever timer exists.
     */
    public CountDownTimer apCountDownTimer;
    /**
     * Time of the last WiFiStatus event carrying data, used by onBBC to ignore events that arrive
     * within one second of the previous one.
     */
    public long lastWfiTime;
    /**
     * While true, onBBC sends WiFiStatus messages into the soft-AP handling instead of to
     * listeners, and both soft-AP methods refuse to start a second run.
     */
    public boolean isApConfig = false;

    /**
     * Shared state of the soft-AP flow: DID, router SSID and password, hotspot model, activity,
     * and the pk and d_type filled when the device registers. An empty pk means registration has
     * not happened yet, and the timer ticks and onBBC branch on that.
     */
    private SoftApConfig softApConfig = new SoftApConfig();

    public boolean isApConfig() {
        return isApConfig;
    }

    /**
     * Runs three parts at once: a UDP listener thread, a 60 s timer that broadcasts registration
     * every 3 s once a DID is known, and a thread that fetches the DID. The flow ends through
     * onBBC code 88, the timeout, a DID failure or stopHotPointConfig, each of which calls
     * finishHotPointConfig.
     */
    public void hotPointConfig() {
        if (isHotPoint) {
            return;
        }
        onBBC(MsgType.HotPointStart, null, null);
        isHotPoint = true;
        // Clearing drops the previous run's DID, so the timer does not broadcast it again before
        // the new DID arrives.
        hotPoint.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // receiveUDP blocks this thread until finishHotPointConfig shuts down reGroup.
                receiveUDP();
            }
        }).start();
        if (count == null) {
            // The first tick fires at once and then every 3 s, so about twenty broadcasts go out
            // in 60 s. Each carries HOST, PORT as a string and the DID, encoded with YKTools type
            // 5 and prefixed "42".
            count = new CountDownTimer(60000, 3000) {
                @Override
                public void onTick(long l) {
                    // Ticks before the DID thread finishes send nothing, because hotPoint's DID is
                    // still empty after the clear above.
                    if (!TextUtils.isEmpty(hotPoint.getDid())) {
                        String obd = new Gson().toJson(new SoftApRegister(HOST, PORT + "", hotPoint.getDid()));
                        Log.e(TAG, "register" + obd);
                        String msg = "42" + new YKTools().encode(5, obd);
                        sendMessage(msg);
                    }
                }

                @Override
                public void onFinish() {
                    SoftApConfigResult result = new SoftApConfigResult();
                    result.setErrCode(-8);
                    result.setResult(false);
                    result.setMac("配网超时");
                    // Timeout is reported as HotPointConfigResult with code -1 and errCode -8,
                    // after which finishHotPointConfig stops the listener and the timer.
                    onBBC(MsgType.HotPointConfigResult, new YkMessage(-1, "配网超时", result), null);
                    finishHotPointConfig();
                }
            }.start();
        } else {
            count.cancel();
            count.start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "开始配网");
                HotPointConfigResult result = new HotPointConfigResult();
                Log.e(TAG, "获取DID");
                BaseR<DidResult> didResultBaseR = imp.getDid();
                // A null response, missing data or an empty DID all count as failure with errCode
                // -7 and end the flow at once.
                if (didResultBaseR == null || didResultBaseR.getData() == null || TextUtils.isEmpty(didResultBaseR.getData().getDid())) {
                    Log.e(TAG, "DID获取失败");
                    result.setErrCode(-7);
                    result.setMsg("DID获取失败");
                    onBBC(MsgType.HotPointConfigResult, new YkMessage(-1, "DID获取失败", result), null);
                    finishHotPointConfig();
                    return;
                }
                String did = didResultBaseR.getData().getDid();
                Log.e(TAG, "获得DID：" + did);
                // Storing the DID is what lets the next timer tick start broadcasting.
                hotPoint.setDid(did);


            }
        }).start();


    }

    /**
     * Shutting down reGroup closes the UDP channel and releases the thread blocked in receiveUDP;
     * the isHotPoint reset returns WiFiStatus messages to the listeners.
     */
    private void finishHotPointConfig() {
        if (reGroup != null) {
            reGroup.shutdownGracefully();
        }
        isHotPoint = false;
        if (count != null) {
            count.cancel();
        }
    }

    public void stopHotPointConfig() {
        finishHotPointConfig();
    }

    /**
     * Uses WANManager built from getMUrl. When it is not connected, the DID request waits for its
     * OnConnected callback; otherwise it starts at once.
     */
    public void paramConfig(final String ssid, final String psw) {
        final WANManager manager = WANManager.instanceWANManager(app, getMUrl());
        if (!manager.isConnect()) {
            manager.connect();
            manager.setOnConnectedListener(new WANManager.OnConnectedListener() {
                @Override
                public void onConnected() {
                    paramGetDid(manager, ssid, psw);
                }
            });
        } else {
            paramGetDid(manager, ssid, psw);
        }


    }

    /**
     * Starts a 90 s timer whose ticks do nothing, then fetches a DID on a new thread. With the DID
     * it subscribes WANManager to that DID and emits GetConfigParam carrying the register code for
     * the given router credentials.
     */
    private void paramGetDid(final WANManager manager, final String ssid, final String psw) {
        onBBC(MsgType.ParamConfigStart, null, null);
        if (paramCount == null) {
            paramCount = new CountDownTimer(90000, 3000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    SoftApConfigResult result = new SoftApConfigResult();
                    result.setErrCode(-8);
                    result.setResult(false);
                    result.setMac("配网超时");
                    onBBC(MsgType.ParamConfigResult, new YkMessage(-1, "配网超时", result), null);
                    stopParamConfig();
                }
            }.start();
        } else {
            // Restarting resets the countdown to the full 90 s for a repeated call.
            paramCount.cancel();
            paramCount.start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "开始配网");
                HotPointConfigResult result = new HotPointConfigResult();
                Log.e(TAG, "获取DID");
                BaseR<DidResult> didResultBaseR = imp.getDid();
                if (didResultBaseR == null || didResultBaseR.getData() == null || TextUtils.isEmpty(didResultBaseR.getData().getDid())) {
                    Log.e(TAG, "DID获取失败");
                    result.setErrCode(-7);
                    result.setMsg("DID获取失败");
                    // A failed DID request here is reported under ParamConfigResult, and the
                    // paramCount timer is stopped at once.
                    onBBC(MsgType.ParamConfigResult, new YkMessage(-1, "DID获取失败", result), null);
                    stopParamConfig();
                    return;
                }
                String did = didResultBaseR.getData().getDid();
                Log.e(TAG, "获得DID：" + did);
                // Exposed through getParamDid and cleared again by stopParamConfig, including when
                // the 90 s timer finishes.
                paramDid = did;
                manager.subDid(did);
                // The data is getRegisterCode's string, which is empty if HOST was never set by
                // init.
                onBBC(MsgType.GetConfigParam, new YkMessage(0, "获取成功", getRegisterCode(did, ssid, psw)), null);

            }
        }).start();


    }

    /**
     * Clears the DID and cancels the timer but leaves the WANManager subscription made in
     * paramGetDid in place.
     */
    public void stopParamConfig() {
        paramDid = "";
        if (paramCount != null) {
            paramCount.cancel();
        }
    }

    public String getMUrl() {
        return "ssl://" + HOST + ":" + PORT;
    }

    /**
     * Serializes a SoftApRegister with host, port as text, router SSID, password, DID and an empty
     * last field, encodes the JSON with YKTools type 5 and prefixes "42", the same framing the
     * hotspot broadcast uses.
     */
    public String getRegisterCode(String did, String ssid, String psw) {
        if (TextUtils.isEmpty(HOST)) {
            return "";
        }
        String obd = new Gson().toJson(new SoftApRegister(HOST, PORT + "", ssid, psw, did, ""));
        Logger.e("getRegisterCode");
        if (TextUtils.isEmpty(obd)) {
            return "";
        }

        return "42" + new YKTools().encode(5, obd);
    }


    /**
     * 热点配网
     *
     * @param activity 上下文Activity
     * @param ssid     路由器SSID
     * @param psw      路由器密码
     * @param YKK      设备热点SSID
     */
    public void softApConfig(final Activity activity, final String ssid, final String psw, String YKK) {
        // The shared SoftApConfig is given the new model and activity before the isApConfig
        // guard, but a running configuration keeps its DID, pk and router data.
        if (softApConfig != null) {
            // Clearing only when idle keeps a running flow's DID and pk while still letting a
            // repeated call swap in a new model and activity.
            if (!isApConfig) {
                softApConfig.clear();
            }
            softApConfig.setModel(YKK);
            softApConfig.setActivity(activity);
        }
        if (isApConfig) {
            return;
        }
        // Set before the timer and DID thread start, so onBBC begins routing WiFiStatus messages
        // into the soft-AP handling right away.
        isApConfig = true;
        // The timer is built once and kept, and softApConfigSwitch replaces it with its own. Later
        // calls here only restart it, so the duration, the activity and the flag captured by
        // whichever method created it last stay in force.
        if (apCountDownTimer == null) {
            // Ticks every 5 s for 90 s. A tick with more than 45 s left returns early, so the tick
            // at 50000 ms does nothing and the one at 45000 ms is the first to check the Wi-Fi.
            apCountDownTimer = new CountDownTimer(90000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String currSsid = getCurrentWifiSSID(activity);
                    Logger.e("check wifi:" + currSsid + "   " + millisUntilFinished);
                    if (millisUntilFinished > 45000) {
                        return;
                    }
                    // On a device hotspot before registration, each tick opens a new
                    // NettyTcpClient on the UI thread; nothing happens when the activity is gone
                    // or finishing.
                    if (!TextUtils.isEmpty(currSsid) && currSsid.contains("YKK-")) {
                        if (!TextUtils.isEmpty(softApConfig.getPk()) || softApConfig.getActivity() == null || softApConfig.getActivity().isFinishing()) {
                            return;
                        }
                        softApConfig.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nettyTcpClient = new NettyTcpClient(softApConfig);
                                nettyTcpClient.connect();
                            }
                        });

                    } else if (!TextUtils.isEmpty(currSsid) && (!TextUtils.isEmpty(softApConfig.getPk()))) {
                        Logger.e("queryStatus did:" + softApConfig.getDid());
                        WANManager.instanceWANManager().queryStatus(softApConfig.getDid());
                        return;
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing the config MAC and DID first means getConfigMac and getConfigDid
                    // read empty by the time listeners get the timeout.
                    setConfigMac("", "");
                    isApConfig = false;
                    SoftApConfigResult result = new SoftApConfigResult();
                    result.setResult(false);
                    result.setMac("配网超时");
                    result.setErrCode(1);
                    // Timeout is reported with code 1002, and stopSoftApConfig then clears
                    // softApConfig and the flag.
                    onBBC(MsgType.SoftApConfigResult, new YkMessage(1002, new Gson().toJson(result)), null);
                    stopSoftApConfig();
                }
            }.start();
        } else {
            apCountDownTimer.cancel();
            apCountDownTimer.start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                onBBC(MsgType.SoftApConfigStart, null, null);
                Log.e(TAG, "开始配网");
                SoftApConfigResult result = new SoftApConfigResult();
                Log.e(TAG, "获取DID");
                // The DID request can take a while; if the flow was stopped meanwhile, the result
                // is dropped so a cleared softApConfig is not filled again.
                BaseR<DidResult> didResultBaseR = imp.getDid();
                if (!isApConfig) {
                    return;
                }
                if (didResultBaseR == null || didResultBaseR.getData() == null || TextUtils.isEmpty(didResultBaseR.getData().getDid())) {
                    Log.e(TAG, "DID获取失败");
                    result.setErrCode(-7);
                    result.setMsg("DID获取失败");
                    onBBC(MsgType.SoftApConfigResult, new YkMessage(-1, "DID获取失败", result), null);
                    // Clearing the flag lets the caller retry at once; the timer started above is
                    // not cancelled here.
                    isApConfig = false;
                    return;
                }
                String did = didResultBaseR.getData().getDid();
                softApConfig.setDid(did);
                Log.e(TAG, "获得DID：" + did);
                softApConfig.setSsid(ssid);
                softApConfig.setPsw(psw);
                Log.e(TAG, "连接热点");
                // Reuses a saved configuration for the hotspot SSID when one exists, else builds
                // an open one; Android Q and later join through EasyWifi, older versions through
                // WifiSupport.addNetWork.
                WifiConfiguration exsits = WifiSupport.isExsits(YKK, activity, false);
                if (exsits == null) {
                    Log.e(TAG, "连接热点    1");
                    WifiConfiguration wifiConfig = WifiSupport.createWifiConfig(YKK, "", WifiSupport.WifiCipherType.WIFICIPHER_NOPASS);
                    Log.e(TAG, "连接热点    2");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        easyWifi.connectWifi2(wifiConfig, "");
                    } else {
                        WifiSupport.addNetWork(wifiConfig, activity);
                    }
                } else {
                    Log.e(TAG, "连接热点    3");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        easyWifi.connectWifi2(exsits, "");
                    } else {
                        WifiSupport.addNetWork(exsits, activity);
                    }
                }

            }
        }).start();


    }


    /**
     * @param activity 上下文Activity
     * @param ssid     路由器SSID
     * @param psw      路由器密码
     * @param YKK      设备热点SSID
     */
    public void softApConfigSwitch(final Activity activity, final String ssid, final String psw, String YKK, boolean isClearWifi) {
        // Same start-up as softApConfig: clears only when idle, then always updates the model and
        // activity.
        if (softApConfig != null) {
            if (!isApConfig) {
                softApConfig.clear();
            }
            softApConfig.setModel(YKK);
            softApConfig.setActivity(activity);
        }
        if (isApConfig) {
            return;
        }
        isApConfig = true;
        // Unlike softApConfig, any existing timer is cancelled and discarded, so the 180 s
        // duration and the activity and isClearWifi captured below apply to this run.
        if (apCountDownTimer != null) {
            apCountDownTimer.cancel();
            apCountDownTimer = null;
        }
        if (apCountDownTimer == null) {
            // Ticks every 5 s for 180 s and skips those with more than 160 s left, so checks begin
            // 20 s in: the tick at 165000 ms returns and the one at 160000 ms proceeds.
            apCountDownTimer = new CountDownTimer(180000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String currSsid = getCurrentWifiSSID(activity);
                    Logger.e("check wifi:" + currSsid + "   " + millisUntilFinished);
                    if (millisUntilFinished > 160000) {
                        return;
                    }
                    // On a non-device network before registration, each tick emits SwitchWifi with
                    // code 0 and no data.
                    if (!TextUtils.isEmpty(currSsid) && !currSsid.contains("YKK-") && TextUtils.isEmpty(softApConfig.getPk())) {
                        onBBC(MsgType.SwitchWifi, new YkMessage(0, "", null), null);
                    } else if (!TextUtils.isEmpty(currSsid) && currSsid.contains("YKK-")) {
                        // On the device hotspot with pk already set, the device has registered, so
                        // the phone is sent back to the router using the stored SSID and password
                        // as a WPA network.
                        if (!TextUtils.isEmpty(softApConfig.getPk())) {


                            WifiConfiguration exsits = WifiSupport.isExsits(softApConfig.getSsid(), app, isClearWifi);
                            if (exsits == null) {
                                WifiConfiguration wifiConfig = WifiSupport.createWifiConfig(softApConfig.getSsid(), softApConfig.getPsw(), WifiSupport.WifiCipherType.WIFICIPHER_WPA);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    easyWifi.connectWifi2(wifiConfig, softApConfig.getPsw());
                                } else {
                                    WifiSupport.addNetWork(wifiConfig, app);
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    easyWifi.connectWifi2(exsits, softApConfig.getPsw());
                                } else {
                                    WifiSupport.addNetWork(exsits, app);
                                }
                            }

                        } else {
                            // On the device hotspot without pk, a new NettyTcpClient is opened on
                            // the UI thread, as in softApConfig.
                            if (softApConfig.getActivity() == null || softApConfig.getActivity().isFinishing()) {
                                return;
                            }
                            softApConfig.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nettyTcpClient = new NettyTcpClient(softApConfig);
                                    nettyTcpClient.connect();
                                }
                            });
                        }
                    } else if (!TextUtils.isEmpty(currSsid) && currSsid.contains("unknown ssid") && (!TextUtils.isEmpty(softApConfig.getPk()))) {
                        WifiConfiguration exsits = WifiSupport.isExsits(softApConfig.getSsid(), app, isClearWifi);
                        if (exsits == null) {
                            WifiConfiguration wifiConfig = WifiSupport.createWifiConfig(softApConfig.getSsid(), softApConfig.getPsw(), WifiSupport.WifiCipherType.WIFICIPHER_WPA);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                easyWifi.connectWifi2(wifiConfig, softApConfig.getPsw());
                            } else {
                                WifiSupport.addNetWork(wifiConfig, app);
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                easyWifi.connectWifi2(exsits, softApConfig.getPsw());
                            } else {
                                WifiSupport.addNetWork(exsits, app);
                            }
                        }
                    } else if (!TextUtils.isEmpty(currSsid) && (!TextUtils.isEmpty(softApConfig.getPk()))) {
                        Logger.e("queryStatus did:" + softApConfig.getDid());
                        WANManager.instanceWANManager().queryStatus(softApConfig.getDid());
                        return;
                    }
                }

                @Override
                public void onFinish() {
                    setConfigMac("", "");
                    isApConfig = false;
                    SoftApConfigResult result = new SoftApConfigResult();
                    result.setResult(false);
                    result.setMac("配网超时");
                    result.setErrCode(1);
                    onBBC(MsgType.SoftApConfigResult, new YkMessage(1002, new Gson().toJson(result)), null);
                    stopSoftApConfig();
                }
            }.start();
        } else {
            apCountDownTimer.cancel();
            apCountDownTimer.start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                onBBC(MsgType.SoftApConfigStart, null, null);
                Log.e(TAG, "开始配网");
                SoftApConfigResult result = new SoftApConfigResult();
                Log.e(TAG, "获取DID");
                BaseR<DidResult> didResultBaseR = imp.getDid();
                if (!isApConfig) {
                    return;
                }
                if (didResultBaseR == null || didResultBaseR.getData() == null || TextUtils.isEmpty(didResultBaseR.getData().getDid())) {
                    Log.e(TAG, "DID获取失败");
                    result.setErrCode(-7);
                    result.setMsg("DID获取失败");
                    // Unlike softApConfig, the failure message here carries an empty text and
                    // keeps only the errCode -7 result as data.
                    onBBC(MsgType.SoftApConfigResult, new YkMessage(-1, "", result), null);
                    isApConfig = false;
                    return;
                }
                String did = didResultBaseR.getData().getDid();
                softApConfig.setDid(did);
                Log.e(TAG, "获得DID：" + did);
                softApConfig.setSsid(ssid);
                softApConfig.setPsw(psw);
                Log.e(TAG, "连接热点");
                // isClearWifi is passed to WifiSupport.isExsits here and in the tick branches,
                // while softApConfig always passes false.
                WifiConfiguration exsits = WifiSupport.isExsits(YKK, activity, isClearWifi);
                if (exsits == null) {
                    Log.e(TAG, "连接热点    1");
                    WifiConfiguration wifiConfig = WifiSupport.createWifiConfig(YKK, "", WifiSupport.WifiCipherType.WIFICIPHER_NOPASS);
                    Log.e(TAG, "连接热点    2");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        easyWifi.connectWifi2(wifiConfig, "");
                    } else {
                        WifiSupport.addNetWork(wifiConfig, activity);
                    }
                } else {
                    Log.e(TAG, "连接热点    3");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        easyWifi.connectWifi2(exsits, "");
                    } else {
                        WifiSupport.addNetWork(exsits, activity);
                    }
                }

            }
        }).start();


    }


    /**
     * 结束热点配网
     */
    public void stopSoftApConfig() {
        // Stops the timer and resets the flow state; it sends no message and leaves nettyTcpClient
        // as it is.
        if (apCountDownTimer != null) {
            apCountDownTimer.cancel();
        }
        isApConfig = false;
        softApConfig.clear();
    }


    /**
     * 重置设备
     *
     * @param mac Mac
     * @param did DID
     */
    public void apReset(String mac, String did) {
        // Empty MAC and empty DID are reported as separate message types. The device is dropped
        // from WANManager's cache before the reset command, but its database row stays until
        // deleteDevice is called.
        if (TextUtils.isEmpty(mac)) {
            onBBC(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().delDevice(mac);
        }
        new Driver(mac, did).reset();
    }

    /**
     * Filled by onBBC when a device registers during a soft-AP or hotspot flow, and cleared by the
     * smart-config and soft-AP timeouts.
     */
    public String getConfigDid() {
        return configDid;
    }

    private String configMac = "";//配网设备的mac
    private String configDid = "";//配网设备的did

    /**
     * Sets MAC and DID together, so the pair always comes from the same configuration event.
     */
    public void setConfigMac(String mac, String did) {
        configMac = mac;
        configDid = did;
    }

    public String getConfigMac() {
        return configMac;
    }


    /**
     * Reads from the database through DBUtils, not from WANManager's live cache.
     */
    public YkDevice getYkDevice(String mac) {
        return DBUtils.getYkDevice(mac);
    }

    /**
     * SDK基本功能，检查设备版本
     *
     * @param did DID
     */
    public void checkDeviceVersion(String did) {
        // Same guard as the other Driver commands: an empty DID is reported as EmptyDid and no
        // Driver is built.
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).checkVersion();
    }

    /**
     * SDK基本功能，更新设备
     *
     * @param did DID
     */
    public void updateDevice(String did) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).update();
    }

    public void updateVoice(String did) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).updateVoice();
    }

    public void lightOn(String did) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).light(true);
    }

    public void lightOff(String did) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).light(false);
    }

    public void test(String did) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).lightTest();
    }

    /**
     * deviceInfo, the microphone switches, setKeepAlive and setVoice pass the DID to Driver
     * without the empty check the other commands make.
     */
    public void deviceInfo(String did) {
        new Driver(did).deviceInfo();
    }

    public void enableMic(String did) {
        new Driver(did).enableMic();
    }

    public void disableMic(String did) {
        new Driver(did).disableMic();
    }

    public void setKeepAlive(String did, String value) {
        new Driver(did).setKeepAlive(value);
    }

    public void setVoice(String did, String value) {
        new Driver(did).setVoice(value);
    }


    /**
     * 获取设备列表
     */
    public List<YkDevice> getDeviceList() {
        // Returns a new empty list before init completes or while WANManager is absent, and
        // WANManager's device list after that.
        if (!isInit) {
            return new ArrayList<YkDevice>();
        }
        if (WANManager.instanceWANManager() == null) {
            return new ArrayList<YkDevice>();
        }

        return WANManager.instanceWANManager().getWanDevices();
    }

    /**
     * Of the three guards only the not-initialized case sends a message; the two connection cases
     * just log and return.
     */
    public void loadDevices(List<YkDevice> list) {
        if (!isInit) {
            Logger.e("SDK未初始化");
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (WANManager.instanceWANManager() == null) {
            Logger.e("远程链接未建立");
            return;
        }
        if (!WANManager.instanceWANManager().isConnect()) {
            Logger.e("远程链接未连接");
            return;
        }
        WANManager.instanceWANManager().queryStatus(list);
    }

    /**
     * False while no WANManager exists, otherwise its current connection state.
     */
    public boolean isConnectedToYkCloud() {
        if (WANManager.instanceWANManager() == null) {
            return false;
        }
        return WANManager.instanceWANManager().isConnect();
    }

    public String getParamDid() {
        return paramDid;
    }

    /**
     * Matches by MAC and checks the stored name for "1013", "1014" or "DS16A", so a device named
     * "YK-1013" returns true; an unknown MAC or an empty name returns false.
     */
    public boolean isNeedDownloadDevice(String mac) {
        YkDevice ykDevice = LitePal.where("mac = ?", mac).findFirst(YkDevice.class);
        if (ykDevice != null && !TextUtils.isEmpty(ykDevice.getName())) {
            return ykDevice.getName().contains("1013") || ykDevice.getName().contains("1014") || ykDevice.getName().contains("DS16A");
        }
        return false;
    }


    /**
     * Same guards and cache removal as apReset, but sends Driver's init command instead of reset.
     */
    public void resetApple(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            onBBC(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().delDevice(mac);
        }
        new Driver(mac, did).init();
    }

    /**
     * Drops the device from WANManager and deletes its rows by MAC; remote controls linked to that
     * MAC remain until deleteRemoteByMac is called.
     */
    public void deleteDevice(String mac) {
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().delDevice(mac);
        }
        LitePal.deleteAll(YkDevice.class, "mac =?", mac);
    }

    /**
     * Sends the delete code of a treaty with an empty rid and code "aa" to the device; when no
     * WANManager exists nothing is sent and no message is raised.
     */
    public void deleteAllDevice(String did) {
        if (WANManager.instanceWANManager() != null) {
            BigAppleTreaty treaty = new BigAppleTreaty();
            treaty.setRid("");
            treaty.setCode("aa");
            WANManager.instanceWANManager().publishDown(did, treaty.getDelCode());
        }
    }

    /**
     * deleteDeviceCode and deleteDeviceRc build the same delete code from the rid with code "01";
     * neither null-checks WANManager, so both need it to exist.
     */
    public void deleteDeviceCode(String did, String rid) {
        BigAppleTreaty treaty = new BigAppleTreaty();
        treaty.setRid(rid);
        treaty.setCode("01");
        WANManager.instanceWANManager().publishDown(did, treaty.getDelCode());
    }

    public void deleteDeviceRc(String did, String rid) {
        BigAppleTreaty treaty = new BigAppleTreaty();
        treaty.setRid(rid);
        treaty.setCode("01");
        WANManager.instanceWANManager().publishDown(did, treaty.getDelCode());
    }

    /**
     * Sends the treaty's download code for the rid, with the remote type passed as text.
     */
    public void downloadCodeToDevice(String did, String rid, int type) {
        BigAppleTreaty treaty = new BigAppleTreaty();
        treaty.setRid(rid);
        treaty.setType("" + type);
        WANManager.instanceWANManager().publishDown(did, treaty.getDownloadCode());
    }

    /**
     * Same as downloadCodeToDevice but also sets codelib_type "03" before building the code.
     */
    public void downloadRFCodeToDevice(String did, String rid, int type) {
        BigAppleTreaty treaty = new BigAppleTreaty();
        treaty.setRid(rid);
        treaty.setCodelib_type("03");
        treaty.setType("" + type);
        WANManager.instanceWANManager().publishDown(did, treaty.getDownloadCode());
    }

    public void deviceCtrlList(String did, String mac, int type) {
        // The message is "53" followed by the HardRcStatus JSON for the MAC and type.
        String json = new Gson().toJson(new HardRcStatus(mac, type));
        WANManager.instanceWANManager().publishDown(did, "53" + json);
    }

    public void publishDown(String did, String msg) {
        WANManager.instanceWANManager().publishDown(did, msg);
    }

    /**
     * Forwards to WANManager with the type as text; does nothing when WANManager is absent.
     */
    public void queryMpeStatus(String did, String mac, String rid, int type) {
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().mpeStatusQuery(did, mac, rid, String.valueOf(type));
        }
    }

    public void setReceiveMode(String did, ReceiveModeResult.ResultBean bean) {
        ReceiveMode mode = new ReceiveMode(bean.getData(), bean.getCode());
        // Publishes "61" plus the mode JSON straight to the topic "down/" plus DID, not through
        // publishDown.
        WANManager.instanceWANManager().publishMessage("down/" + did, "61" + new Gson().toJson(mode));
        String mac = WANManager.instanceWANManager().getMac(did);
        if (!TextUtils.isEmpty(mac)) {
            // The chosen code is cached in Hawk under "S_RECEIVE_MODE" plus the upper-cased MAC,
            // so MAC "a1b2" gives key "S_RECEIVE_MODEA1B2"; nothing is cached when WANManager
            // knows no MAC for the DID.
            Hawk.put("S_RECEIVE_MODE" + mac.toUpperCase(), bean.getCode());
        }
    }

    /**
     * Sends "58" followed by the WhereBean JSON.
     */
    public void setRoomMsg(String did, WhereBean bean) {
        WANManager.instanceWANManager().publishDown(did, "58" + new Gson().toJson(bean));
    }

    /**
     * 绑定床设备：先切换接收模式，稍后下发绑定指令
     *
     * @param mac  MAC
     * @param did  DID
     * @param type 类型(45或46)
     */
    public void bindBedDevice(String mac, final String did, int type) {
        // Type 45 appends "002D" and 46 appends "002E", the two types as four hex digits; any
        // other type appends nothing and the message ends after the fixed filler.
        final String msg = PRO_ + BED_ + mac + "AAAAAAAAAAAA3000" + (type == 45 ? "002D" : type == 46 ? "002E" : "");
        Logger.e(msg);
        // The receive mode is switched to PRO_ with code "03" first, so the device is in that mode
        // when the bind message arrives.
        ReceiveMode mode = new ReceiveMode(PRO_, "03");
        WANManager.instanceWANManager().publishMessage("down/" + did, "61" + new Gson().toJson(mode));
        // Used only as a 600 ms delay; onFinish sends "10" plus the YKTools type 5 encoding.
        // CountDownTimer needs a thread with a Looper, so this method must be called on one.
        new CountDownTimer(600, 300) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                WANManager.instanceWANManager().publishDown(did, "10" + new YKTools().encode(5, msg));
            }
        }.start();
    }

    /**
     * 获取遥控器列表简化数据
     */
    public List<RemoteCtrl> getRcList() {
        // Returns the rows without their commands; getRcDataByUUID attaches them.
        List<RemoteCtrl> list = LitePal.findAll(RemoteCtrl.class);
        return list;
    }


    /**
     * 根据mac获取遥控器列表简化数据
     */
    public List<RemoteCtrl> getRcList(String mac) {
        List<RemoteCtrl> list = LitePal.where("mac = ?", mac).find(RemoteCtrl.class);
        return list;
    }

    //获取遥控器列表详细数据

    public List<RemoteCtrl> getRcDetailList() {
        // Issues one extra query per remote to load its commands, so the cost grows with the
        // number of stored remotes.
        List<RemoteCtrl> result = new ArrayList<>();

        List<RemoteCtrl> list = getRcList();

        if (list != null && list.size() > 0) {
            for (RemoteCtrl remoteCtrl : list) {
                result.add(getRcDataByUUID(remoteCtrl.getUuid()));
            }
        }
        return result;
    }

    /**
     * 根据UUID获取遥控器详细数据
     *
     * @param uuid UUID
     */
    public RemoteCtrl getRcDataByUUID(String uuid) {
        // Commands are loaded by UUID in descending stand_key order, and air conditioner remotes
        // (be_rc_type 7) also build their air command data; returns null when no row has the UUID.
        RemoteCtrl remoteCtrl = LitePal.where("uuid = ?", uuid).findFirst(RemoteCtrl.class);

        if (remoteCtrl != null) {
            List<RcCmd> rcCmdList = LitePal.where("uuid = ?", uuid).order("stand_key desc").find(RcCmd.class);
            remoteCtrl.setRcCmd(rcCmdList);
            if (remoteCtrl.getBe_rc_type() == 7) {
                remoteCtrl.initAirCmd();
            }

        }
        return remoteCtrl;
    }

    /**
     * An empty table returns false without further queries; otherwise the id is tried first as a
     * rid and then as a studyId.
     */
    public boolean hasRidRc(String id) {
        if (LitePal.count(RemoteCtrl.class) == 0) {
            return false;
        }
        if (LitePal.where("rid = ?", id).findFirst(RemoteCtrl.class) != null) {
            return true;
        }
        return LitePal.where("studyId = ?", id).findFirst(RemoteCtrl.class) != null;
    }

    /**
     * Starts the UI module's device picker by class name. FLAG_ACTIVITY_NEW_TASK is required
     * because the activity is started from the Application context.
     */
    public void createCtrl(boolean isRf) {
        if (!isInit) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("isRf", isRf);
        intent.setClassName(app, "com.dorlavex.yaokanui.SelectDeviceActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Opens the UI module's remote screen for the given UUID, started from the Application context
     * like createCtrl.
     */
    public void toUiSdkRcDetail(String uuid) {
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        intent.setClassName(app, "com.dorlavex.yaokanui.RcActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * 存储遥控器到数据库
     *
     * @param remoteCtrl 遥控器实体
     */
    public RemoteCtrl saveRc(RemoteCtrl remoteCtrl) {
        // Each call assigns a new 32-character UUID without dashes, replacing any earlier one, so
        // the same remote saved twice gets a new identity each time.
        remoteCtrl.setUuid(UUID.randomUUID().toString().replaceAll("-", ""));
        if (remoteCtrl.getRcCmd() != null && remoteCtrl.getRcCmd().size() > 0) {
            // The guard checks getRcCmd but the loop saves getRcCmdAll, each command tagged with
            // the new UUID before its save.
            for (RcCmd rcCmd : remoteCtrl.getRcCmdAll()) {
                rcCmd.setUuid(remoteCtrl.getUuid());
                rcCmd.save();
            }
        }
        if (!TextUtils.isEmpty(remoteCtrl.getAir_status_index())) {
            // The air status index is kept in the "ykk" SharedPreferences under the UUID; commit
            // writes it synchronously.
            instance().getApp().getSharedPreferences("ykk", Context.MODE_PRIVATE).edit().putString(remoteCtrl.getUuid(), remoteCtrl.getAir_status_index()).commit();
        }
        remoteCtrl.save();
        return remoteCtrl;
    }

    /**
     * Returns rc at once, before the upload finishes; the MAC, studyId and UUID are set later on
     * the worker thread, and the outcome arrives as RfUploadSuccess or RfUploadFail.
     */
    public RemoteCtrl uploadRfAndSave(final String mac, final RemoteCtrl rc) {

        if (!isInit) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rf_body = "{}";
                String app_key = "";
                // The body sent is the Base64 of "{}"; Base64.DEFAULT appends a line break, which
                // is removed.
                rf_body = Base64.encodeToString(rf_body.getBytes(), Base64.DEFAULT).replaceAll("\n", "");

                BaseR<StudyResult> uploadLearnRemoteBaseR = imp.uploadLearnRemote(mac, rc, rf_body, app_key);
                if (uploadLearnRemoteBaseR != null && uploadLearnRemoteBaseR.getData() != null) {

                    rc.setMac(mac);
                    rc.setStudyId(uploadLearnRemoteBaseR.getData().getId());

                    saveRc(rc);

                    onBBC(MsgType.RfUploadSuccess, new YkMessage(0, "", rc), null);


                } else {
                    onBBC(MsgType.RfUploadFail, new YkMessage(0, uploadLearnRemoteBaseR != null ? uploadLearnRemoteBaseR.getMessage() : ""), null);
                }
            }
        }).start();

        return rc;
    }


    /**
     * 更新遥控器到数据库
     *
     * @param remoteCtrl 遥控器实体
     */
    public void updateRc(RemoteCtrl remoteCtrl) {
        // Updates the row matching the remote's database id; a remote never saved through saveRc
        // has no row to update.
        remoteCtrl.update(remoteCtrl.getId());
    }

    /**
     * 从数据库中删除遥控器内容
     *
     * @param rid RID
     */
    @Deprecated
    private void deleteRc(final String rid) {
        // Deletes by rid from three tables, unlike deleteRcByUUID, which deletes by UUID from two.
        LitePal.deleteAll(RemoteCtrl.class, "rid =?", rid);
        LitePal.deleteAll(RcCmd.class, "rid =?", rid);
        LitePal.deleteAll(KeyStatus.class, "rid =?", rid);
    }

    /**
     * 从数据库中删除所有遥控器内容
     */
    public void deleteAllRcDevice() {
        // Clears only the remote and command tables.
        LitePal.deleteAll(RemoteCtrl.class);
        LitePal.deleteAll(RcCmd.class);

    }


    /**
     * 从数据库中删除遥控器内容
     *
     * @param uuid UUID
     */
    public void deleteRcByUUID(String uuid) {
        LitePal.deleteAll(RemoteCtrl.class, "uuid =?", uuid);
        LitePal.deleteAll(RcCmd.class, "uuid =?", uuid);
    }

    /**
     * Deletes each remote linked to the MAC by UUID together with its commands.
     */
    public void deleteRemoteByMac(String mac) {
        List<RemoteCtrl> remoteCtrls = LitePal.where("mac = ?", mac).find(RemoteCtrl.class);
        if (remoteCtrls != null && remoteCtrls.size() > 0) {
            for (RemoteCtrl remoteCtrl : remoteCtrls) {
                LitePal.deleteAll(RemoteCtrl.class, "uuid = ?", remoteCtrl.getUuid());
                LitePal.deleteAll(RcCmd.class, "uuid = ?", remoteCtrl.getUuid());
            }
        }


    }

    /**
     * @param did DID
     * @param rc  遥控器
     * @param key 按键
     */
    public void studyRf(String did, RemoteCtrl rc, String key) {
        // The remote and key are stored on WANManager before the study request is sent; the RF
        // body then goes to Driver's rfStudyV2.
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().setRemoteCtrl(rc);
            WANManager.instanceWANManager().setKey(key);
        }

        new Driver(did).rfStudyV2(rc.getRf_body());
    }

    /**
     * @param did DID
     * @param rc  遥控器
     */
    public void stopStudyRf(String did, RemoteCtrl rc) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        // Stopping RF study sends the remote's bid, not its rid.
        new Driver(did).rfStop(rc.getBid());
    }


    /**
     * @param did DID
     * @param rc  遥控器
     * @param key 按键
     */
    public void study(String did, RemoteCtrl rc, String key) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().setRemoteCtrl(rc);
            WANManager.instanceWANManager().setKey(key);
        }

        // The study code is built from rid, remote type as text and key. The publish is not
        // null-checked, so it needs WANManager to exist even though the setup above allows it to
        // be missing.
        BigAppleStudy bigAppleStudy = new BigAppleStudy(rc.getRid(), rc.getBe_rc_type() + "", key);
        String code = bigAppleStudy.getStudyCode();
        WANManager.instanceWANManager().publishDown(did, code);
    }

    /**
     * @param did DID
     */
    public void stopStudy(String did) {
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(did).stopStudy();
    }


    /**
     * 发送红外控制指令
     *
     * @param did       设备DID
     * @param rid       遥控器RID
     * @param key       按钮类型
     * @param typeIndex 指令类型
     */
    private void sendCmd(String did, String rid, String key, int typeIndex) {
        // No isInit or empty checks; used by the six-argument sendCmd when a pk id is missing and
        // by both sendAirCmd methods after their own checks.
        Order order = new Order(rid, key, typeIndex);
        WANManager.instanceWANManager().sendOrder(did, order);
    }


    @Deprecated
    public void sendCmd(String did, String rid, String key, int typeIndex, String pkId) {
        if (!isInit) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            onBBC(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        Order order = new Order(rid, key, typeIndex, pkId);
        WANManager.instanceWANManager().sendOrder(did, order);
    }

    public void sendCmd(String did, String rid, String key, int typeIndex, String pkId, String pkid2) {
        if (!isInit) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            onBBC(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        // When either pk id is null the order goes out through the plain four-argument form.
        if (pkId == null || pkid2 == null) {
            sendCmd(did, rid, key, typeIndex);
            return;
        }
        Order order = new Order(rid, key, typeIndex, pkId, pkid2);
        WANManager.instanceWANManager().sendOrder(did, order);
    }

    public void sendAirCmd(String did, String rid, Swing swing, boolean isOn) {
        if (!isInit) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            onBBC(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        if (swing == null) {
            return;
        }
        // Air keys are six fields joined by "_" with "*" as wildcard; vertical swing uses the
        // fourth field and horizontal the fifth. Vertical on gives "*_*_*_u1_*_*" and horizontal
        // off "*_*_*_*_l0_*".
        String pkid1 = isOn ? "u1" : "u0";
        String pkid2 = isOn ? "l1" : "l0";
        String key = swing == Swing.Ver ? "*_*_*_" + pkid1 + "_*_*" : "*_*_*_*_" + pkid2 + "_*";
        sendCmd(did, rid, key, 7);
    }

    public void sendAirCmd(String did, String rid, AirOrder air) {
        if (!isInit) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            onBBC(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            onBBC(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        // Builds mode_speed_temp_ver_hor_p0 and sends it with type index 7. Mode "cold", speed
        // "2", temp "26", "verticalOn" and "horizontalOff" give "r_s2_26_u1_l0_p0"; an
        // unrecognised value leaves its field empty.
        String temp = TextUtils.isEmpty(air.getTemp()) ? "" : air.getTemp();
        String model = "";

        // A switch on a String requires getMode, getSpeed, getVer and getHor to be non-null.
        switch (air.getMode()) {
            case "cold":
                model = "r";
                break;
            case "hot":
                model = "h";
                break;
            case "auto":
                model = "a";
                break;
            case "dry":
                model = "d";
                break;
            case "wind":
                model = "w";
                break;
        }


        String speed = "";

        switch (air.getSpeed()) {
            case "0":
                speed = "s0";
                break;
            case "1":
                speed = "s1";
                break;
            case "2":
                speed = "s2";
                break;
            case "3":
                speed = "s3";
                break;
        }


        String ver = "";
        switch (air.getVer()) {
            case "verticalOn":
                ver = "u1";
                break;
            case "verticalOff":
                ver = "u0";
                break;
        }
        String hor = "";
        switch (air.getHor()) {
            case "horizontalOn":
                hor = "l1";
                break;
            case "horizontalOff":
                hor = "l0";
                break;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(model).append("_");

        builder.append(speed).append("_");
        builder.append(temp).append("_");
        builder.append(ver).append("_");
        builder.append(hor);
        builder.append("_p0");
        sendCmd(did, rid, builder.toString(), 7);
    }


    /**
     * RF remotes and remote types 1, 2, 6 and 7 need their codes downloaded to the device.
     */
    public boolean isNeedToDownload(RemoteCtrl rc) {
        return rc.isRf() || rc.getBe_rc_type() == 1 || rc.getBe_rc_type() == 2 || rc.getBe_rc_type() == 6 || rc.getBe_rc_type() == 7;
    }


    /**
     * These type numbers count as RF here; any other value is not RF.
     */
    public boolean isRfType(int type) {
        return type == 21 || type == 22 || type == 23 || type == 24 || type == 25 || type == 38 || type == 41 || type == 42;
    }


    /**
     * SDK基本功能，注销网络监听并停止服务
     *
     * @param application Application
     */
    public void onTerminate(Application application) {
        // Undoes startService: unregisters the receiver and this observer and stops WanService; a
        // null application does nothing.
        if (application != null) {
            NetStateChangeReceiver.unRegisterReceiver(application);
            NetStateChangeReceiver.unRegisterObserver(this);
            application.stopService(new Intent(application, WanService.class));
        }
    }

    /**
     * SDK基本功能，停止服务并退出进程
     *
     * @param application Application
     */
    public void onDestroy(Application application) {
        // System.exit ends the process with status 1, so nothing after this call runs.
        if (application != null) {
            application.stopService(new Intent(application, WanService.class));
            System.exit(1);
        }
    }


    /**
     * SDK基本功能，添加SDK监听
     *
     * @param sdkListener SDK监听
     */
    public void addSdkListener(YaokanSDKListener sdkListener) {
        // Duplicates are ignored. The copy-on-write list lets listeners be added or removed while
        // onBBC is iterating on another thread.
        if (sdkListener == null) return;
        if (sdkListenerList.contains(sdkListener)) return;
        sdkListenerList.add(sdkListener);
    }

    /**
     * SDK基本功能，移除SDK监听
     *
     * @param sdkListener SDK监听
     */
    public void removeSdkListener(YaokanSDKListener sdkListener) {
        if (sdkListener == null) return;
        sdkListenerList.remove(sdkListener);
    }

    /**
     * SDK基本功能，移除所有SDK监听
     */
    public void removeAllSdkListener() {
        sdkListenerList.clear();
    }

    /**
     * Quits the request thread and drops it, so onConfigResume can start a fresh one.
     */
    public void onConfigPause() {
        if (null != netThread) {
            netThread.submitQuit();
            netThread = null;
        } else {
            Log.e(TAG, "netThread should not be null!");
        }

    }

    /**
     * Any leftover thread is asked to quit, but a new one always replaces it.
     */
    public void onConfigResume() {
        if (null != netThread) {
            Log.e(TAG, "netThread should be null!");
            netThread.submitQuit();
        }
        netThread = new NetThread(app);
        netThread.start();
    }


    /**
     * Holds every registered listener; onBBC reads it on whatever thread sends a message.
     */
    public List<YaokanSDKListener> sdkListenerList = new CopyOnWriteArrayList<>();
    private NetThread netThread = null; //网络请求线程

    /**
     * SDK基本功能，派发SDK消息；配网期间的WiFiStatus消息用于推进配网流程
     *
     * @param type            消息类型
     * @param entity          消息实体
     * @param runOnlyListener 额外通知的监听
     */

    public void onBBC(MsgType type, YkMessage entity, YaokanSDKListener runOnlyListener) {
        if (entity != null) {
            Logger.e("onBBC " + type + entity.toString());
        } else {
            Logger.e("onBBC " + type);
        }

        // Messages go to listeners unless a soft-AP or hotspot flow is active and the type is
        // WiFiStatus. A WiFiStatus with both flags false reaches listeners, while the same message
        // during the hotspot flow is handled below and never seen by them. ConfigTake is always
        // dropped.
        if (!(isApConfig || isHotPoint) || type != MsgType.WiFiStatus) {
            if (type == MsgType.ConfigTake) return;

            if (sdkListenerList.size() > 0) {
                for (YaokanSDKListener listener : sdkListenerList) {
                    if (listener != null) {
                        listener.onReceiveMsg(type, entity);
                    }
                }
            }
            // DeviceOnline with a YkDevice is also stored in WANManager and subscribed through
            // subDid2, after the listeners have been told.
            if (type == MsgType.DeviceOnline && entity != null && entity.getData() != null && entity.getData() instanceof YkDevice) {
                if (WANManager.instanceWANManager() != null) {
                    YkDevice ykDevice = (YkDevice) entity.getData();
                    WANManager.instanceWANManager().putDevice(ykDevice.getDid(), ykDevice);
                    WANManager.instanceWANManager().subDid2(ykDevice.getDid(), ykDevice);

                }
            }
            // Every message with a non-zero code is written to the crash log as "Other", so
            // failures build up for getErrorLog and getLastErrorLog.
            if (entity != null && entity.getCode() != 0) {
                DBUtils.saveCrashLog("Other", entity.toString());
            }

            // runOnlyListener is called in addition to the list, so a listener that is registered
            // and also passed here receives the message twice.
            if (runOnlyListener != null) {
                runOnlyListener.onReceiveMsg(type, entity);
            }

            return;
        }


        // From here on entity must be non-null; WiFiStatus messages during a flow are expected to
        // carry one.
        int code = entity.getCode();
        switch (code) {
            // Code 3 before registration sends the phone back to the device hotspot named by
            // softApConfig's model.
            case 3:
                if (TextUtils.isEmpty(softApConfig.getPk())) {
                    WifiConfiguration exsits = WifiSupport.isExsits(softApConfig.getModel(), app);
                    if (exsits == null) {
                        WifiConfiguration wifiConfig = WifiSupport.createWifiConfig(softApConfig.getModel(), "", WifiSupport.WifiCipherType.WIFICIPHER_NOPASS);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            easyWifi.connectWifi2(wifiConfig, "");
                        } else {
                            WifiSupport.addNetWork(wifiConfig, app);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            easyWifi.connectWifi2(exsits, "");
                        } else {
                            WifiSupport.addNetWork(exsits, app);
                        }
                    }
                }

                break;
            case 2:
                // Code 2 acts only when the message text contains "mac"; the text is parsed as an
                // ApReturn JSON.
                if (!entity.getMsg().contains("mac")) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later the EasyWifi network callback is dropped before the phone
                    // leaves the hotspot.
                    easyWifi.unregisterNetworkCallback();
                }

                String msg = entity.getMsg();


                ApReturn mapRe = new Gson().fromJson(msg, ApReturn.class);
                // SendToDevice goes through onBBC again; since its type is not WiFiStatus it
                // reaches the listeners.
                onBBC(MsgType.SendToDevice, new YkMessage(), null);
                Log.e(TAG, "获得注册信息");
                if (mapRe == null || TextUtils.isEmpty(mapRe.getMac())) {
                    return;
                }

                // Setting pk switches the soft-AP timer ticks from opening TCP connections to
                // rejoining the router and querying status.
                softApConfig.setPk(mapRe.getPk());
                softApConfig.setD_type(mapRe.getD_type());
                //注册，前往配网
                if (nettyTcpClient != null) {
                    nettyTcpClient.disconnect();
                    Log.e(TAG, "断开TCP");
                }

                final YkDevice ykDevice = new YkDevice();
                ykDevice.setModel(mapRe.getD_type());
                ykDevice.setMac(mapRe.getMac());
                ykDevice.setDid(softApConfig.getDid());

                YkDevice ykDevice1 = new YkDevice();
                ykDevice1.setDid(softApConfig.getDid());
                ykDevice1.setMac(mapRe.getMac());
                // The name is set twice, so the stored name ends up as the device's d_type.
                ykDevice1.setName("YKK");
                ykDevice1.setName(mapRe.getD_type());


                // Upserts by MAC; when the table was empty this also starts WanService.
                instance().inputYkDeviceToDB(ykDevice1);


                //订阅
                if (WANManager.instanceWANManager() != null) {
                    Log.e(TAG, "订阅");
                    WANManager.instanceWANManager().putDevice(softApConfig.getDid(), ykDevice1);

                }
                // The MAC and DID become readable through getConfigMac and getConfigDid from this
                // point.
                setConfigMac(mapRe.getMac(), softApConfig.getDid());
                Log.e(TAG, "连接WI-FI");
                // Only versions before Q rejoin the router here; on Q and later the timer ticks do
                // it through EasyWifi once pk is set.
                WifiConfiguration exsits = WifiSupport.isExsits(softApConfig.getSsid(), app);
                if (exsits == null) {
                    WifiConfiguration wifiConfig = WifiSupport.createWifiConfig(softApConfig.getSsid(), softApConfig.getPsw(), WifiSupport.WifiCipherType.WIFICIPHER_WPA);

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        WifiSupport.addNetWork(wifiConfig, app);
                    }
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        WifiSupport.addNetWork(exsits, app);
                    }
                }


                break;
            // Code 88 completes the hotspot flow: the device is stored offline with the hotspot
            // DID, WANManager subscribes to it, the config MAC is set and finishHotPointConfig
            // stops the listener and timer.
            case 88:
                ApReturn mapReh = new Gson().fromJson(entity.getMsg(), ApReturn.class);


                hotPoint.setPk(mapReh.getPk());
                hotPoint.setD_type(mapReh.getD_type());

                YkDevice ykDevice2 = new YkDevice();
                ykDevice2.setDid(hotPoint.getDid());
                ykDevice2.setMac(mapReh.getMac());
                ykDevice2.setName("YKK");
                ykDevice2.setName(mapReh.getD_type());
                ykDevice2.setOnline(false);
                instance().inputYkDeviceToDB(ykDevice2);
                if (WANManager.instanceWANManager() != null) {

                    WANManager.instanceWANManager().subDid(hotPoint.getDid(), ykDevice2);
                    Log.e(TAG, "订阅");
                }
                setConfigMac(mapReh.getMac(), hotPoint.getDid());
                finishHotPointConfig();
                break;
            // Code 0 is acted on only in the soft-AP flow, and only when softApConfig holds data.
            case 0:
                if (!isApConfig) {
                    return;
                }
                long waTime = System.currentTimeMillis();
                if (entity.getCode() == 0 && entity.getData() != null) {
                    // Events within 1000 ms of the last one are ignored, and lastWfiTime moves on
                    // every event with data. With the last event long past, an event at 0 ms is
                    // handled, one at 600 ms is ignored, and one at 1700 ms is handled again.
                    if (waTime - lastWfiTime > 1000) {
                        if (!TextUtils.isEmpty(((WifiBean) entity.getData()).getWifiName())) {
                            if (softApConfig.isEmpty()) return;
                            // After a 2 s delay on a Timer thread, a new TCP client is opened on
                            // the activity's UI thread, provided the activity is still alive.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (softApConfig.getActivity() == null || softApConfig.getActivity().isFinishing()) {
                                        return;
                                    }

                                    softApConfig.getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            nettyTcpClient = new NettyTcpClient(softApConfig);
                                            nettyTcpClient.connect();
                                        }
                                    });
                                }
                            }, 2000);
                        }
                    }
                    lastWfiTime = waTime;
                }

                break;
        }


    }


    /**
     * 从数据库导出设备列表
     *
     * @return 设备列表
     */
    public List<YkDevice> exportDeviceListFromDB() {

        // Reads the whole device table with no filtering.
        List<YkDevice> ykDeviceList = LitePal.findAll(YkDevice.class);
        return ykDeviceList;
    }

    /**
     * 从数据库导出设备列表的JSON字符串
     *
     * @return 设备列表JSON，无设备时为空串
     */
    public String exportDeviceListStringFromDB() {

        // Each device is reduced to DID, MAC, name and RF fields. An empty or missing table gives
        // an empty string, not "[]".
        List<YkDevice> ykDeviceList = exportDeviceListFromDB();
        String result = "";

        if (ykDeviceList != null && ykDeviceList.size() > 0) {
            List<JsonDevice> jsonDeviceList = new ArrayList<>();

            for (YkDevice ykDevice : ykDeviceList) {
                jsonDeviceList.add(new JsonDevice(ykDevice.getDid(), ykDevice.getMac(), ykDevice.getName(), ykDevice.getRf()));
            }

            result = new Gson().toJson(jsonDeviceList);

        }

        return result;
    }

    /**
     * @param ykDevice 设备
     */
    public boolean inputYkDeviceToDB(YkDevice ykDevice) {

        // A device without both DID and MAC is rejected with false and nothing is stored.
        if (ykDevice == null || TextUtils.isEmpty(ykDevice.getDid()) || TextUtils.isEmpty(ykDevice.getMac())) {

            return false;
        }

        // The first stored device starts WanService and the network observer, covering the case
        // where init found no devices.
        if (LitePal.count(YkDevice.class) == 0) {
            startService();
        }

        // Rows are matched by MAC, so a device that gets a new DID updates its existing row
        // instead of adding another.
        YkDevice ykDeviceFromDB = LitePal.where("mac = ?", ykDevice.getMac()).findFirst(YkDevice.class);

        if (ykDeviceFromDB == null) {

            return ykDevice.save();
        }


        // Only version, model, DID, name and the LAN flag are copied onto the stored row; other
        // fields keep their saved values.
        ykDeviceFromDB.setVersion(ykDevice.getVersion());
        ykDeviceFromDB.setModel(ykDevice.getModel());
        ykDeviceFromDB.setDid(ykDevice.getDid());
        ykDeviceFromDB.setName(ykDevice.getName());
        ykDeviceFromDB.setLan(ykDevice.isLan());

        // True when the update touched at least one row.
        return ykDeviceFromDB.update(ykDeviceFromDB.getId()) > 0;
    }

    /**
     * @param str Str
     */
    public void inputYkDevicesToDB(String str) {
        // Parses a JSON array of devices and passes it to the list form.
        inputYkDevicesToDB((List<YkDevice>) JsonUtil.parseObjecta(str, new TypeToken<List<YkDevice>>() {
        }.getType()));
    }

    /**
     * @param list List
     */
    public void inputYkDevicesToDB(List<YkDevice> list) {
        // Every device is stored first, then WANManager is asked for the status of the whole list;
        // null or empty input does nothing.
        if (list != null && list.size() > 0) {

            for (YkDevice ykDevice : list) {
                inputYkDeviceToDB(ykDevice);
            }
            if (WANManager.instanceWANManager() != null) {
                WANManager.instanceWANManager().queryStatus(list);
            }

        }

    }


    /**
     * 判断设备是否在线
     *
     * @param did DID
     */
    public boolean isDeviceOnline(String did) {

        // The argument is first resolved through getDid, so an unknown or empty id returns false.
        String did1 = getDid(did);
        if (TextUtils.isEmpty(did1) || WANManager.instanceWANManager() == null)
            return false;
        return WANManager.instanceWANManager().isOnline(did1);
    }


    /**
     * 获取设备DID
     *
     * @param did DID
     */
    public String getDid(String did) {
        // Resolves the argument through WANManager, and returns an empty string for empty input or
        // when no WANManager exists.
        if (TextUtils.isEmpty(did) || WANManager.instanceWANManager() == null)
            return "";
        return WANManager.instanceWANManager().getDid(did);

    }


    /**
     * Cloud client created by init; every request below and each configuration flow's DID fetch go
     * through it.
     */
    public YkanIRInterfaceImpl imp;

    /**
     * 获取地区
     *
     * @param id id
     */
    public void getArea(final int id) {
        // Id 0 returns provinces and any other id that area's cities, reported as Province or
        // City; failures follow the same chain as init.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                BaseR<AreaResult> areaResultBaseR = imp.getAreas(id);
                if (areaResultBaseR != null && areaResultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(areaResultBaseR.getErrorCode(), areaResultBaseR.getMessage());
                    List<Area> actressList = new ArrayList<Area>();


                    // The response array is copied into a list so listeners receive a List rather
                    // than an array.
                    Area[] actArray = areaResultBaseR.getData().getResult();

                    for (Area act : actArray) {
                        actressList.add(act);
                    }
                    entity.setData(actressList);
                    onBBC(id == 0 ? MsgType.Province : MsgType.City, entity, null);
                } else if (areaResultBaseR != null && areaResultBaseR.getErrorCode() != 0) {
                    onBBC(id == 0 ? MsgType.Province : MsgType.City, new YkMessage(areaResultBaseR.getErrorCode(), areaResultBaseR.getMessage()), null);
                } else if (areaResultBaseR != null && areaResultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(areaResultBaseR.getErrorCode(), areaResultBaseR.getMessage()), null);
                }
            }
        }).start();


    }


    /**
     * 获取运营商
     *
     * @param id id
     */
    public void getProvidersByAreaId(final int id) {
        // The area id is sent as text, and the operators come back as a list in a Provider
        // message.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<OperatorResult> operatorResultBaseR = imp.getProvidersByAreaId(id + "");
                if (operatorResultBaseR != null && operatorResultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(operatorResultBaseR.getErrorCode(), operatorResultBaseR.getMessage());
                    List<Operators> actressList = new ArrayList<Operators>();


                    Operators[] actArray = operatorResultBaseR.getData().getResult();

                    for (Operators act : actArray) {
                        actressList.add(act);
                    }
                    entity.setData(actressList);
                    onBBC(MsgType.Provider, entity, null);
                } else if (operatorResultBaseR != null && operatorResultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.Provider, new YkMessage(operatorResultBaseR.getErrorCode(), operatorResultBaseR.getMessage()), null);
                } else if (operatorResultBaseR != null && operatorResultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(operatorResultBaseR.getErrorCode(), operatorResultBaseR.getMessage()), null);
                }
            }
        }).start();
    }


    /**
     * Empties the crash log table that onBBC fills with every non-zero code.
     */
    public void clearCrashLog() {
        LitePal.deleteAll(CrashLog.class);
    }


    /**
     * Returns the newest entry as JSON, or an empty string when the table is empty.
     */
    public String getLastErrorLog() {
        if (LitePal.count(CrashLog.class) > 0) {
            return new Gson().toJson(LitePal.findLast(CrashLog.class));
        }
        return "";
    }

    /**
     * Serializes the whole table; an empty table gives "[]" rather than an empty string.
     */
    public String getErrorLog() {
        List<CrashLog> crashLogs = LitePal.findAll(CrashLog.class);
        return new Gson().toJson(crashLogs);
    }


    /**
     * 获取设备品牌
     */
    public void getBrandsByType(final int tid) {
        // Brands for the device type are sent in a Brands message with the response data as is.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<BrandResult> brandResultBaseR = imp.getBrandsByType(tid);
                if (brandResultBaseR != null && brandResultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(brandResultBaseR.getErrorCode(), brandResultBaseR.getMessage());
                    entity.setData(brandResultBaseR.getData());
                    onBBC(MsgType.Brands, entity, null);

                } else if (brandResultBaseR != null && brandResultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.Brands, new YkMessage(brandResultBaseR.getErrorCode(), brandResultBaseR.getMessage()), null);
                } else if (brandResultBaseR != null && brandResultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(brandResultBaseR.getErrorCode(), brandResultBaseR.getMessage()), null);
                }
            }
        }).start();
    }

    /**
     * 获取匹配结果
     *
     * @param tid 设备类型
     * @param bid 品牌
     */
    public void getMatchingResult(final int tid, final int bid) {
        // Sends matching candidates for type and brand as a list in a Matching message.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<MatchingResult> matchingResultBaseR = imp.getMatchingResult(tid, bid);
                if (matchingResultBaseR != null && matchingResultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(matchingResultBaseR.getErrorCode(), matchingResultBaseR.getMessage());
                    List<MatchingData> alistList = new ArrayList<MatchingData>();


                    MatchingData[] alistArray = matchingResultBaseR.getData().getResult();

                    for (MatchingData alist : alistArray) {
                        alistList.add(alist);
                    }
                    entity.setData(alistList);
                    onBBC(MsgType.Matching, entity, null);

                } else if (matchingResultBaseR != null && matchingResultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.Matching, new YkMessage(matchingResultBaseR.getErrorCode(), matchingResultBaseR.getMessage()), null);
                } else if (matchingResultBaseR != null && matchingResultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(matchingResultBaseR.getErrorCode(), matchingResultBaseR.getMessage()), null);
                }
            }
        }).start();


    }


    /**
     * Three-argument form of the request, reported as SecondMatching so listeners can tell it from
     * the first pass.
     */
    public void getMatchingResult(final int rid, final int bid, final int deviceId) {
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<MatchingResult> matchingResultBaseR = imp.getMatchingResult(rid, bid, deviceId);
                if (matchingResultBaseR != null && matchingResultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(matchingResultBaseR.getErrorCode(), matchingResultBaseR.getMessage());
                    List<MatchingData> alistList = new ArrayList<MatchingData>();


                    MatchingData[] alistArray = matchingResultBaseR.getData().getResult();

                    for (MatchingData alist : alistArray) {
                        alistList.add(alist);
                    }
                    entity.setData(alistList);
                    onBBC(MsgType.SecondMatching, entity, null);

                } else if (matchingResultBaseR != null && matchingResultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.SecondMatching, new YkMessage(matchingResultBaseR.getErrorCode(), matchingResultBaseR.getMessage()), null);
                } else if (matchingResultBaseR != null && matchingResultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(matchingResultBaseR.getErrorCode(), matchingResultBaseR.getMessage()), null);
                }
            }
        }).start();


    }


    /**
     * 获取RF匹配结果
     *
     * @param mac      MAC
     * @param tid      设备类型
     * @param bid      品牌
     * @param deviceId 设备ID
     */
    public void getRfMatchingResult(final String mac, final int tid, final int bid, final String deviceId) {

        // Fetches a matched RF remote for the MAC, type, brand and device id and reports it as
        // RemoteInfo.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<RemoteCtrl> dataBaseR = imp.getRemoteMatched(mac, tid, bid, deviceId);
                if (dataBaseR != null && dataBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(dataBaseR.getErrorCode(), dataBaseR.getMessage());
                    entity.setData(dataBaseR.getData());
                    onBBC(MsgType.RemoteInfo, entity, null);
                } else if (dataBaseR != null && dataBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.RemoteInfo, new YkMessage(dataBaseR.getErrorCode(), dataBaseR.getMessage()), null);
                } else if (dataBaseR != null && dataBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(dataBaseR.getErrorCode(), dataBaseR.getMessage()), null);
                }
            }
        }).start();

    }

    /**
     * Uses an empty device id.
     */
    public void getRfMatchingResult(final String mac, final int tid, final int bid) {
        getRfMatchingResult(mac, tid, bid, "");
    }

    /**
     * Reports under the same RemoteInfo type as getRfMatchingResult, so a listener waiting for one
     * cannot tell it from the other by type.
     */
    public void remoteInfo(final String rid, final int tid) {
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<RemoteCtrl> dataBaseR = imp.remoteInfo(rid, tid);
                if (dataBaseR != null && dataBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(dataBaseR.getErrorCode(), dataBaseR.getMessage());
                    entity.setData(dataBaseR.getData());
                    onBBC(MsgType.RemoteInfo, entity, null);
                } else if (dataBaseR != null && dataBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.RemoteInfo, new YkMessage(dataBaseR.getErrorCode(), dataBaseR.getMessage()), null);
                } else if (dataBaseR != null && dataBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(dataBaseR.getErrorCode(), dataBaseR.getMessage()), null);
                }
            }
        }).start();
    }


    /**
     * 获取RF遥控器型号列表
     */
    public void getGfskModels(final int tid, final int bid) {

        // RF model list for type and brand, sent in an RfModels message.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                BaseR<List<RfModels>> listBaseR = imp.getModels(tid, bid);
                if (listBaseR != null && listBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(listBaseR.getErrorCode(), listBaseR.getMessage());
                    entity.setData(listBaseR.getData());
                    onBBC(MsgType.RfModels, entity, null);
                } else if (listBaseR != null && listBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.RfModels, new YkMessage(listBaseR.getErrorCode(), listBaseR.getMessage()), null);
                } else if (listBaseR != null && listBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(listBaseR.getErrorCode(), listBaseR.getMessage()), null);
                }

            }
        }).start();


    }


    /**
     * Produces a MAC from the current MAC, type and wheels, sent as ProduceMacResult.
     */
    public void getProduceMac(final String curMac, final int tid, final int wheels) {

        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<GfskMacResult> macResultBaseR = imp.getProduceMac(curMac, tid, wheels);
                if (macResultBaseR != null && macResultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(macResultBaseR.getErrorCode(), macResultBaseR.getMessage());
                    entity.setData(macResultBaseR.getData());
                    onBBC(MsgType.ProduceMacResult, entity, null);
                } else if (macResultBaseR != null && macResultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.ProduceMacResult, new YkMessage(macResultBaseR.getErrorCode(), macResultBaseR.getMessage()), null);
                } else if (macResultBaseR != null && macResultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(macResultBaseR.getErrorCode(), macResultBaseR.getMessage()), null);
                }
            }
        }).start();

    }

    /**
     * Protocol brands come back as ReceiveModeResult entries, whose data and code setReceiveMode
     * later sends to the device.
     */
    public void getProtocolBrand() {
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<List<ReceiveModeResult.ResultBean>> listBaseR = imp.getProtocolBrand();
                if (listBaseR != null && listBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(listBaseR.getErrorCode(), listBaseR.getMessage());
                    entity.setData(listBaseR.getData());
                    onBBC(MsgType.ProtocolBrand, entity, null);
                } else if (listBaseR != null && listBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.ProtocolBrand, new YkMessage(listBaseR.getErrorCode(), listBaseR.getMessage()), null);
                } else if (listBaseR != null && listBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(listBaseR.getErrorCode(), listBaseR.getMessage()), null);
                }
            }
        }).start();
    }

    /**
     * 获取设备类型
     */
    public void getDeviceType() {

        // Device types are sent in a Types message with the response data as is.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<DeviceTypeResult> resultBaseR = imp.getDeviceType();

                if (resultBaseR != null && resultBaseR.getData() != null) {


                    YkMessage entity = new YkMessage(resultBaseR.getErrorCode(), resultBaseR.getMessage());
                    entity.setData(resultBaseR.getData());
                    onBBC(MsgType.Types, entity, null);
                } else if (resultBaseR != null && resultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.Types, new YkMessage(resultBaseR.getErrorCode(), resultBaseR.getMessage()), null);
                } else if (resultBaseR != null && resultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(resultBaseR.getErrorCode(), resultBaseR.getMessage()), null);
                }
            }
        }).start();


    }

    /**
     * 获取按键别名列表
     */
    public void aliceList(final int bid) {


        // All alias arrays from every map entry are merged into one list, so
        // {"a":["x","y"],"b":["z"]} gives three aliases. HashMap order is not fixed, so neither is
        // the list's.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<HashMap<String, KeyValue>> baseR = imp.getAliceList(bid);
                if (baseR != null && baseR.getData() != null) {
                    ArrayList<String> list = new ArrayList<>();
                    try {
                        HashMap<String, KeyValue> data = baseR.getData();
                        if (data != null && data.size() > 0) {
                            Set<Map.Entry<String, KeyValue>> mapList = data.entrySet();
                            ArrayList<Map.Entry<String, KeyValue>> mappingList = new ArrayList<>(mapList);
                            Iterator<Map.Entry<String, KeyValue>> iterator = mappingList.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, KeyValue> m = iterator.next();


                                KeyValue keyValue = m.getValue();
                                String[] strings = keyValue.getValue();

                                for (String alias : strings) {
                                    list.add(alias);
                                }


                            }
                        }
                    } catch (Exception e) {

                    }
                    YkMessage entity = new YkMessage(baseR.getErrorCode(), baseR.getMessage());
                    entity.setData(list);
                    onBBC(MsgType.AliceList, entity, null);
                } else if (baseR != null && baseR.getErrorCode() != 0) {
                    onBBC(MsgType.AliceList, new YkMessage(baseR.getErrorCode(), baseR.getMessage()), null);
                } else if (baseR != null && baseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(baseR.getErrorCode(), baseR.getMessage()), null);
                }
            }
        }).start();


    }

    /**
     * 获取按键别名列表
     */
    public void aliceListV2(final int bid, final String id) {


        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                // A successful response with no values sends no message, so a listener gets
                // neither AliceListV2 nor an error in that case.
                BaseR<AliasListResult> baseR = imp.aliasListV2(bid, id);
                if (baseR != null && baseR.getData() != null) {

                    AliasListResult resultBean = baseR.getData();
                    if (resultBean != null && resultBean.getValue() != null && resultBean.getValue().size() > 0) {
                        YkMessage entity = new YkMessage(baseR.getErrorCode(), baseR.getMessage());
                        entity.setData(resultBean.getValue());
                        onBBC(MsgType.AliceListV2, entity, null);
                    }
                } else if (baseR != null && baseR.getErrorCode() != 0) {
                    onBBC(MsgType.AliceListV2, new YkMessage(baseR.getErrorCode(), baseR.getMessage()), null);
                } else if (baseR != null && baseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(baseR.getErrorCode(), baseR.getMessage()), null);
                }
            }
        }).start();


    }

    /**
     * 获取位置列表
     */
    public void placeList() {

        // Sends the room list as PlaceList.
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                BaseR<List<Room>> placeBaseR = imp.getPlaceList();
                if (placeBaseR != null && placeBaseR.getData() != null) {

                    YkMessage entity = new YkMessage(placeBaseR.getErrorCode(), placeBaseR.getMessage());
                    entity.setData(placeBaseR.getData());
                    onBBC(MsgType.PlaceList, entity, null);
                } else if (placeBaseR != null && placeBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.PlaceList, new YkMessage(placeBaseR.getErrorCode(), placeBaseR.getMessage()), null);
                } else if (placeBaseR != null && placeBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(placeBaseR.getErrorCode(), placeBaseR.getMessage()), null);
                }

            }
        }).start();


    }


    /**
     * Per-id place list, sent as PlaceListV2.
     */
    public void placeListV2(final String id) {

        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<List<AliPList>> placeBaseR = imp.getPlaceList(id);
                if (placeBaseR != null && placeBaseR.getData() != null) {

                    YkMessage entity = new YkMessage(placeBaseR.getErrorCode(), placeBaseR.getMessage());
                    entity.setData(placeBaseR.getData());
                    onBBC(MsgType.PlaceListV2, entity, null);
                } else if (placeBaseR != null && placeBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.PlaceListV2, new YkMessage(placeBaseR.getErrorCode(), placeBaseR.getMessage()), null);
                } else if (placeBaseR != null && placeBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(placeBaseR.getErrorCode(), placeBaseR.getMessage()), null);
                }

            }
        }).start();


    }

    /**
     * Sends the DID, unit and time range to the cloud and reports the readings as AirPowerResult.
     */
    public void powerQuery(final String did, final String unit, final long timeBegin, final long timeEnd) {
        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<List<AirPowerResult>> powerBaseR = imp.powerQuery(did, unit, timeBegin, timeEnd);
                if (powerBaseR != null && powerBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(powerBaseR.getErrorCode(), powerBaseR.getMessage());
                    entity.setData(powerBaseR.getData());
                    onBBC(MsgType.AirPowerResult, entity, null);
                } else if (powerBaseR != null && powerBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.AirPowerResult, new YkMessage(powerBaseR.getErrorCode(), powerBaseR.getMessage()), null);
                } else if (powerBaseR != null && powerBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(powerBaseR.getErrorCode(), powerBaseR.getMessage()), null);
                }
            }
        }).start();
    }


    /**
     * Posts the order with type, brand, kind and device id and reports the result as
     * CreateGfskResult.
     */
    public void rfOsmV2(final String order, final int tid, final int bid, final int type, final String deviceId) {

        if (!isInit()) {
            onBBC(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<CreateGfskResult> resultBaseR = imp.rfOsmV2(order, tid, bid, type, deviceId);
                if (resultBaseR != null && resultBaseR.getData() != null) {
                    YkMessage entity = new YkMessage(resultBaseR.getErrorCode(), resultBaseR.getMessage());
                    entity.setData(resultBaseR.getData());
                    onBBC(MsgType.CreateGfskResult, entity, null);


                } else if (resultBaseR != null && resultBaseR.getErrorCode() != 0) {
                    onBBC(MsgType.CreateGfskResult, new YkMessage(resultBaseR.getErrorCode(), resultBaseR.getMessage()), null);
                } else if (resultBaseR != null && resultBaseR.getErrorCode() != -2) {
                    onBBC(MsgType.Other, new YkMessage(resultBaseR.getErrorCode(), resultBaseR.getMessage()), null);
                }
            }
        }).start();


    }


    /**
     * Only stored here and read through the field; nothing in this class acts on it.
     */
    public boolean isVibrate = true;


    public void setVibrate(boolean isVibrate) {
        this.isVibrate = isVibrate;
    }


    public boolean isInit() {
        return isInit;
    }


    /**
     * 通过UDP广播发送消息
     *
     * @param msg 消息内容
     */
    public void sendMessage(final String msg) {
        NioEventLoopGroup group = null;
        try {
            group = new NioEventLoopGroup();
            Bootstrap b = new Bootstrap();
            b.group(group)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .channel(NioDatagramChannel.class)
                    .handler(new CLientHandler());
            Channel channel = b.bind(9090).sync().channel();
            channel.writeAndFlush(new DatagramPacket(Unpooled.copiedBuffer(msg, CharsetUtil.UTF_8), new InetSocketAddress("192.168.43.255", 2525))).sync();
            // The close future is only fetched, not awaited; shutting the group down in finally
            // closes the channel.
            channel.closeFuture();

        } catch (Exception e) {
            // A failed bind, such as port 9090 already in use, is only logged, so the caller is
            // not told the broadcast was lost.
            Logger.e(TAG + "!!Exception!",
                    e.toString());
        } finally {
            if (group != null) {
                group.shutdownGracefully();
            }
        }

    }


    /**
     * Parameter-flow timer, created once in paramGetDid and restarted on later runs.
     */
    public CountDownTimer paramCount;


    /**
     * Shortcut that exports by the remote's UUID.
     */
    public String exportRcString(RemoteCtrl remoteCtrl) {

        return exportRcString(remoteCtrl.getUuid());
    }

    /**
     * Returns a one-element JSON array, or an empty string for an empty UUID or any error, such as
     * an unknown UUID leaving the remote null.
     */
    public String exportRcString(String uuid) {
        String result = "";
        if (TextUtils.isEmpty(uuid)) {
            Log.e(TAG, "uuid为空");
            return result;
        }
        try {
            RemoteCtrl remoteCtrl = getRcDataByUUID(uuid);
            JSONArray array = new JSONArray();

            JSONObject jo = new JSONObject();
            jo.put("name", remoteCtrl.getName());
            if (!TextUtils.isEmpty(remoteCtrl.getProvider())) {
                JSONObject providerJson = new JSONObject();
                Operators operators = new Gson().fromJson(remoteCtrl.getProvider(), Operators.class);
                providerJson.put("operatorId", operators.getId());
                providerJson.put("operatorName", operators.getName());
                providerJson.put("bid", operators.getBid());
                providerJson.put("v", operators.getV());
                providerJson.put("areaId", operators.getAreaId());
                jo.put("provider", providerJson);
            }
            jo.put("rid", remoteCtrl.getRid());
            jo.put("place", remoteCtrl.getPlace());
            jo.put("rmodel", remoteCtrl.getRmodel());
            jo.put("be_rmodel", remoteCtrl.getBe_rmodel());
            jo.put("be_rc_type", remoteCtrl.getBe_rc_type());
            jo.put("bid", remoteCtrl.getBid());
            jo.put("mac", remoteCtrl.getMac());
            jo.put("rf", remoteCtrl.getRf());
            jo.put("rf_body", remoteCtrl.getRf_body());
            // roomName is always written as the fixed "客厅", whatever place the remote has.
            jo.put("roomName", "客厅");
            jo.put("rc_command_type", remoteCtrl.getRc_command_type());
            // An empty studyId is exported as "0".
            jo.put("study_id", TextUtils.isEmpty(remoteCtrl.getStudyId()) ? "0" : remoteCtrl.getStudyId());

            if (remoteCtrl.getBe_rc_type() == 7) {
                if (!TextUtils.isEmpty(remoteCtrl.getAir_status_index())) {
                    jo.put("air_status_index", remoteCtrl.getAir_status_index());
                }
                if (!TextUtils.isEmpty(remoteCtrl.getAirCmdString())) {
                    // Air remotes export their command string parsed as a nested JSON object
                    // instead of the per-key map.
                    jo.putOpt("rc_command", new JSONObject(remoteCtrl.getAirCmdString()));
                }
            } else {
                if (remoteCtrl.getRcCmd() != null && remoteCtrl.getRcCmd().size() > 0) {
                    JSONObject jsonObjectCmd = new JSONObject();

                    for (RcCmd rcCmd : remoteCtrl.getRcCmdAll()) {

                        JSONObject jCmd = new JSONObject();
                        jCmd.put("name", rcCmd.getName());
                        jCmd.put("value", rcCmd.getValue());
                        jCmd.put("stand_key", rcCmd.getStand_key());
                        jCmd.put("order_no", rcCmd.getOrder_no());

                        // Commands are keyed by value, so two commands with the same value keep
                        // only the last one.
                        jsonObjectCmd.put(rcCmd.getValue(), jCmd);
                    }
                    jo.put("rc_command", jsonObjectCmd);
                }
            }


            array.put(jo);

            return array.toString();
        } catch (Exception e) {
            Log.e(TAG, "exportRcString:" + e.getMessage());
        }

        return result;
    }


    /**
     * Exports every remote but omits place, and skips air remotes without a command string and
     * other remotes without commands. Any error is logged to the crash table and gives an empty
     * string.
     */
    public String exportRcString() {
        String result = "";
        try {


            List<RemoteCtrl> list = getRcList();

            JSONArray array = new JSONArray();
            if (list != null && list.size() > 0) {
                for (RemoteCtrl remoteCtrl : list) {
                    JSONObject jo = new JSONObject();
                    jo.put("name", remoteCtrl.getName());
                    if (!TextUtils.isEmpty(remoteCtrl.getProvider())) {
                        JSONObject providerJson = new JSONObject();
                        Operators operators = new Gson().fromJson(remoteCtrl.getProvider(), Operators.class);
                        providerJson.put("operatorId", operators.getId());
                        providerJson.put("operatorName", operators.getName());
                        providerJson.put("bid", operators.getBid());
                        providerJson.put("v", operators.getV());
                        providerJson.put("areaId", operators.getAreaId());
                        jo.put("provider", providerJson);
                    }
                    jo.put("rid", remoteCtrl.getRid());
                    jo.put("rmodel", remoteCtrl.getRmodel());
                    jo.put("be_rmodel", remoteCtrl.getBe_rmodel());
                    jo.put("be_rc_type", remoteCtrl.getBe_rc_type());
                    jo.put("bid", remoteCtrl.getBid());
                    jo.put("mac", remoteCtrl.getMac());
                    jo.put("rf", remoteCtrl.getRf());
                    jo.put("rf_body", remoteCtrl.getRf_body());
                    jo.put("roomName", "客厅");
                    jo.put("rc_command_type", remoteCtrl.getRc_command_type());
                    jo.put("study_id", TextUtils.isEmpty(remoteCtrl.getStudyId()) ? "0" : remoteCtrl.getStudyId());

                    if (remoteCtrl.getBe_rc_type() == 7) {
                        if (!TextUtils.isEmpty(remoteCtrl.getAir_status_index())) {
                            jo.put("air_status_index", remoteCtrl.getAir_status_index());
                        }
                        // 没有空调指令的遥控器不导出
                        if (TextUtils.isEmpty(remoteCtrl.getAirCmdString())) {
                            continue;
                        }
                        jo.putOpt("rc_command", new JSONObject(remoteCtrl.getAirCmdString()));
                    } else {

                        // The list rows carry no commands, so each non-air remote is reloaded by
                        // UUID to get them.
                        RemoteCtrl remoteCtrlSub = getRcDataByUUID(remoteCtrl.getUuid());

                        if (remoteCtrlSub.getRcCmd() != null && remoteCtrlSub.getRcCmd().size() > 0) {
                            JSONObject jsonObjectCmd = new JSONObject();

                            for (RcCmd rcCmd : remoteCtrlSub.getRcCmdAll()) {

                                JSONObject jCmd = new JSONObject();
                                jCmd.put("name", rcCmd.getName());
                                jCmd.put("value", rcCmd.getValue());
                                jCmd.put("stand_key", rcCmd.getStand_key());
                                jCmd.put("order_no", rcCmd.getOrder_no());

                                jsonObjectCmd.put(rcCmd.getValue(), jCmd);
                            }
                            jo.put("rc_command", jsonObjectCmd);
                        } else {
                            // 没有按键指令的遥控器不导出
                            Logger.e("!!!!null");
                            continue;
                        }
                    }

                    array.put(jo);
                }
            }
            result = array.toString();

        } catch (Exception e) {
            DBUtils.saveCrashLog("exportRcString", e.getMessage());
        }
        return result;
    }

    /**
     * The same text is parsed twice, into RemoteCtrl objects and into a JSONArray, and items are
     * paired by index. Each JSON item is wrapped as {"data": item} for RemoteCtrl.parseJs, then
     * saved with a new UUID.
     */
    public List<RemoteCtrl> inputRcString(String str) {
        List<RemoteCtrl> ctrls = new ArrayList<>();
        try {
            List<RemoteCtrl> remoteCtrls = (List<RemoteCtrl>) JsonUtil.parseObjecta(str, new com.google.gson.reflect.TypeToken<List<RemoteCtrl>>() {
            }.getType());
            JSONArray ja = new JSONArray(str);
            if (ja.length() > 0 && remoteCtrls != null && remoteCtrls.size() > 0) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    JSONObject json = new JSONObject();
                    json.put("data", jo);

                    ctrls.add(saveRc(RemoteCtrl.parseJs(remoteCtrls.get(i), json)));
                }

            }
        } catch (JSONException e) {
            instance().onBBC(MsgType.InputRcError, new YkMessage(-1, e.getMessage()), null);
            DBUtils.saveCrashLog("inputRcString", e.getMessage());
        }
        return ctrls;
    }

    /**
     * Logs replies that arrive on the channel sendMessage opens; it neither stores nor forwards
     * them.
     */
    public static class CLientHandler extends SimpleChannelInboundHandler<DatagramPacket> {

        @Override
        public void channelRead0(ChannelHandlerContext ctx, DatagramPacket msg) {
            String response = msg.content().toString(CharsetUtil.UTF_8);
            Logger.e(TAG + "???", response);


        }
    }


    /**
     * Event loop of the hotspot listener; finishHotPointConfig shuts it down to end receiveUDP.
     */
    public EventLoopGroup reGroup;


    /**
     * While true, hotPointConfig refuses to start again and onBBC consumes WiFiStatus messages for
     * the hotspot flow.
     */
    public boolean isHotPoint = false;
    /**
     * DID fetched by the parameter flow; empty when that flow is idle.
     */
    public String paramDid = "";
    /**
     * Hotspot-flow state: its DID triggers the timer's broadcasts, and onBBC code 88 adds the pk
     * and d_type.
     */
    private SoftApConfig hotPoint = new SoftApConfig();

    /**
     * Each call replaces reGroup with a new event loop, so finishHotPointConfig can only stop the
     * listener started last.
     */
    public void receiveUDP() {
        try {
            reGroup = new NioEventLoopGroup(); // NioEventLoopGroup可以理解为一个线程池,内部维护了一组线程
            Bootstrap b = new Bootstrap();
            b.group(reGroup)
                    .channel(NioDatagramChannel.class)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .handler(new UdpServerHandler()); // 设置业务逻辑处理的Handler
            // Binding port 5600 fails if another receiver holds it, and the exception is caught
            // and logged below. The listener runs when the channel
            // closes, not when the bind completes. await keeps this thread blocked until
            // finishHotPointConfig shuts down reGroup.
            b.bind(5600).sync().channel().closeFuture().addListener(new ChannelFutureListener() {//绑定端口，等待通道关闭
                @Override
                public void operationComplete(ChannelFuture channelFuture) throws Exception {
                    if (channelFuture.isSuccess()) {
                        Logger.e(TAG, "Lan开启成功");
                        LogU.i(MsgType.Lan.name(), "开启成功");
                    } else {
                        Logger.e(TAG, "Lan开启失败");
                        LogU.i(MsgType.Lan.name(), "开启失败");
                    }
                }
            }).await();//阻塞当前线程直到关闭
        } catch (Exception e) {
            Logger.e(TAG + "Lan开启失败!!!", e.toString());
            LogU.i(MsgType.Lan.name(), "开启失败");
        }
    }

}
