/*
 * Wi-Fi step of device setup: it watches the phone's current Wi-Fi, takes the user's password and
 * routes to the mode-selection page with the product data it was opened with. initData injects the
 * routing extras and builds the Wi-Fi monitor, permission helper and password store that initView
 * and onResume use. onResume starts scanning only once location is on and fine-location permission
 * is granted. onWifiScanResult judges whether the current network is usable and may raise the
 * single dialog tagged "wifi_connection" through showDialog. An EventBus ResultCode of 0 closes
 * the screen.
 */
package ai.solvovex.app.britetro.configuration;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ai.solvovex.app.britetro.databinding.ActivityWifiBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;

import app.storage.prefs.PreferenceStore;
import app.home.helper.NetworkUtils2;
import app.home.helper.WifiStateMonitor;
import app.device.setup.DialogTextSetter;
import app.device.setup.FinishClickListener;
import app.device.setup.WifiActivityClickListener;
import app.device.setup.WifiDialogListener;
import app.device.setup.WifiEventConsumer;
import app.device.setup.WifiInfoObserver;
import app.device.setup.WifiLocationDialogListener;
import app.device.setup.WifiModeClickListener;
import app.device.setup.WifiNextClickListener;
import app.device.setup.WifiRetryClickListener;
import app.device.setup.WifiScanResultListener;
import app.device.holder.ResultCode;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/device/wifiSetting")
public class Britetro_WifiActivity extends BoneImmersiveMvvmActivity<Britetro_WifiViewModel, ActivityWifiBinding> {

    public static final int DEFAULT_INT = 0;

    @Autowired(name = "nodeType")
    public String nodeType;
    @Autowired(name = "protocolType")
    public String protocolType;
    @Autowired(name = "productKey")
    public String productKey;
    @Autowired(name = "productName")
    public String productName;
    @Autowired(name = "templateId")
    public int templateId;
    @Autowired(name = "mode")
    public int mode;
    @Autowired(name = "configsArray")
    public String configsArray;

    /**
     * Forwarded, with bssid, as extras by navigateToModeSelect.
     */
    public byte[] ssidBytes;
    public String bssid;
    /**
     * Holds entered passwords keyed by Wi-Fi name, written just before navigating to the mode
     * page.
     */
    public PreferenceStore passwordStore;

    /**
     * Subscriptions started by this screen, disposed in onDestroy.
     */
    public List<Disposable> disposables = new ArrayList<>();
    /**
     * Created on the first onResume that finds location off, then reused, so later resumes don't
     * build new dialogs.
     */
    public CommonDialog<String> locationDialog;

    public WifiStateMonitor wifiScanner;
    public RxPermissions permissionHelper;

    /**
     * Tracks whether wifiScanner is registered, so register and unregister each happen once per
     * pairing.
     */
    public boolean scanStarted = false;
    /**
     * Set before the first permission request, so the request goes out at most once per activity
     * instance even though onResume runs again.
     */
    public AtomicBoolean permissionRequested = new AtomicBoolean(false);

