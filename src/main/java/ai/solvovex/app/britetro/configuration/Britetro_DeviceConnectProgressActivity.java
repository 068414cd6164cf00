/*
 * Runs one device network-setup attempt and shows its progress on screen. initData reads the
 * launch extras through ARouter, then picks one setup path: a BLE mesh scan when deviceUUID is
 * set, an AP setup for the YS type, Esptouch for the YunQi brand, the YaoKan SDK path, or the view
 * model's generic connectDevice. Setup paths post ConfigurationState values to
 * viewModel.stateLiveData, which ConnectProgressStateObserver watches. handleConfigState moves the
 * three step views and restarts a CountDownTimer that raises the progress bar between fixed
 * percentages; a failure slides the state panel out and the error tips in. initData builds the
 * animations that initView wires, and onDestroy cancels the timer, the handler, the sticky event
 * and the SDK listener.
 */
package ai.solvovex.app.britetro.configuration;

import app.text.TextHelper;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import ai.solvovex.app.britetro.databinding.ActivityDeviceConnectProgressBinding;
import ai.solvovex.app.britetro.events.DeviceConfigurationEvent;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.device.setup.EsptouchRunnable;
import app.device.setup.ConnectProgressStateObserver;
import app.device.setup.NextStepClickListener;
import app.device.setup.ProgressChangeListener;
import app.device.setup.PingTaskStarter;
import app.device.setup.ConnectProgressObserver;
import app.device.setup.WifiSettingsDialogListener;
import app.device.setup.SwitchWifiDialogInitializer;
import app.device.setup.ExitDeviceConnectListener;
import app.device.setup.RemoteCtrlCleanupCallback;
import app.device.setup.ConnectProgressBackListener;
import app.device.setup.WifiConfigCallback;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;

import app.util.ActivityStack;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;
import com.ezviz.sdk.configwifi.ap.ApConfigParam;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.SoftApConfigResult;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配网进度页
 */
