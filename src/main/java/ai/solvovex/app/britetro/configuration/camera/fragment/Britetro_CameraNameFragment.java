/*
 * Waits for the phone to join the camera's own network, then hands the user's Wi-Fi credentials to
 * the progress screen. The credentials come from the fragment arguments by ARouter injection in
 * initView. A main-looper handler polls every 500 ms and reads the Wi-Fi monitor. When the current
 * network name passes the vendor-prefix check, it opens "/device/progress" in mode 2 and posts
 * state 4 to the activity-shared connection view model. onDestroy unregisters the monitor and
 * drops queued polls.
 */
package ai.solvovex.app.britetro.configuration.camera.fragment;

import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnActivity;
import ai.solvovex.app.britetro.configuration.camera.Britetro_CameraConnViewModel;
import ai.solvovex.app.britetro.databinding.FragmentCameraNameBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.camera.setup.ui.CameraNameNextClickListener;
import app.home.helper.WifiStateMonitor;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class Britetro_CameraNameFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentCameraNameBinding> {

    @Autowired(name = "wifiName")
    public String wifiName;

    @Autowired(name = "password")
    public String password;

    public AtomicBoolean isRequesting = new AtomicBoolean();

    public Britetro_CameraConnViewModel cameraConnViewModel;
    public WifiStateMonitor wifiStateMonitor;
    /**
     * Built at field creation, so it exists before initView. It holds the fragment only weakly, so
     * a queued delayed message does not keep a destroyed fragment in memory.
     */
    public WifiCheckHandler handler = new WifiCheckHandler(this);

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView() {
        // Fills wifiName and password from the arguments; this must run before the next listener
        // or a handler poll reads them.
        ARouter.getInstance().inject(this);
        if (cameraConnViewModel == null) {
            cameraConnViewModel = new ViewModelProvider(getActivity()).get(Britetro_CameraConnViewModel.class);
        }
        // The monitor is bound to the Application context, so it does not hold the activity. It
        // must be unregistered in onDestroy.
        wifiStateMonitor = new WifiStateMonitor(getActivity().getApplication());
        wifiStateMonitor.requireSupportedWifi = true;
        wifiStateMonitor.register();

        binding.nextButton.setOnClickListener(new CameraNameNextClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The null check and reset keep unregister to a single call for each registration.
        if (wifiStateMonitor != null) {
            wifiStateMonitor.unregister();
            wifiStateMonitor = null;
        }
        super.onDestroy();
        // The null token removes every pending message, so no poll runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_name;
    }


    public static class WifiCheckHandler extends Handler {

        public WeakReference<Britetro_CameraNameFragment> fragmentRef;

        public WifiCheckHandler(Britetro_CameraNameFragment fragment) {
            // The main looper makes handleMessage run on the UI thread, the same thread as the
            // fragment's lifecycle callbacks.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Britetro_CameraNameFragment fragment = fragmentRef.get();
            // Once the fragment has been collected, nothing is re-posted and polling ends.
            if (fragment != null) {
                // The check is done only while the app is in the foreground, for example after the
                // user comes back from the system Wi-Fi settings.
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    // Asks the monitor to publish the current state, then reads the latest value
                    // held in liveWifi.
                    fragment.wifiStateMonitor.publishWifiInfo();
                    WifiStateMonitor.LiveWifiInfo info = fragment.wifiStateMonitor.liveWifi.getValue();
                    Log.e("Britetro_Log", "回到前台：" + (info != null ? info.toString() : "wifi info is null"));
                    if (info != null && AppUtils.isVendorPrefixed(info.wifiName)) {
                        // Clears any queued poll before navigating, so the progress screen is
                        // opened once per match.
                        fragment.handler.removeCallbacksAndMessages(null);
                        ARouter.getInstance()
                                .build("/device/progress")
                                .withString("wifiName", fragment.wifiName)
                                .withString("password", fragment.password)
                                .withInt("mode", 2)
                                .navigation();
                        EZWiFiConfigManager.showLog(true);
                        // State 4 is posted with postValue, so observers of connStateData get it
                        // on the main thread.
                        Britetro_CameraConnActivity.CameraConnState connState = new Britetro_CameraConnActivity.CameraConnState(4);
                        fragment.cameraConnViewModel.connStateData.postValue(connState);
                        return;
                    }
                }
                // Reached when the app is not in the foreground or the name did not match. It retries every 500 ms,
                // about two checks per second.
                fragment.handler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }

}