    public boolean isMeshMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new FinishClickListener(this));
        binding.wifiInput.setIconOnClickListener(new WifiActivityClickListener(this));

        // wifiScanner must already exist here, because initData is what creates it.
        wifiScanner.liveWifi.observe(this, new WifiInfoObserver(this));

        binding.wifiPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.nextButton.setOnClickListener(new WifiNextClickListener(this));

        binding.tbToolbar.setOptionOnClickListener(new WifiRetryClickListener(this));

        binding.btnWiredConfig.setOnClickListener(new WifiModeClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection comes first so that nodeType and protocolType are set before the checks below
        // read them.
        ARouter.getInstance().inject(this);

        setStatusBarColor(true, getColorCompat(android.R.color.white));
        passwordStore = new PreferenceStore(this.getApplicationContext(), "WIFI_PASSWORD");
        binding.setNextBtnEnable(true);
        wifiScanner = new WifiStateMonitor(getApplication());
        permissionHelper = new RxPermissions(this);
        // Wired configuration is offered only for node type "1" with a protocol containing "tcp"
        // in any case, e.g. "TCP/IP+WiFi+BLE Mesh" with node type "1".
        if ("1".equals(nodeType) && isTcpProtocol()){
            binding.btnWiredConfig.setVisibility(View.VISIBLE);
        }

        isMeshMode = false;
        // Mesh mode needs one of three exact protocol names, compared ignoring case, and node type
        // "0". "TCP/IP+WiFi+BLE Mesh" with node type "1" is not mesh, but it does show the wired
        // button.
        if (("Wi-Fi+BLE Mesh".equalsIgnoreCase(protocolType)
                || "WiFi+BLE Mesh".equalsIgnoreCase(protocolType)
                || "TCP/IP+WiFi+BLE Mesh".equalsIgnoreCase(protocolType))
                && TextUtils.equals(nodeType, "0")) {
            isMeshMode = true;
        }

        // The right toolbar option, which initView wires to WifiRetryClickListener, is shown only
        // in mesh mode.
        if (isMeshMode) {
            binding.tbToolbar.showRightOption();
        } else {
            binding.tbToolbar.hideRightOption();
        }

        // Paired with unregister in onDestroy, and needed for onEvent to receive ResultCode.
        EventBus.getDefault().register(this);

        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(this, new WifiScanResultListener(this));
    }

    /**
     * 处理 WiFi 扫描结果
     */
    public final boolean onWifiScanResult(WifiStateMonitor.LiveWifiInfo wifiInfo, boolean isModeSelect) {
        // Returns true when the network can be used. By operator precedence the test is (node type
        // "1" and not mode selection) or (Wi-Fi connected). A 5G network shows the 2.4G hint, and
        // during mode selection it also raises the switch dialog and returns false. A non-5G
        // network hides the hint and returns true. Failing the test raises the connect dialog.
        if ("1".equals(nodeType) && !isModeSelect || wifiInfo != null && wifiInfo.connected) {
            if (wifiInfo != null && wifiInfo.is5G) {
                // 切换 2.4G wi-fi
                binding.text1.setVisibility(View.VISIBLE);

                if (isModeSelect) {
                    showDialog(R.string.wifi_5g_tips, R.string.switch_wifi,
                            R.string.common_action_carry_on, dismissBy -> {
                                // A result of "0" goes on to mode selection with this network,
                                // where an empty password still asks for confirmation.
                                // "wifi_settings" opens the system Wi-Fi settings.
                                if (TextUtils.equals("0", dismissBy.toString())) {
                                    if (isModeSelect) {
                                        navigateToModeSelect(false);
                                    } else {
                                        binding.setWifiName(wifiInfo.wifiName);
                                    }
                                } else if (TextUtils.equals("wifi_settings", dismissBy)) {
                                    // 进入 wi-fi 设置页
                                    wifiScanner.openWifiSettings();
                                }
                            });
                    return false;
                }
            } else binding.text1.setVisibility(View.GONE);

            return true;
        }

        // 连接 wi-fi
        showDialog(R.string.wifi_no_available, R.string.to_connect,
                R.string.common_action_cancel, dismissBy -> {
                    // A result of "0" closes this screen. "wifi_settings" opens system settings so
                    // the user can connect.
                    if (TextUtils.equals("0", dismissBy.toString())) {
                        this.finish();
                    } else if (TextUtils.equals("wifi_settings", dismissBy)) {
                        wifiScanner.openWifiSettings();
                    }
                });
        return false;
    }

    /**
     * Dismisses the attached dialog tagged "wifi_connection" if there is one, so showDialog
     * replaces it rather than stacking another.
     */
    public final void dismissConnectionDialog() {
        DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("wifi_connection");
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

    /**
     * Case-insensitive substring test. Locale.ROOT keeps the lowering the same in every device
     * locale, and a null protocol counts as not TCP.
     */
    public final boolean isTcpProtocol() {
        if (protocolType != null)
            return protocolType.toLowerCase(Locale.ROOT).contains("tcp");
        return false;
    }

    /**
     * Shows a confirm dialog whose hint and button labels are applied by DialogTextSetter, which
     * takes them as neg then pos. The result string goes to callback. With a null callback, a
     * "wifi_settings" result opens system settings.
     */
    public final void showDialog(int hint, int pos, int neg, Consumer<String> callback) {
        dismissConnectionDialog();
        CommonDialog<String> dialog = new CommonDialog<>(null /* hint */,
                "wifi_settings",
                1,
                this,
                (CommonDialog.ResultCallback<String>) dismissBy -> {
                    if (callback != null) {
                        callback.accept(dismissBy);
                    } else if (TextUtils.equals("wifi_settings", dismissBy)) {
                        // 进入 wi-fi 设置页
                        wifiScanner.openWifiSettings();
                    }
                });
        dialog.viewCreatedListener = new DialogTextSetter(dialog, hint, neg, pos);
        dialog.show(getSupportFragmentManager(), "wifi_connection");
    }

    /**
     * Saves the password under the current Wi-Fi name and routes to /device/mode, carrying the
     * routed product data plus bssid and ssidBytes. With canCancel false, the Wi-Fi name and
     * password are sent too, and an empty password first asks for confirmation; any result other
     * than "0" proceeds. With canCancel true or a non-empty password, it proceeds at once by
     * passing "", which is not "0".
     */
    public final void navigateToModeSelect(boolean canCancel) {
        String pwd = binding.wifiPasswordEdit.getText().toString();
        String wifiName = binding.getWifiName();
        Consumer<String> consumer = dismissBy -> {
            if (!TextUtils.equals("0", dismissBy)) {
                // Uses the name and password read when the method was called, not their values
                // when the dialog is dismissed.
                passwordStore.putString(wifiName, pwd);
                Postcard build = ARouter.getInstance()
                        .build("/device/mode")
                        .withString("productKey", productKey)
                        .withString("productName", productName)
                        .withString("bssid", bssid)
                        .withByteArray("ssidBytes", ssidBytes)
                        .withInt("templateId",templateId)
                        .withInt("mode", mode)
                        .withString("protocolType", protocolType)
                        .withString("configsArray",configsArray)
                        .withString("nodeType",nodeType);
                if (!canCancel) {
                    build.withString("wifiName", wifiName)
                            .withString("password", pwd);
                }
                build.navigation();
            }
        };
        // 判断 wi-fi 密码是否为空
        if (canCancel || !TextUtils.isEmpty(pwd)) {
            consumer.accept("");
        } else {
            showDialog(R.string.wifi_without_password, R.string.common_action_carry_on,
                    R.string.common_action_cancel, consumer);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes any pending permission request so its consumer gets nothing after this activity
        // is destroyed.
        for (Disposable task : disposables) {
            if (!task.isDisposed()) {
                task.dispose();
            }
        }
        // Unregisters only if onResume registered, keeping the scanStarted pairing.
        if (scanStarted) {
            wifiScanner.unregister();
            scanStarted = false;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location services must be on before scanning. Otherwise the location dialog is shown and
        // scanning waits for a later resume.
        if (!NetworkUtils2.isLocationEnabled(this)) {
            if (locationDialog == null) {
                locationDialog = new CommonDialog<>(getString(R.string.open_location_switch_tip2),
                        "open_location", 1, this,
                        new WifiLocationDialogListener(this));
                locationDialog.viewCreatedListener = new WifiDialogListener(this);
            }
            // Skips showing when the dialog is already visible, so resuming twice doesn't add a
            // second copy.
            if (!locationDialog.isVisible()) {
                locationDialog.show(getSupportFragmentManager(),
                        "open_location");
            }
        } else {
            if (this.permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Registers once, but publishes on every resume so observers get fresh Wi-Fi
                // state, for example after returning from Wi-Fi settings.
                if (!scanStarted) {
                    wifiScanner.register();
                    scanStarted = true;
                }
                wifiScanner.publishWifiInfo();
            } else if (!permissionRequested.get()) {
                // The flag is set before subscribing, so a denied permission is not asked for
                // again on later resumes.
                permissionRequested.set(true);
                Disposable task = permissionHelper
                        .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new WifiEventConsumer(this),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // Kept so that onDestroy can dispose it.
                disposables.add(task);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode resultCode){
        int code = resultCode.code;
        // Code 0 from any poster closes this screen. Other codes are ignored.
        if (code == 0) {
            finish();
        }
    }
}
