/*
 * Sets up the app process: onCreate configures the cloud SDK session (keys, service region,
 * language), registers the route tables and starts ARouter and push. It runs initSdks only when a
 * stored privacy-consent flag is true. initSdks installs logging, crash and RxJava error handling
 * and the Bluetooth mesh controller. It then starts an "init" thread that loads native libraries,
 * configures vendor push, creates a notification channel, copies a database and schedules a React
 * Native package download on the main thread. The static instance is assigned first in onCreate
 * and is read by that thread and by other classes. The Yaokan start-up and the WebView warm-up act
 * only in the main process.
 */
package ai.solvovex.app.britetro;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.utils.Logger;
import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.receiver.LocaleReceiver;
import ai.star.oem.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.util.Pair;
import androidx.multidex.MultiDex;

import app.CountryInitThread;
import app.DatabaseCopier;
import app.ErrorLogger;
import app.ForegroundListener;
import app.PushRegisterCallback;
import app.crash.AuthRefreshProxy;
import app.crash.ChainedExceptionHandler;
import app.crash.MainLooperGuard;
import app.crash.RxErrorConsumer;
import app.device.api.ApiCallbacks;
import app.react.download.LocalConfigLoader;
import app.react.download.PackageDownloadMapper;
import app.react.download.PackageInfoErrorFallback;
import app.react.download.PackageReadyConsumer;
import app.react.download.ProductVersionFetchMapper;
import app.britetro.callbacks.AppUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.soloader.SoLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.facebook.react.ReactNativeHost;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.push.entity.ArgCloudPushOption;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.autosize.AutoSizeConfig;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MainApplication extends ArgApplication {

    /**
     * Null until onCreate starts, so any code that reads it, such as the init thread or the login
     * data source, must run after that point.
     */
    public static MainApplication instance;
    //隐私政策是否同意
    public boolean privacyAgreed;
    //是否已完成初始化
    public boolean initialized;
    public String localeTag;

    /**
     * 创建内存缓存
     */
    public Map<String, ReactNativeHost> cache = new ConcurrentHashMap<>();

    /**
     * Each call registers another LocaleReceiver and chains another exception handler onto
     * whatever handler is current, so every repeated call adds one more layer.
     */
    public void initSdks() {
        Utils.init(this);
        //适配字体
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // MMKV has to be initialized before any MMKV instance is opened; the root directory it
        // returns is only logged.
        Log.d("application", "mmkv root: " + MMKV.initialize(this));
        //只有初始化对应级别的Log才会输出
        com.tencent.mars.xlog.Log.setLevel(com.tencent.mars.xlog.Log.LEVEL_NONE, false);
        Log.w("solvovex.log", "new log level: 6");
        com.tencent.mars.xlog.Log.LogImp logImpl = com.tencent.mars.xlog.Log.getImpl();
        if (logImpl != null) {
            com.tencent.mars.xlog.Log.LogImp defaultLogImpl = logImpl;
        }

        // Because the receiver is registered on the application, it keeps receiving locale changes
        // for as long as the process lives rather than for one screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        LocaleReceiver localeReceiver = new LocaleReceiver();
        registerReceiver(localeReceiver, intentFilter);
        //设置全局日志标签，并关闭日志开关
        LogUtils.Config logConfig = LogUtils.getConfig();
        logConfig.setGlobalTag("Britetro-Log");
        logConfig.setLogSwitch(false);
        // 初始化蓝牙SDK
        BleMeshController.getInstance().init(this);
        //关闭蓝牙sdk的日志
        Logger.enableLog(false);

        //Rxjava全局异常捕获
        ChainedExceptionHandler handler = new ChainedExceptionHandler();
        // When this runs on the main thread from onCreate, the posted guard starts only after the
        // current start-up message has finished.
        new Handler(Looper.getMainLooper()).post(MainLooperGuard.INSTANCE);
        // In RxJava 2, an error that cannot be delivered is sent to this handler; without one it
        // is thrown to the thread's uncaught-exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxErrorConsumer.INSTANCE);
        // The old default handler is read before the new one is installed so
        // ChainedExceptionHandler can pass exceptions on to it. Swapping these two lines would
        // make the handler its own predecessor.
        handler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);

        ForegroundListener listener = new ForegroundListener(this);
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(listener);

        // Everything inside run happens on this separate thread, so onCreate does not wait for it.
        // Only the package download is handed back to the main thread.
        new Thread("init") {
            @Override
            public void run() {
                super.run();
                //加载so库
                MainApplication app = MainApplication.instance;
                try {
                    // React Native needs SoLoader before it loads its native libraries. A failure
                    // here is rethrown unchecked, which ends this thread and reaches the exception
                    // handler installed above.
                    SoLoader.init(app, 0);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                MainApplication application = MainApplication.this;
                ArgCloudPushOption option = new ArgCloudPushOption();
                option.setXiaomi_appKey("YOUR_XIAOMI_APP_KEY");
                option.setXiaomi_appSecret("YOUR_XIAOMI_APP_SECRET");
                option.setOppo_appKey("YOUR_OPPO_APP_KEY");
                option.setOppo_appSecret("YOUR_OPPO_APP_SECRET");
                option.setMeizu_appKey("YOUR_MEIZU_APP_KEY");
                option.setMeizu_appSecret("YOUR_MEIZU_APP_SECRET");
                application.cloudPushOptions(option);

                application.registerPushService(new ApiCallbacks.ListenerCallback<>(new PushRegisterCallback(application)));

                //创建通知通道
                NotificationManager notificationManager;
                // On Android 8.0 and later a notification must name an existing channel, so
                // anything posted through this channel has to use this id.
                String channelId = "oem_id";
                String channelName = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;//创建渠道的重要性
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏时显示通知
                    channel.enableLights(true);//是否开启指示灯
                    channel.setLightColor(Color.RED);//LED灯的颜色
                    channel.enableVibration(true);//自定义是否震动
                    // Android reads the pattern as alternating milliseconds, starting with a
                    // delay: wait 100, vibrate 200, wait 300, vibrate 400, and so on.
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    //配置好后在系统创建渠道

                    notificationManager.createNotificationChannel(channel);
                }

                // Emits the single name "area.db" and handles it on the computation scheduler.
                // DatabaseCopier receives the name and ErrorLogger receives any error, so a failed
                // copy is logged rather than thrown.
                new ObservableJust<>("area.db").observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(DatabaseCopier.INSTANCE, ErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
                // 预下载主包
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    ReactNativeManager reactNativeManager = ReactNativeManager.create(instance);
                    ReactNativeManager.PackageInfo packageInfo = new ReactNativeManager.PackageInfo(
                            "a1ylavg6AjZ", null);
                    // Both pendingProducts and disposables are keyed by getTaskKey(packageInfo),
                    // so the two entries for this package share one key. The timestamp stored with
                    // the disposable marks when the download started.
                    reactNativeManager.pendingProducts.add(reactNativeManager.getTaskKey(packageInfo));
                    // The package info passes through the LocalConfigLoader map and then two
                    // flatMaps, ProductVersionFetchMapper and PackageDownloadMapper with
                    // "multi_bundles". onErrorReturn turns any error into one
                    // PackageInfoErrorFallback item and completes the stream. A concurrency of
                    // Integer.MAX_VALUE sets no limit, which changes nothing for a single item.
                    Observable downloadObservable = new ObservableJust<>(packageInfo).map(new LocalConfigLoader(reactNativeManager))
                            .flatMap(new ProductVersionFetchMapper(reactNativeManager), false, Integer.MAX_VALUE)
                            .flatMap(new PackageDownloadMapper(reactNativeManager, "multi_bundles"), false, Integer.MAX_VALUE)
                            .onErrorReturn(new PackageInfoErrorFallback(packageInfo));
                    PackageReadyConsumer readyConsumer = new PackageReadyConsumer(reactNativeManager);
                    io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                    io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                    // doOnNext sits after onErrorReturn, so PackageReadyConsumer also receives the
                    // fallback item. subscribeOn moves the work to the computation scheduler, and
                    // the bare subscribe() gets no errors from upstream.
                    io.reactivex.disposables.Disposable disposable = downloadObservable.doOnNext(readyConsumer)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
                    // The key goes into pendingProducts before the pipeline is built. The
                    // disposable is stored only after subscribe returns.
                    reactNativeManager.disposables.put(reactNativeManager.getTaskKey(packageInfo),
                            Pair.create(disposable, System.currentTimeMillis()));
                });
            }
        }.start();
        initYaokan();
    }

    /**
     * MultiDex.install has to run here, before onCreate, so that classes in the secondary dex
     * files can load on devices older than API 21.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 安装多dex
        MultiDex.install(this);
    }

    /**
     * The current process name must equal the package name, which is the default main-process
     * name, so the SDK starts only in the main process and not in any other process of the app.
     */
    public void initYaokan() {
        // 判断是否为主进程
        String pluginProcessName = Utils.getApp().getPackageName();
        String processName = ProcessUtils.getCurrentProcessName();
        if (pluginProcessName.equals(processName)) {
            Yaokan.initialize(this);
            Yaokan.instance().init(this, "YOUR_YAOKAN_APP_ID", "YOUR_YAOKAN_APP_SECRET");

            Yaokan.instance().addSdkListener(new YaokanSDKListener() {

                @Override
                public void onReceiveMsg(MsgType msgType, YkMessage ykMessage) {
                    // 只处理第一种消息类型（初始化结果）
                    if (msgType.ordinal() == 0) {
                        // A null message is not logged at all. Code 0 is logged as success and any
                        // other code as a failure along with that code.
                        if (ykMessage != null && ykMessage.getCode() == 0) {
                            Log.d("yaokan", "初始化成功");
                        } else if (null != ykMessage) {
                            Log.d("yaokan", "初始化失败 ==== " + ykMessage.getCode());
                        }
                    }
                }
            });
        }

    }

    /**
     * Order matters here. instance is set first because getSavedLocale, systemSettings.context and
     * ARouter.init all read it, and the session is configured before routing and push start.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ArgSystemSettings systemSettings = new ArgSystemSettings();
        systemSettings.appKey = "YOUR_ARG_APP_KEY";
        systemSettings.appSecret = "YOUR_ARG_APP_SECRET";
        systemSettings.pushAppKey = "YOUR_ARG_PUSH_APP_KEY";
        systemSettings.pushAppSecret = "YOUR_ARG_PUSH_APP_SECRET";
        systemSettings.defaultNetworkTimeout = 30;

        systemSettings.appVersion = "3.2.1";
        systemSettings.serviceType = ArgSystemSettings.ServiceType.Field;
        systemSettings.isProdGray = false;
        // A stored service location takes priority. Otherwise the dialing code "+86" selects CN
        // and anything else, including an empty code, selects US; for example, no stored location
        // and "+44" gives US.
        String serviceLocationStr = AppUtils.getServiceLocation();
        if (!TextUtils.isEmpty(serviceLocationStr)) {
            systemSettings.serviceLocation = AppUtils.toServiceLocation(serviceLocationStr);

        } else {
            if (!TextUtils.isEmpty(AppUtils.getUserCountryCode()) && AppUtils.getUserCountryCode().equals("+86")) {
                systemSettings.serviceLocation = ArgSystemSettings.ServiceLocation.CN;
            } else {
                systemSettings.serviceLocation = ArgSystemSettings.ServiceLocation.US;
            }
        }

        String key = "KEY_LOCALE";
        // The stored tag is language$country and is used only if it splits into exactly two parts.
        // The dollar sign is escaped because split takes a regex. "en$US" gives Locale("en","US"),
        // while "en" or "" falls back to getSavedLocale.
        String languageTag = SPUtils.getInstance("Utils").getString(key, "");

        Locale locale = null;
        if (!TextUtils.isEmpty(languageTag)) {
            String[] localeList = languageTag.split("\\$");
            if (localeList != null && localeList.length == 2) {
                locale = new Locale(localeList[0], localeList[1]);
            }
        }
        if (null == locale) {
            locale = AppUtils.getSavedLocale(instance);
        }

        // 主进程中预先创建并销毁一次 WebView
        String pluginProcessName = Utils.getApp().getPackageName();
        String processName = ProcessUtils.getCurrentProcessName();
        if (pluginProcessName.equals(processName)) {
            new WebView(this).destroy();
        }

        com.tencent.mars.xlog.Log.d("MainApplication", "language = %s,country = %s", locale.getLanguage(), locale.getCountry());
        ArrayList<Britetro_LangModel> languageList = AppUtils.getLanguageList();
        ArgSystemSettings.ArgLanguageType languageType = null;
        // A model that passes isSameLocale sets the language and ends the loop. A model that
        // passes only isSameLanguage is remembered, and a later one overwrites an earlier one. If
        // A and then B pass only isSameLanguage, B's type is used; with neither kind of match, CN
        // is the default.
        for (Britetro_LangModel model : languageList) {
            if (AppUtils.isSameLocale(model.getLocale(), locale)) {
                systemSettings.languageType = model.getLanguageType();
                break;
            }
            if (AppUtils.isSameLanguage(model.getLocale(), locale)) {
                languageType = model.getLanguageType();
                com.tencent.mars.xlog.Log.d("MainApplication", "use language = %s", model.getName());
            }
        }

        //如果当前语言没有的话，就用语言包的
        if (systemSettings.languageType == null) {
            systemSettings.languageType = languageType == null ? ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN : languageType;
        }
        systemSettings.context = instance;
        systemSettings.isAutoRefreshToken = false;
        ArgSessionManager.sharedInstance().init(this).configSystemSetting(systemSettings);
        ArgSessionManager.sharedInstance().setApiProxyHandler(AuthRefreshProxy.class);
        // CountryInitThread starts only when no location is stored. This launch keeps the region
        // chosen above from the dialing code.
        if (TextUtils.isEmpty(AppUtils.getServiceLocation())) {
            new CountryInitThread(this, "init-service-type-thread").start();
        }
        // No build plugin writes the route tables into ARouter, so they are registered here, before
        // init looks up its interceptor service.
        registerRouteTables();
        ARouter.init(instance);
        PushServiceFactory.init(getApplicationContext());

        SharedPreferences sharedPreferences = getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.apply();

        // With no stored value the default false skips initSdks, and privacyAgreed stays false.
        // privacyAgreed is set only after initSdks has returned.
        if (sharedPreferences.getBoolean("SP_KEY_AGREE_PRIVACY", false)) {
            initSdks();
            privacyAgreed = true;
        }

        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
    }

    /**
     * Calls LogisticsCenter.register(String) by reflection with three class names, each built as
     * the prefix plus a suffix such as "Root$$app". Any reflection failure becomes an
     * IllegalStateException, which stops onCreate.
     */
    private static void registerRouteTables() {
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, routes + "Root$$arouterapi");
            register.invoke(null, routes + "Providers$$arouterapi");
            register.invoke(null, routes + "Root$$app");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 结束时候 逆初始化
     */
    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so the Yaokan teardown here does
        // not run on real devices.
        super.onTerminate();
        Yaokan.instance().onTerminate(this);
    }

}
