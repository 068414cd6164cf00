/*
 * Wi-Fi step of camera setup, where the user confirms the phone's network and enters its password.
 * Each onResume checks location services, then the fine-location permission, before the Wi-Fi
 * monitor is registered and asked to publish. Published network info reaches handleWifiInfo
 * through an observer, which rejects a missing connection and warns about 5 GHz. The next button
 * ends in connectWifi, which stores the password under the network name and posts state 2 with the
 * credentials to the activity-shared view model. All Wi-Fi prompts use the "wifi_connection" tag,
 * so a new prompt replaces the old one.
 */
package ai.solvovex.app.britetro.configuration.camera.fragment;

import com.blankj.utilcode.util.KeyboardUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;
import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.databinding.FragmentCameraWifiBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.storage.prefs.PreferenceStore;
import app.camera.setup.ui.DialogTextSetter;
import app.camera.setup.ui.WifiDialogButtonListener;
import app.camera.setup.ui.WifiDialogResultCallback;
import app.camera.setup.ui.WifiKeyboardHeightListener;
import app.camera.setup.ui.WifiNetworkObserver;
import app.camera.setup.ui.WifiNextClickListener;
import app.camera.setup.ui.WifiRescanClickListener;
import app.camera.setup.ui.WifiStateConsumer;
import app.home.helper.NetworkUtils2;
import app.home.helper.WifiStateMonitor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Britetro_CameraWifiFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentCameraWifiBinding> {
    public static final int REQUEST_NONE = 0;

    //位置，错误提示
    public CommonDialog<String> locationDialog;

    /**
     * Set before the first request, so the permission is asked at most once per fragment instance,
     * even if it is denied and onResume runs again.
     */
    public AtomicBoolean permissionRequested = new AtomicBoolean(false);
    public PreferenceStore wifiPasswordStore;


    public Britetro_CameraConnViewModel cameraConnViewModel;
    /**
     * Holds permission subscriptions so that onDestroy can dispose any that are still active.
     */
    public List<Disposable> disposables = new ArrayList<>();

    public RxPermissions permissionHelper;


    public WifiStateMonitor wifiManager;
    /**
     * Tracks whether wifiManager is registered, so register and unregister each happen once per
     * registration.
     */
    public boolean scanning = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (cameraConnViewModel == null) {
            cameraConnViewModel = new ViewModelProvider(getActivity()).get(Britetro_CameraConnViewModel.class);
        }
        FragmentActivity activity = getActivity();
        // Passwords are saved in this store keyed by network name (see connectWifi).
        wifiPasswordStore = new PreferenceStore(activity, "WIFI_PASSWORD");//存储密码
        wifiManager = new WifiStateMonitor(getActivity().getApplication());
        permissionHelper = new RxPermissions(this);
        // Binding flag that keeps the next button enabled by default.
        binding.setNextBtnEnable(true);//默认能点击

        WifiKeyboardHeightListener listener = new WifiKeyboardHeightListener(this);
        // Registered against the activity here and removed by window in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), listener);
    }


    @Override
    public void initView() {
        binding.wifiInput.setIconOnClickListener(new WifiRescanClickListener(this));
        // The observer is tied to this fragment's lifecycle. Values arrive only after onResume
        // registers the monitor and calls publishWifiInfo.
        wifiManager.liveWifi.observe(this, new WifiNetworkObserver(this));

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

    }


    /**
     * 处理 Wi-Fi 信息
     */
    public final boolean handleWifiInfo(WifiStateMonitor.LiveWifiInfo wifi, boolean allowConnect) {
        // With no network, or one that is not connected, a dialog is shown and false is returned.
        // A "0" result finishes the host activity, and "wifi_settings" opens the system Wi-Fi
        // settings.
        if (wifi == null || !wifi.connected) {
            Consumer<String> callback = new Consumer<String>() {
                @Override
                public void accept(String action) {
                    if (TextUtils.equals("0", action.toString())) {
                        getActivity().finish();
                    } else if (TextUtils.equals("wifi_settings", action)) {
                        wifiManager.openWifiSettings();
                    }
                }
            };
            showWifiDialog(R.string.wifi_no_available, R.string.to_connect, R.string.common_action_cancel, callback);
            return false;
        }
        // A 5 GHz network always shows the text1 hint. Only when allowConnect is true does it also
        // raise a dialog and return false. Example: connected, 5 GHz, allowConnect false gives
        // true with the hint shown.
        if (wifi.is5G) {
            binding.text1.setVisibility(View.VISIBLE);
            if (allowConnect) {
                Consumer<String> callback = new Consumer<String>() {
                    @Override
                    public void accept(String action) {
                        if (TextUtils.equals("0", action.toString())) {//继续
                            if (allowConnect) {
                                connectWifi();
                            } else {
                                binding.setWifiName(wifi.wifiName);
                            }
                        } else if (TextUtils.equals("wifi_settings", action)) {
                            wifiManager.openWifiSettings();
                        }
                    }
                };
                // Here the confirm slot is "switch_wifi" and the close slot is "carry on".
                showWifiDialog(R.string.wifi_5g_tips, R.string.switch_wifi, R.string.common_action_carry_on, callback);
                return false;
            }
        } else {
            binding.text1.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * 隐藏对话框
     */
    public final void dismissConnectionDialog() {
        // The lookup uses the same tag that showWifiDialog uses, so only that dialog is dismissed.
        DialogFragment dialogFragment = (DialogFragment) getChildFragmentManager().findFragmentByTag("wifi_connection");
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * 显示内容
     */
    public final void showWifiDialog(int title, int confirm, int close, Consumer<String> callback) {
        // Removing the previous dialog first keeps at most one "wifi_connection" dialog on screen.
        dismissConnectionDialog();
        CommonDialog<String> dialog = new CommonDialog<String>(null, "wifi_settings", 1, getActivity(), new CommonDialog.ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                // Without a callback, only a "wifi_settings" result does anything: it opens the
                // system settings.
                if (callback != null) {
                    callback.accept(result);
                } else if (TextUtils.equals("wifi_settings", result)) {
                    wifiManager.openWifiSettings();
                }
            }
        });
        // Note the argument order: close is passed before confirm.
        dialog.viewCreatedListener = new DialogTextSetter(dialog, title, close, confirm);
        dialog.show(getChildFragmentManager(), "wifi_connection");
    }


    @Override
    public void onDestroy() {
        // Disposes any permission subscription that is still active, so its consumer is not called
        // after destruction.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        // Unregisters only if onResume registered the monitor.
        if (scanning) {
            wifiManager.unregister();
            scanning = false;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks are ordered: location services off shows the location dialog; permission
        // granted registers the monitor; otherwise the permission is requested once.
        if (!NetworkUtils2.isLocationEnabled(getActivity())) {
            // The location dialog is created once and reused on later resumes.
            if (locationDialog == null) {
                locationDialog = new CommonDialog<String>(getString(R.string.open_location_switch_tip2), "open_location", 1, getActivity(),
                        new WifiDialogResultCallback(this));
                locationDialog.viewCreatedListener = new WifiDialogButtonListener(this);
            }
            // Avoids showing the same dialog a second time while it is already visible.
            if (!locationDialog.isVisible()) {
                locationDialog.show(getChildFragmentManager(), "open_location");
            }
        } else if (permissionHelper.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            // Registers only once, however many times the fragment resumes.
            if (!scanning) {
                wifiManager.register();
                scanning = true;
            }
            // Publishes on every resume, so changes made in the system settings reach the
            // observer.
            wifiManager.publishWifiInfo();
        } else if (!permissionRequested.get()) {
            // Set before requesting, because the system permission dialog pauses and resumes the
            // fragment. Without it, a second request would be made.
            permissionRequested.set(true);
            // The returned Disposable is kept so that onDestroy can dispose it.
            Disposable disposable = permissionHelper.requestEachCombined("android.permission.ACCESS_FINE_LOCATION")
                    .subscribe(new WifiStateConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            disposables.add(disposable);
        }
    }

    public final void connectWifi() {
        String password = binding.wifiPasswordEdit.getText().toString();
        String wifiName = binding.getWifiName();
        // Any action other than "0" saves the password and posts the connect state.
        Consumer<String> callback = new Consumer<String>() {

            @Override
            public void accept(String action) {
                if (!TextUtils.equals("0", action)) {
                    // Overwrites any password saved earlier for the same network name.
                    wifiPasswordStore.putString(wifiName, password);
                    // State 2 carries the chosen network name and password to the activity through
                    // the shared connStateData.
                    Britetro_CameraConnActivity.CameraConnState connState = new Britetro_CameraConnActivity.CameraConnState(2);
                    connState.setWifiName(wifiName);
                    connState.setWifiPassword(password);
                    cameraConnViewModel.connStateData.postValue(connState);
                }
            }
        };
        // An empty password needs confirmation through a dialog first. Otherwise the callback runs
        // at once with "", which is not "0". Example: password "abc" is saved and posted directly.
        boolean pwdEmpty = TextUtils.isEmpty(password);
        if (pwdEmpty) {
            showWifiDialog(R.string.wifi_without_password, R.string.common_action_carry_on, R.string.common_action_cancel, callback);
        } else {
            callback.accept("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_wifi;
    }


}