@Route(path = "/device/progress")
public class Britetro_DeviceConnectProgressActivity
        extends BoneImmersiveMvvmActivity<Britetro_DeviceConnectProgressViewModel, ActivityDeviceConnectProgressBinding> {

    public static final int ZERO = 0;

    /**
     * Set by handleConfigState: a failure sets connectFailed true and canRetry false, and a step-2
     * success clears connectFailed.
     */
    public boolean connectFailed = false;
    public boolean canRetry = true;

    @Autowired(name = "wifiName")
    public String wifiName;

    @Autowired(name = "password")
    public String password;

    /**
     * 仅云栖SDK配网需要该参数
     */
    @Autowired(name = "bssid")
    public String bssid;

    // 接入协议（ble/wifi）
    @Autowired(name = "protocolType")
    public String protocolType;

    /**
     * initData copies this to viewModel.configMode. Mode 1 selects smart config in
     * startYaokanConfig, and modes 1 and 2 pick different timer spans in handleConfigState.
     */
    @Autowired(name = "mode", required = true)
    public int mode;

    /**
     * ble配置方式的设备对象
     */
    @Autowired(name = "ble_device")
    public BleDeviceModel bleDevice;

    @Autowired(name = "name")
    public String deviceName;

    /**
     * 厂商类型
     */
    @Autowired
    public String type;

    /**
     * 序列号，易视微设备配网需要
     */
    @Autowired
    public String sn;

    /**
     * 验证码，易视微设备配网需要
     */
    @Autowired
    public String code;

    @Autowired
    public String productKey;

    @Autowired
    public String productName;

    /**
     * 应用集成类型，用于药看设备配网
     */
    @Autowired
    public String intergrationCode;

    /**
     * 品牌类型
     */
    @Autowired
    public String brandCode;

    @Autowired
    public int templateId;

    @Autowired(name = "deviceUUID")
    public String deviceUUID;

    /**
     * onDestroy removes every pending callback and message on this handler.
     */
    public final Handler handler = new Handler();
    public final Runnable uiRunnable = new PingTaskStarter(this);

    /**
     * 配网进度计时
     */
    public CountDownTimer countDownTimer;

    /**
     * Both animations are built in initData from the screen width. They run for 500 ms and keep
     * their end position: slide-out moves a view fully off to the left, slide-in brings one in
     * from the right.
     */
    public TranslateAnimation slideOutAnimation;
    public TranslateAnimation slideInAnimation;

    /**
     * Read and set under the activity's monitor in startYaokanConfig, so the switch-Wi-Fi dialog
     * is created at most once while this stays true.
     */
    public boolean switchWifiDialogShown;
    public CommonDialog<String> switchWifiDialog;
    /**
     * Created and registered with the SDK only on the first startYaokanConfig call; onDestroy
     * unregisters it.
     */
    public YaokanSDKListener yaokanListener;

    @Override
    public void initView() {
        viewModel.devicesLiveData.observe(this, new ConnectProgressObserver(this));

        // 页面标题栏
        setupToolbar(binding.tbToolbar, false, new ConnectProgressBackListener(this));

        // 进度条值变化回调
        binding.progressBar.setOnProgressChangeListener(new ProgressChangeListener(this));

        // 下一步按钮点击
        binding.nextButton.setOnClickListener(new NextStepClickListener(this));

        binding.changeButton.setOnClickListener(new ExitDeviceConnectListener(this));

        // 监听配网状态变化
        viewModel.stateLiveData.observe(this, new ConnectProgressStateObserver(this));

        // The state panel leaves the layout only after it has slid out, and then the error tips
        // start sliding in, so the tips appear only once the panel is gone.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // nothing to do
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.configurationState.setVisibility(View.GONE);
                binding.configurationErrorTips.startAnimation(slideInAnimation);
                slideInAnimation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // nothing to do
            }
        });

        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.configurationErrorTips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The buttons appear only when the tips are fully in. The change button is offered
                // only when there is no deviceUUID and the setup is neither YS nor YaoKan;
                // otherwise it keeps the GONE that handleConfigState set.
                binding.nextButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(deviceUUID)) {
                    binding.changeButton.setVisibility(isYsType() || isYaoKanIntegration() ? View.GONE : View.VISIBLE);
                }
                binding.nextButton.setText(R.string.common_action_retry);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // nothing to do
            }
        });;
    }

    /**
     * Maps the integration code to the model code for the SDK's soft-AP setup. Only exact matches
     * count: "YaoKanAC" gives "YKK-DS16A", and any other value, null included, gives an empty
     * string.
     */
    public final String getProductModelCode() {
        if (TextUtils.equals(intergrationCode, "YaoKanLA")) {
            return "YKK-1011";
        } else if (TextUtils.equals(intergrationCode, "YaoKanAC")) {
            return "YKK-DS16A";
        }
        return "";
    }

    public final boolean isYunQiBrand() {
        return TextUtils.equals(brandCode, "YunQi");
    }

    /**
     * The match ignores case, so "ys" also counts, and a null type gives false.
     */
    public final boolean isYsType() {
        return "YS".equalsIgnoreCase(type);
    }

    /**
     * This is a prefix test, so both "YaoKanLA" and "YaoKanAC" match. A null or empty code returns
     * false before startsWith is called.
     */
    public final boolean isYaoKanIntegration() {
        return !TextUtils.isEmpty(intergrationCode) && intergrationCode.startsWith("YaoKan");
    }

    /**
     * 显示进度百分比，%使用单独字号
     *
     * @param progress 进度数值
     */
    public final void updateProgressText(int progress) {
        String percent = TextHelper.concatIntString(progress, "%");
        SpannableString spannableString = new SpannableString(percent);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.device_percent_text_size));
        // The span covers only the percent sign. If the text for 42 is "42%", start is 2 and end
        // is 3, so only "%" takes the device_percent_text_size dimension.
        int start = percent.indexOf("%");
        int end = percent.length();
        spannableString.setSpan(
                sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.progressText.setText(spannableString);
    }

    /**
     * 开始配网流程，仅针对wifi方式
     */
    public final void startEsptouchConfig() {
        byte[] ssid = ByteUtil.getBytesByString(wifiName);
        byte[] passwordClone = ByteUtil.getBytesByString(password);
        byte[] bssidBytes = TouchNetUtil.parseBssid2bytes(bssid);
        final String productKey = this.productKey;
        final String productName = this.productName;
        IEsptouchTask task = viewModel.esptouchTask;
        // A task that is still live is interrupted before a new one is queued, so two Esptouch
        // tasks do not overlap.
        if (task != null && !task.isCancelled()) {
            viewModel.esptouchTask.interrupt();
        }
        // Step-0 loading is posted before the runnable is queued, so the page shows the first step
        // while the task starts.
        viewModel.stateLiveData.postValue(ConfigurationState.loading(0));
        // The task runs on RxJava's io scheduler, off the main thread, and receives both the view
        // model and this activity.
        Schedulers.io().scheduleDirect(new EsptouchRunnable(viewModel, ssid, bssidBytes, passwordClone, this, true, productKey, productName));
    }

    /**
     * 进度自动增加器,模拟连接进度,连接进度在0～98%
     */
    public final void startProgressTimer(long milliseconds, int startProgress, int endProgress) {
        // Any running timer is cancelled first, so one timer at most drives the bar.
        cancelProgressTimer();
        // The timer ticks every 500 ms.
        countDownTimer = new CountDownTimer(milliseconds, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is linear interpolation in long arithmetic. For 90000 ms from 0 to 60,
                // after 45000 ms the value is 45000 * 60 / 90000 + 0 = 30.
                long progress = (milliseconds - millisUntilFinished) * (endProgress - startProgress) / milliseconds + startProgress;
                binding.progressBar.setProgress((int) progress);
            }

            @Override
            public void onFinish() {
                // Running out of time without a cancel counts as a step-0 failure with the
                // connecting_device_failure text. handleConfigState then clears the timer and
                // slides in the error tips, and only afterwards is the bar set to endProgress.
                ConfigurationState fail = ConfigurationState.failure(0);
                fail.setErrorMessage(getString(R.string.connecting_device_failure));
                handleConfigState(fail);
                binding.progressBar.setProgress(endProgress);
            }
        };
        countDownTimer.start();
    }

    /**
     * 开始药看设备配网流程
     */
    public final void startYaokanConfig() {
        // The null check keeps repeated calls from registering the listener twice.
        if (yaokanListener == null) {
            yaokanListener = new YaokanSDKListener() {
                @Override
                public void onReceiveMsg(MsgType msgType, YkMessage message) {
                    Log.d("yaokan", "收到回调 ==== msgType == " + msgType + " ==== msg = " + (message == null ? "null" : message.getMsg()));
                    // The switch is on the enum ordinal, so the case numbers depend on MsgType's
                    // declaration order. Cases 3, 2 and 41 only log.
                    switch (msgType.ordinal()) {
                        case 3:
                            Log.d("yaokan", "smart config配网开始 ===== ");
                            break;
                        case 2:
                            Log.d("yaokan", "smart config配网结果 ===== " + message.getCode());
                            break;
                        case 41:
                            Log.d("yaokan", "ap配网开始 ===== ");
                            break;
                        case 42:
                            Log.d("yaokan", "ap配网结果 ===== " + (message == null ? "null" : message.getCode()));
                            // A missing message or a nonzero code posts a step-1 failure with
                            // error code -1 and stops. Because the index is 1, handleConfigState
                            // shows the general tips, not the code-specific text.
                            if (message == null || message.getCode() != 0) {
                                viewModel.stateLiveData.postValue(ConfigurationState
                                        .failure(1, -1, "error"));
                                return;
                            }
                            // The success data is cast to SoftApConfigResult, and its did and mac
                            // feed the binding request.
                            SoftApConfigResult result = (SoftApConfigResult) message.getData();
                            String did = result.getDid();
                            String mac = result.getMac();
                            String productKey1 = productKey;
                            String productName1 = productName;
                            // Step-1 loading is posted before binding. The bind uses
                            // HouseManager's current house id and index, and its result goes to
                            // RemoteCtrlCleanupCallback with the mac.
                            viewModel.stateLiveData.postValue(ConfigurationState.loading(1));
                            String houseId = HouseManager.getInstance().currentHouseId;
                            int houseIndex = HouseManager.getInstance().getCurrentHouseIndex();
                            viewModel.deviceRegistration.bindYaokanDevice(did, mac, houseId,
                                    productKey1, null, productName1, houseId, houseIndex,
                                    new ApiCallbacks.ListenerCallback<>(new RemoteCtrlCleanupCallback(viewModel, mac)));
                            break;
                        case 50:
                            // runOnUiThread builds the dialog on the main thread whichever thread
                            // delivered the message. The synchronized flag check lets only the
                            // first such message show it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (Britetro_DeviceConnectProgressActivity.this) {
                                        if (!switchWifiDialogShown) {
                                            switchWifiDialogShown = true;
                                            CommonDialog dialog = new CommonDialog<>(null, null, 1, Britetro_DeviceConnectProgressActivity.this,
                                                    new WifiSettingsDialogListener(Britetro_DeviceConnectProgressActivity.this));
                                            dialog.viewCreatedListener = new SwitchWifiDialogInitializer(Britetro_DeviceConnectProgressActivity.this, dialog);
                                            dialog.show(getSupportFragmentManager(), "switch_wifi");
                                        }
                                    }

                                }
                            });
                            break;
                    }
                }
            };
            Yaokan.instance().addSdkListener(yaokanListener);
        }

        if (mode == 1) { // Smart Config配网
            final String password1 = password;
            // Smart config passes only the password. The AP branch also passes the Wi-Fi name and
            // the model code from getProductModelCode, which is empty for an unrecognised
            // integration code.
            viewModel.stateLiveData.postValue(ConfigurationState.loading(0));
            Yaokan.instance().smartConfig(this, password1);
        } else { // AP配网
            final String productModelCode = getProductModelCode();
            final String wifiName1 = wifiName;
            final String password1 = password;
            viewModel.stateLiveData.postValue(ConfigurationState.loading(0));
            Yaokan.instance().softApConfigSwitch(this, wifiName1, password1, productModelCode);
        }
    }

    /**
     * 清除定时器
     */
    public final void cancelProgressTimer() {
        // This works when no timer exists, and the field is nulled either way, so later code sees
        // no timer.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 处理配网状态
     *
     * @param state 配网状态
     */
    public final void handleConfigState(ConfigurationState state) {
        // Every state hides both buttons. Only the success branch or the slide-in animation shows
        // them again.
        binding.nextButton.setVisibility(View.GONE);
        binding.changeButton.setVisibility(View.GONE);
        // A failure returns before the step views are touched, so they keep showing the last step
        // reached.
        if (state.isFailure()) {
            connectFailed = true;
            canRetry = false;
            // The toast shows only for setups without a deviceUUID whose state carries a message.
            if (TextUtils.isEmpty(deviceUUID) && !TextUtils.isEmpty(state.getErrorMessage())) {
                ToastUtil.showCustomToast(state.getErrorMessage(), 0);
            }
            binding.configDeviceTip0.setVisibility(TextUtils.isEmpty(deviceUUID) ? View.VISIBLE : View.GONE);
            binding.configDeviceTip1.setVisibility(View.VISIBLE);
            binding.configDeviceTip2.setVisibility(View.VISIBLE);
            binding.configDeviceTip3.setVisibility(View.GONE);
            binding.configDeviceTipYs.setVisibility(isYsType() ? View.VISIBLE : View.GONE);

            int errorCode = state.getErrorCode();
            // Code-specific text replaces the general tips only for step-0 failures with a nonzero
            // code. For example, 32 shows tip 3 with the china string, 16, 48 or 64 show it with
            // the us string, 80 or 96 show tip 4, and any unlisted code falls back to tip 5.
            if (state.getIndex() == 0 && errorCode != 0) {
                binding.configDeviceTip0.setVisibility(View.GONE);
                binding.configDeviceTip1.setVisibility(View.GONE);
                binding.configDeviceTip2.setVisibility(View.GONE);
                binding.configDeviceTip3.setVisibility(View.VISIBLE);
                switch (errorCode) {
                    case 80:
                    case 96:
                        binding.configDeviceTip3.setText(getString(R.string.config_device_tip_4));
                        break;
                    case 112:
                    case 128:
                        binding.configDeviceTip3.setText(getString(R.string.config_device_tip_5));
                        break;
                    case 16:
                    case 32:
                    case 48:
                    case 64:
                        String region = getString(errorCode == 32
                                ? R.string.china : R.string.us);
                        binding.configDeviceTip3.setText(getString(R.string.config_device_tip_3, region));
                        break;
                    default:
                        binding.configDeviceTip3.setText(getString(R.string.config_device_tip_5));
                        break;
                }
            }

            binding.progressStateMessage.setText(R.string.connect_fail);
            // The slide-out listener set in initView chains the slide-in and then the retry
            // button.
            binding.configurationState.startAnimation(slideOutAnimation);
            binding.title.setText(R.string.connecting_device_failure);
            cancelProgressTimer();
            return;
        }

        switch (state.getIndex()) {
            case 1:
                if (state.isLoading()) {
                    // Step-1 loading timers: mode 1 runs 60 s from 5 to 98, mode 2 runs 200 s from
                    // 30 to 95, and any other mode runs 60 s from 60 to 95. A non-loading step-1
                    // state keeps the current timer.
                    if (mode == 1) {
                        startProgressTimer(60000, 5, 98);
                    } else if (mode == 2) {
                        startProgressTimer(200000, 30, 95);
                    } else {
                        startProgressTimer(60000, 60, 95);
                    }
                }
                // Earlier steps get connect state 2 and go inactive, the current step takes the
                // state's own value, and later steps get 0.
                binding.step0.setConnectState(2);
                binding.step0.setActive(false);
                binding.step1.setConnectState(state.getState());
                binding.step1.setActive(true);
                binding.step2.setConnectState(0);
                binding.step2.setActive(false);
                break;
            case 0:
                // Step 0 restarts the timer for any non-failure state, not only loading. The span
                // is 90 s: in mode 2 it ends at 90 for YaoKan setups and at 30 otherwise, and in
                // other modes it ends at 60.
                if (mode == 2) {
                    if (isYaoKanIntegration()) {
                        startProgressTimer(90000, 0, 90);
                    } else {
                        startProgressTimer(90000, 0, 30);
                    }
                } else {
                    startProgressTimer(90000, 0, 60);
                }
                binding.step0.setConnectState(state.getState());
                binding.step0.setActive(true);
                binding.step1.setConnectState(0);
                binding.step1.setActive(false);
                binding.step2.setConnectState(0);
                binding.step2.setActive(false);
                break;
            case 2:
                // Reaching step 2 stops the earlier timer. Loading then moves from 95 to 98 over
                // 10 s, so a stalled final step still ends as a failure.
                cancelProgressTimer();
                if (state.isLoading()) {
                    startProgressTimer(10000, 95, 98);
                } else if (state.isSuccess()) {
                    connectFailed = false;
                    binding.summary.setVisibility(View.GONE);
                    // On success the view model's subscription is cancelled, the bar jumps to 100
                    // and a DeviceUpdateEvent is posted on the default EventBus.
                    viewModel.cancelSubscription();
                    binding.progressBar.setProgress(100);
                    binding.nextButton.setText(R.string.common_action_finish);
                    binding.nextButton.setVisibility(View.VISIBLE);
                    binding.title.setText(R.string.connecting_device_success);
                    if (!isYsType()) {
                        // The toolbar's left item is shown again, except for the YS type.
                        binding.tbToolbar.applyLeftVisibility();
                    }
                    EventBus.getDefault().post(DeviceUpdateEvent.create());
                }
                binding.step0.setConnectState(2);
                binding.step0.setActive(false);
                binding.step1.setConnectState(2);
                binding.step1.setActive(false);
                binding.step2.setConnectState(state.getState());
                binding.step2.setActive(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        cancelProgressTimer();
        handler.removeCallbacksAndMessages(null);
        // Removing the sticky event from the default bus stops it being delivered to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(DeviceConfigurationEvent.class);
        if (yaokanListener != null) {
            Yaokan.instance().removeSdkListener(yaokanListener);
        }
        super.onDestroy();
    }

    /**
     * The event is sticky, so one posted before onResume registers this activity is delivered as
     * soon as registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(DeviceConfigurationEvent event) {
        if (null == event) {
            return;
        }
        event.getProtocolType();
        event.getProductName();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration follows visibility: onResume registers and onPause unregisters, so each
        // register has a matching unregister.
        EventBus.getDefault().unregister(this);
        ApiCallbacks.setForbidShowNetworkUnavailableDialog(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The network-unavailable dialog is suppressed while this page is in the foreground and
        // allowed again in onPause.
        ApiCallbacks.setForbidShowNetworkUnavailableDialog(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first, because every field read below, such as mode and deviceUUID,
        // is filled from the Intent here.
        ARouter.getInstance().inject(this);

        setStatusBarColor(true, getColorCompat(android.R.color.white));
        updateProgressText(0);
        // Clears any result left on the view model and passes it the mode before a setup path
        // starts.
        viewModel.deviceResult = null;
        viewModel.configMode = mode;

        int screenWidth = ActivityStack.getScreenWidth();
        // The animations must exist before initView calls setAnimationListener on them. The slide
        // distance is the full screen width from ActivityStack.
        slideOutAnimation = new TranslateAnimation(0, -screenWidth, 0, 0);
        slideInAnimation = new TranslateAnimation(screenWidth, 0, 0, 0);
        final int duration = 500;
        slideOutAnimation.setDuration(duration);
        slideInAnimation.setDuration(duration);
        slideOutAnimation.setFillEnabled(true);
        slideOutAnimation.setFillAfter(true);
        slideInAnimation.setFillEnabled(true);
        slideInAnimation.setFillAfter(true);

        binding.summary.setVisibility(TextUtils.isEmpty(deviceUUID) ? View.VISIBLE : View.GONE);
        if (protocolType != null) {
            String lowerProtocolType = protocolType.toLowerCase(Locale.ROOT);
            // "ble" and "mesh" are checked before "wifi", so "BLE_WIFI" lowercases to "ble_wifi"
            // and gets the BLE text. A protocol that matches none of them, or a null protocol,
            // keeps the layout's text.
            if (lowerProtocolType.contains("ble") || lowerProtocolType.contains("mesh")) {
                binding.summary.setText(R.string.keep_device_as_close_for_ble);
            } else if (lowerProtocolType.contains("wifi")) {
                binding.summary.setText(R.string.keep_device_as_close);
            }
        }

        // deviceName becomes the view model's pending SSID whichever path follows.
        viewModel.pendingSsid = deviceName;
        // A deviceUUID selects the mesh path and takes priority over the type, brand and
        // integration checks. The view model gets the Wi-Fi credentials and target UUID before its
        // BLE scan starts.
        if (!TextUtils.isEmpty(this.deviceUUID)) {
            Britetro_BleDeviceViewModel bleViewModel = viewModel;
            bleViewModel.wifiName = this.wifiName;
            bleViewModel.wifiPassword = password;
            bleViewModel.useMeshScan = true;
            bleViewModel.targetMeshUuid = this.deviceUUID;
            bleViewModel.startBleScan();
        } else if (isYsType()) {
            // 易视微设备配网
            EZWiFiConfigManager.showLog(true);
            final String ssid = this.wifiName;
            final String pair = this.password;
            final String deviceSerial = this.sn;
            final String verifyCode = this.code;
            final String productKey = this.productKey;
            viewModel.stateLiveData.postValue(ConfigurationState.loading(0));
            ApConfigParam param = new ApConfigParam();
            param.routerWifiSsid = ssid;
            param.routerWifiPwd = pair;
            param.deviceSerial = deviceSerial;
            param.deviceVerifyCode = verifyCode;
            // The hotspot SSID and password are built by concatTwoStrings from the "SoftAP_"
            // prefix with the serial and verify code respectively.
            param.deviceHotspotSsid = TextHelper.concatTwoStrings("SoftAP_", deviceSerial);
            param.deviceHotspotPwd = TextHelper.concatTwoStrings("SoftAP_", verifyCode);
            param.autoConnect = true;
            // Results come back through WifiConfigCallback, which is given the serial, verify code
            // and product key.
            EZWiFiConfigManager.startAPConfig(viewModel.getApplication(), param,
                    new WifiConfigCallback(viewModel, deviceSerial, verifyCode, productKey));
        } else if (isYunQiBrand()) {
            // 云栖品牌设备配网
            startEsptouchConfig();
        } else if (isYaoKanIntegration()) {
            // 药看设备配网
            startYaokanConfig();
        } else { // 通用方式
            // The generic path hands the BLE device, which is null if the extra was absent, and
            // the credentials to the view model.
            viewModel.connectDevice(bleDevice, wifiName, password);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_connect_progress;
    }
}
