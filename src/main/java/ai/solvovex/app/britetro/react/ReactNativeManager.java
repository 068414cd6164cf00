/*
 * Resolves which React Native bundle to open for a device, room, group or panel, obtains it, and
 * launches a React Native screen through ARouter. Each open method builds a PackageInfo and ends
 * in open or openDirect. These either launch a fixed debug bundle or run an RxJava chain on the
 * computation scheduler: load local config, check or fetch the product version, fetch the package,
 * and deliver the result to a consumer on the main thread. In-flight requests are keyed by product
 * id in pendingProducts, disposables and progressMap, while currentDeviceId marks whose bundle may
 * open. Status goes through a main-looper Handler, and release tears down subscriptions once
 * nothing is pending.
 */
package ai.solvovex.app.britetro.react;

import app.britetro.callbacks.AppUtils;
import app.react.download.DownloadErrorNotifier;
import app.react.download.DownloadErrorNotifierAlt;
import app.react.download.ExpiredDownloadCleaner;
import app.react.download.LocalConfigLoader;
import app.react.download.OpenReactActivityConsumer;
import app.react.download.PackageDownloadMapper;
import app.react.download.PackageFetchFunction;
import app.react.download.PackageInfoErrorFallbackSecond;
import app.react.download.PackageInfoErrorFallbackThird;
import app.react.download.PackageOpenConsumer;
import app.react.download.ProductVersionFetchMapper;
import app.react.download.ReactDownloadMessageCallback;
import app.react.download.UpdateCheckMapper;
import app.storage.prefs.PreferenceStore;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.base.BoneActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.product.ArgProductManager;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReactNativeManager implements LifecycleObserver {
    /**
     * Set by setProgressActivity and set back to null in onDestroy.
     */
    public ProgressListener progressListener;
    /**
     * Keyed by getTaskKey. Each value pairs the RxJava subscription with the wall-clock millis
     * when it was made, and release disposes every entry still live.
     */
    public Map<String, Pair<io.reactivex.disposables.Disposable, Long>> disposables = new HashMap<>();
    public ArrayMap<String, com.liulishuo.okdownload.DownloadTask> downloadTasks = new ArrayMap<>();
    public Application application;
    public PreferenceStore configCache;
    /**
     * Task keys of requests in flight. A key already present makes startDownload and openDirect
     * return early, and release only tears down when this is empty.
     */
    public LinkedList<String> pendingProducts = new LinkedList<>();
    public ArgProductManager productManager = new ArgProductManager();
    public Map<String, Long> startTimes = new ConcurrentHashMap<>();
    /**
     * Device whose bundle may open next. It is set on every request, even a duplicate one, and
     * cleared by onBundleReady when a matching bundle arrives.
     */
    public String currentDeviceId;
    /**
     * Bound to the main looper, so ReactDownloadMessageCallback handles every message sent here on
     * the UI thread, whichever thread sends it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ReactDownloadMessageCallback(this));

    /**
     * With a non-null owner the manager observes its lifecycle, so onDestroy runs on ON_DESTROY.
     * With null, nothing calls onDestroy automatically.
     */
    public ReactNativeManager(@Nullable LifecycleOwner owner, Application application) {
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
        this.application = application;
    }

    /**
     * Creates the rn_config PreferenceStore on the first call and returns that same instance on
     * later calls.
     */
    public static PreferenceStore getConfigCache(ReactNativeManager manager){
        if (manager.configCache == null)
            manager.configCache = new PreferenceStore(manager.application, "rn_config");
        return manager.configCache;
    }

    /**
     * Uses the current top activity as lifecycle owner only when it is a ComponentActivity. Any
     * other activity, or none, gives a manager with no lifecycle binding.
     */
    public static ReactNativeManager create(Application application) {
        Activity activeActivity = ActivityUtils.getTopActivity();
        ComponentActivity componentActivity = null;
        if (activeActivity instanceof ComponentActivity)
            componentActivity = (ComponentActivity) activeActivity;
        return new ReactNativeManager(componentActivity, application);
    }

    /**
     * Builds the initial properties for the React Native screen. With a null packageInfo, only
     * lang, serverType and brand are set.
     */
    public final Bundle buildJsProperties(PackageInfo packageInfo) {
        Bundle bundle = new Bundle();
        if (null != packageInfo) {
            bundle.putString("deviceId", packageInfo.deviceId);
            bundle.putString("placeHolderId", packageInfo.placeHolderId);
            bundle.putString("productKey", packageInfo.productId);
            bundle.putBoolean("virtual", packageInfo.virtual);
            bundle.putString("mac", packageInfo.mac);
            bundle.putString("deviceKey", packageInfo.devicekey);
            bundle.putString("sceneId", packageInfo.sceneId);
            bundle.putInt("sceneType", packageInfo.sceneType);
            bundle.putString("roomId", packageInfo.roomId);
            bundle.putString("roomControlType", packageInfo.roomControlType);
            bundle.putInt("groupId", packageInfo.groupId);
            bundle.putInt("groupAddr", packageInfo.groupAddress);
            bundle.putInt("groupType", packageInfo.groupType);
            bundle.putString("groupName", packageInfo.groupName);
            bundle.putBoolean("isFirstTime", packageInfo.isFirstTime);
            bundle.putString("deviceName", packageInfo.deviceName);
            // The boolean is sent as text: true becomes 1 and false becomes 0.
            bundle.putString("switchValue", packageInfo.switchValue ? "1" : "0");
            // pageParams is left out entirely rather than stored as null when there are no params.
            if (packageInfo.params != null)
                bundle.putBundle("pageParams", packageInfo.params);
            bundle.putString("indexPage", packageInfo.indexPage);
            bundle.putBoolean("isSelfLearningScene", packageInfo.isSelfLearningScene);
        }

        // Maps the saved app locale to a language tag. zh_CN gives zh, any other Chinese locale
        // such as zh_HK gives zh-TW, and French, German, Italian, English and Spanish give their
        // bare code. Anything else falls back to en.
        String f;
        Locale cur = AppUtils.getSavedLocale(application);
        if (TextUtils.equals(cur.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            if (TextUtils.equals(cur.getCountry(), Locale.SIMPLIFIED_CHINESE.getCountry())) {
                f = Locale.SIMPLIFIED_CHINESE.getLanguage();
            } else {
                f = Locale.TRADITIONAL_CHINESE.getLanguage() + "-" + Locale.TRADITIONAL_CHINESE.getCountry();
            }
        } else if (TextUtils.equals(cur.getLanguage(), Locale.FRANCE.getLanguage())) {
            f = Locale.FRANCE.getLanguage();
        } else if (TextUtils.equals(cur.getLanguage(), Locale.GERMANY.getLanguage())) {
            f = Locale.GERMANY.getLanguage();
        } else if (TextUtils.equals(cur.getLanguage(), Locale.ITALY.getLanguage())) {
            f = Locale.ITALY.getLanguage();
        } else if (TextUtils.equals(cur.getLanguage(), Locale.UK.getLanguage())) {
            // Locale.UK has language en, so every English locale lands here; for example, en_US
            // gives en.
            f = Locale.UK.getLanguage();
        } else if (TextUtils.equals(cur.getLanguage(), new Locale("es").getLanguage())) {
            f = new Locale("es").getLanguage();
        } else {
            f = Locale.ENGLISH.getLanguage();
        }
        bundle.putString("lang", f);
        bundle.putInt("serverType", 1);
        bundle.putString("brand", "Star");

        return bundle;
    }

    /**
     * Start download
     */
    public void startDownload(PackageInfo packageInfo) {
        // A null package, or one without a productId, posts message 4 with arg1 -1 and the reason
        // text, before any state is touched.
        if (packageInfo == null || TextUtils.isEmpty(packageInfo.productId)) {
            handler.sendMessage(handler.obtainMessage(4, -1, 0, "device info error"));
            return;
        }

        // This is set before the duplicate check. A repeat request for a product already in flight
        // still retargets which device onBundleReady will open, but starts no second download.
        currentDeviceId = packageInfo.deviceId;
        if (pendingProducts.contains(getTaskKey(packageInfo))) {
            return;
        }

        io.reactivex.Observable downloadPackage;
        // Adding the key and assembling the chain happen under the manager's lock, the same lock
        // onBundleReady holds.
        synchronized (this) {
            pendingProducts.add(getTaskKey(packageInfo));
            // onErrorReturn turns an upstream error into a fallback value and completes. doOnError
            // below it therefore only sees errors raised by the doOnNext consumer, and completion
            // triggers release.
            downloadPackage = new ObservableJust<>(packageInfo)
                    //load local reactnativebundle info
                    .map(new LocalConfigLoader(this))
                    //fetch reactnativebundle info
                    .flatMap(new ProductVersionFetchMapper(this), false, Integer.MAX_VALUE)
                    //fetch network reactnativebundle info
                    .flatMap(new PackageDownloadMapper(this, "rn_files"), false, Integer.MAX_VALUE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorReturn(new PackageInfoErrorFallbackSecond(packageInfo))
                    .doOnNext(new OpenReactActivityConsumer(this, packageInfo))
                    .doOnError(new DownloadErrorNotifier(this, packageInfo))
                    .doOnComplete(this::release);
        }

        // Subscribes with no callbacks, so all results and errors are handled inside the chain's
        // operators.
        io.reactivex.disposables.Disposable disposable = downloadPackage.subscribe();
        // Stores the subscription and its start time under the same key used in pendingProducts.
        disposables.put(getTaskKey(packageInfo), Pair.create(disposable, System.currentTimeMillis()));
        // Every request posts the same Runnable, so a single removeCallbacks in release cancels
        // all pending timeouts. Otherwise ExpiredDownloadCleaner runs 30000 ms later.
        handler.postDelayed(timeoutTask, 30 * 1000);

        // Progress for this product starts at 0.
        progressMap.put(getTaskKey(packageInfo), 0);
    }

    /**
     * One timeout Runnable per manager, shared by all requests.
     */
    public final Runnable timeoutTask = new ExpiredDownloadCleaner(this);

    /**
     * Opens the bundle only if it belongs to currentDeviceId. The field is cleared first, so a
     * second delivery for the same device does nothing, even when this bundle turns out unusable.
     */
    public final synchronized void onBundleReady(PackageInfo packageInfo) {
        LogUtils.log(3, "ReactNativeManager", packageInfo.toString());
        if (TextUtils.equals(currentDeviceId, packageInfo.deviceId)) {
            currentDeviceId = null;
            // A missing bundle path or module name posts message 4 with arg1 -1 instead of
            // navigating.
            if (TextUtils.isEmpty(packageInfo.jsBundlePath) || TextUtils.isEmpty(packageInfo.moduleName)) {
                handler.sendMessage(handler.obtainMessage(4, -1, 0, "no jsBundle"));
                return;
            }

            // Message 3 is sent before the route is launched.
            handler.sendMessage(handler.obtainMessage(3));

            String RN_CALL_MODULE = "/rn/open";
            // Multi-bundle packages use a separate route. Both routes receive module, moduleName,
            // jsBundleFile and the properties built from this package.
            if (packageInfo.multiBundle)
                RN_CALL_MODULE = "/rn/open_multi";
            ARouter.getInstance().build(RN_CALL_MODULE)
                    .withString("module", packageInfo.module)
                    .withString("moduleName", packageInfo.moduleName)
                    .withString("jsBundleFile", packageInfo.jsBundlePath)
                    .withBundle("jsProperties", buildJsProperties(packageInfo))
                    .navigation();
        }
    }

    /**
     * Progress per task key, seeded with 0 by startDownload.
     */
    public Map<String, Integer> progressMap = new ConcurrentHashMap<>();

    /**
     * Replaces any earlier listener with one that drives this activity's progress display.
     */
    public void setProgressActivity(BoneActivity activity) {
        progressListener = new ActivityProgressListener(this, activity);
    }

    /**
     * Only while no product is pending does this dispose every live subscription and cancel the
     * timeout; otherwise it just logs. Disposed pairs are not removed from disposables.
     */
    public final void release() {
        LogUtils.a("ReactNativeManager release: " + pendingProducts.size());
        if (pendingProducts.isEmpty()) {
            for (Pair<io.reactivex.disposables.Disposable, Long> value : disposables.values()) {
                if (value.first != null && !value.first.isDisposed())
                    value.first.dispose();
            }
            handler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Triggered by the owner's ON_DESTROY when an owner was given to the constructor. After
     * release, the listener is dropped so the activity is no longer referenced.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.a("ReactNativeManager onDestroy");
        release();
        progressListener = null;
    }

    /**
     * OkDownload listener base that only logs task start and ignores connect and retry events.
     * Subclasses still supply the progress and task-end handling.
     */
    public abstract static class DownloadProgressListener extends com.liulishuo.okdownload.core.listener.DownloadListener1 {
        @Override
        public void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask request, @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model taskInfo) {
            LogUtils.log(7, "ReactNativeManager", "start download :: " + request.getFile());
        }

        @Override
        public void connected(@NonNull com.liulishuo.okdownload.DownloadTask request, int taskId, long progress, long max) {
        }

        @Override
        public void retry(@NonNull com.liulishuo.okdownload.DownloadTask request, @NonNull ResumeFailedCause failedCause) {
        }
    }

    /**
     * Mutable description of what to open. The open methods set only request fields, while
     * onBundleReady needs jsBundlePath and moduleName to be present.
     */
    public static class PackageInfo {
        public boolean isSelfLearningScene;
        public String indexPage;
        /**
         * transient keeps the Bundle out of serializers that honor that modifier.
         */
        public transient Bundle params;
        public boolean isFirstTime;
        public int groupType;
        public String roomId;
        public String deviceId;
        public int groupAddress;
        public boolean virtual = false;
        public String sceneId;
        public int sceneType;
        public int groupId;
        public String groupName;
        public String placeHolderId;
        public String module;
        public String moduleName;
        public String version;
        public String jsBundlePath;
        public String pluginVersion;
        public boolean isForceUpdate;
        /**
         * Defaults to true, while virtual defaults to false.
         */
        public boolean downloadComplete = true;
        public String productId;
        public String mac;
        public String devicekey;
        public String deviceName;
        public boolean multiBundle;
        public boolean switchValue;
        public String roomControlType;

        // Empty
        public PackageInfo() {
        }

        public PackageInfo(String productKey, String deviceId) {
            this.productId = productKey;
            this.deviceId = deviceId;
        }

        public PackageInfo(String productKey, String deviceId, boolean isVirtualDevice) {
            this.productId = productKey;
            this.deviceId = deviceId;
            this.virtual = isVirtualDevice;
        }

        public PackageInfo(String productKey, String sceneId, int sceneType) {
            this.productId = productKey;
            this.sceneId = sceneId;
            this.sceneType = sceneType;
        }

        public PackageInfo(String productKey, int groupId, int addr, String groupNane) {
            this.productId = productKey;
            this.groupId = groupId;
            this.groupAddress = addr;
            this.groupName = groupNane;
        }

        public PackageInfo(String productKey, String deviceId, String mac, String deviceKey, boolean isVirtualDevice) {
            this.productId = productKey;
            this.deviceId = deviceId;
            this.virtual = isVirtualDevice;
            this.mac = mac;
            this.devicekey = deviceKey;
        }

        public PackageInfo(String productKey, String deviceId, String placeHolderId, String mac, String deviceKey, boolean isVirtualDevice) {
            this.productId = productKey;
            this.deviceId = deviceId;
            this.placeHolderId = placeHolderId;
            this.virtual = isVirtualDevice;
            this.mac = mac;
            this.devicekey = deviceKey;
        }

        /**
         * Prints only the bundle and identity fields; onBundleReady logs this text.
         */
        @Override
        public String toString() {
            return "PackageInfo{" +
                    "jsBundlePath='" + jsBundlePath + '\'' +
                    ", moduleName='" + moduleName + '\'' +
                    ", version='" + version + '\'' +
                    ", productId='" + productId + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", virtual=" + virtual +
                    ", downloadComplete=" + downloadComplete +
                    '}';
        }
    }

    /**
     * The key depends only on productId; for example, productId abc gives p_abc. Different devices
     * of one product share a key, so only one of them can be in flight at a time.
     */
    public final String getTaskKey(PackageInfo packageInfo) {
        return "p_" +packageInfo.productId;
    }

    /**
     * In debug mode, if no debug product key is set or it matches productId ignoring case, this
     * opens a fixed debug bundle with useDebug true and skips downloading. Otherwise it calls
     * startDownload.
     */
    public void open(PackageInfo packageInfo, boolean isDebug) {
        if (isDebug && (TextUtils.isEmpty(AppUtils.getDebugPk()) || packageInfo.productId.equalsIgnoreCase(AppUtils.getDebugPk()))) {
            String RN_CALL_MODULE = TextUtils.isEmpty("") ? "/rn/open" : "/rn/open_multi";

            ARouter.getInstance().build(RN_CALL_MODULE)
                    .withString("moduleName", "MyReactNativeApp")
                    .withString("jsBundleFile", "index.android.bundle")
                    .withBundle("jsProperties", buildJsProperties(packageInfo))
                    .withString("module", "")
                    .withBoolean("useDebug", true)
                    .navigation();
            return;
        }

        startDownload(packageInfo);
    }

    public void openRoom(String roomId, ArgRoomInfo.GroupInfo info) {
        // The fixed room product key is used, and roomId doubles as deviceId. Group type, id and
        // address come from info when given, and otherwise stay null or zero.
        PackageInfo packageInfo = new PackageInfo("bS2aTxySH2ma", roomId);
        packageInfo.roomId = roomId;

        if (null != info) {
            packageInfo.roomControlType = info.getType();
            packageInfo.groupId = info.getGroupId();
            packageInfo.groupAddress = info.getGroupAddress();
        }

        open(packageInfo, false);
    }

    public void openGroup(String groupName, int groupId) {
        PackageInfo packageInfo = new PackageInfo("a1Srl2H0fwZ", groupName);
        packageInfo.groupId = groupId;
        // groupName serves as deviceId. An empty name is replaced by the product key followed by
        // groupId; for example, groupId 7 gives the key with 7 appended.
        if (TextUtils.isEmpty(groupName))
            packageInfo.deviceId = "a1Srl2H0fwZ" + groupId;

        open(packageInfo, false);
    }

    public void openPanel(int groupId, int groupAddr, String groupName, int type, String panelName, String pk, boolean isFirstTime) {
        // The product key comes first from the JSON in pk. If that yields nothing, panel type and
        // name pick a fixed key, and with no key at all a fail toast is shown and nothing opens.
        String key = parseProductKey(pk);

        if (TextUtils.isEmpty(key)) {
            // Fallback table: type 1 accepts panel names 5, 6 and 24 to 29, plus 2 with its own
            // key. Types 2 and 3 accept only the list, and any other type gets no key.
            List<String> panels = Arrays.asList("5", "6", "24", "25", "26", "27", "28", "29");
            switch (type) {
                case 1:
                    if (panels.contains(panelName))
                        key = "TajKfwXhb3N6";
                    else if ("2".equals(panelName))
                        key = "a1gqgLWo4pE";
                    break;
                case 2:
                    if (panels.contains(panelName))
                        key = "jyE2MwWDd3QN";
                    break;
                case 3:
                    if (panels.contains(panelName))
                        key = "a189CJEEGGp";
                    break;
                default:
                    break;
            }
        }

        if (TextUtils.isEmpty(key)) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, StringUtils.getString(R.string.open_panel_fail));
            return;
        }

        PackageInfo packageInfo = new PackageInfo(key, groupId, groupAddr, groupName);
        // The int addition happens before string concatenation. For example, groupId 3, groupAddr
        // 4, groupName A and panelName 5 give 7A5.
        packageInfo.deviceId = String.valueOf(groupId + groupAddr + groupName + panelName);
        packageInfo.groupType = type;
        packageInfo.isFirstTime = isFirstTime;
        open(packageInfo, false);
    }

    /**
     * Resolves the key and deviceId the same way as openPanel, but isFirstTime is always false and
     * switchValue is passed on, reaching the screen as 1 or 0.
     */
    public void openPanelWithSwitch(int groupId, int groupAddr, String groupName, int type, String panelName, boolean switchValue, String pk) {
        String key = parseProductKey(pk);

        if (TextUtils.isEmpty(key)) {
            List<String> panels = Arrays.asList("5", "6", "24", "25", "26", "27", "28", "29");
            switch (type) {
                case 1:
                    if (panels.contains(panelName))
                        key = "TajKfwXhb3N6";
                    else if ("2".equals(panelName))
                        key = "a1gqgLWo4pE";
                    break;
                case 2:
                    if (panels.contains(panelName))
                        key = "jyE2MwWDd3QN";
                    break;
                case 3:
                    if (panels.contains(panelName))
                        key = "a189CJEEGGp";
                    break;
                default:
                    break;
            }
        }

        if (TextUtils.isEmpty(key)) {
            ToastUtil.showTypedToast(ToastUtil.ToastType.FAIL, StringUtils.getString(R.string.open_panel_fail));
            return;
        }

        PackageInfo packageInfo = new PackageInfo(key, groupId, groupAddr, groupName);
        packageInfo.deviceId = String.valueOf(groupId + groupAddr + groupName + panelName);
        packageInfo.groupType = type;
        packageInfo.isFirstTime = false;
        packageInfo.switchValue = switchValue;
        open(packageInfo, false);
    }

    /**
     * Returns the productKey field of the JSON text. The result is empty when the field is absent
     * and null when the text is not valid JSON; either way, the panel methods fall back to their
     * table.
     */
    public final String parseProductKey(String pk) {
        try {
            JSONObject json = new JSONObject(pk);
            String key = json.optString("productKey");
            return key;
        } catch (JSONException e) {
            LogUtil.i("ReactNativeManager", e);
            return null;
        }
    }

    /**
     * Alternative to open. Its debug route is always /rn/open with no module extra, and its
     * download chain checks for updates and fetches with different helpers.
     */
    public void openDirect(PackageInfo packageInfo, boolean isDebug) {
        if (isDebug && (TextUtils.isEmpty(AppUtils.getDebugPk()) || packageInfo.productId.equalsIgnoreCase(AppUtils.getDebugPk()))) {
            ARouter.getInstance().build("/rn/open")
                    .withString("moduleName", "MyReactNativeApp")
                    .withString("jsBundleFile", "index.android.bundle")
                    .withBundle("jsProperties", buildJsProperties(packageInfo))
                    .withBoolean("useDebug", true)
                    .navigation();
            return;
        }

        // Unlike startDownload, this path posts no timeout and seeds no progressMap entry.
        if (TextUtils.isEmpty(packageInfo.productId)) {
            handler.sendMessage(handler.obtainMessage(4, -1, 0, "device info error"));
            return;
        }

        // As in startDownload, currentDeviceId is set before the duplicate check.
        currentDeviceId = packageInfo.deviceId;
        if (pendingProducts.contains(getTaskKey(packageInfo))) {
            return;
        }

        io.reactivex.Observable downloadPackage;
        synchronized (this) {
            pendingProducts.add(getTaskKey(packageInfo));
            LocalConfigLoader localConfigLoader = new LocalConfigLoader(this);
            // Same shape as startDownload's chain: computation scheduler, main-thread delivery, a
            // fallback value on upstream error, and release on completion.
            downloadPackage = new ObservableJust<>(packageInfo)
                            //load local reactnativebundle info
                            .map(localConfigLoader)
                            //load update check reactnativebundle info
                            .flatMap(new UpdateCheckMapper(this), false, Integer.MAX_VALUE)
                            //fetch network reactnativebundle info
                            .flatMap(new PackageFetchFunction(this), false, Integer.MAX_VALUE)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .onErrorReturn(new PackageInfoErrorFallbackThird(packageInfo))
                            .doOnNext(new PackageOpenConsumer(this))
                            .doOnError(new DownloadErrorNotifierAlt(this, packageInfo))
                            .doOnComplete(this::release);
        }

        io.reactivex.disposables.Disposable disposable = downloadPackage.subscribe();
        // Recorded under the task key with its start time, so release can dispose it.
        disposables.put(getTaskKey(packageInfo), Pair.create(disposable, System.currentTimeMillis()));
    }

    /**
     * Receives the start, progress, success and failure events of a bundle download.
     * ActivityProgressListener shows 0 on start and 100 on either outcome.
     */
    public interface ProgressListener {
        void onProgress(int progress);

        void onFailure(int code, String msg);

        void onStart();

        void onSuccess();
    }
}
