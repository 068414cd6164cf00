/*
 * Slow-flash Wi-Fi screen that waits for the phone to join the device's own Wi-Fi. initData
 * injects wifiName and password and registers a WifiStateMonitor. Once a message reaches
 * WeakActivityHandler, it polls every 500 ms. While the app is in the foreground, it refreshes the
 * monitor's Wi-Fi info. When the current SSID carries the vendor prefix, it opens /device/progress
 * with the credentials and mode 2, then finishes. onDestroy unregisters the monitor and drops
 * pending messages.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.databinding.ActivityDeviceSlowFlashWifiBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import app.device.setup.CloseClickListener;
import app.device.setup.SFlashWifiClickListener;
import app.britetro.callbacks.AppUtils;
import app.home.helper.WifiStateMonitor;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@Route(path = "/device/slow_flash")
public class Britetro_DeviceSFlashWifiActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityDeviceSlowFlashWifiBinding> {

    @Autowired(name = "wifiName")
    public String wifiName;
    @Autowired(name = "password")
    public String password;
    public AtomicBoolean started = new AtomicBoolean();

    public WifiStateMonitor wifiMonitor;

    // 持有弱引用的 Handler 静态子类, 避免内存泄漏
    public static class WeakActivityHandler extends Handler {
        /**
         * Holding the activity weakly keeps queued messages from retaining it. Once it is
         * collected, handleMessage does nothing and the loop stops.
         */
        public WeakReference<Britetro_DeviceSFlashWifiActivity> activityRef;

        public WeakActivityHandler(Britetro_DeviceSFlashWifiActivity activity) {
            // 消息循环机制绑定主线程的消息队列, 与 Activity 在同一线程上
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Britetro_DeviceSFlashWifiActivity activity = activityRef.get();
            if (activity != null) {
                // The SSID is checked only in the foreground; in the background the handler just
                // reschedules.
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    // Refreshes the monitor, then reads the latest value from liveWifi.
                    activity.wifiMonitor.publishWifiInfo();
                    WifiStateMonitor.LiveWifiInfo wifiInfo = activity.wifiMonitor.liveWifi.getValue();
                    Log.e("Britetro_Log", "回到前台："
                            + (wifiInfo != null ? wifiInfo.toString() : "wifi info is null"));
                    if (wifiInfo != null && AppUtils.isVendorPrefixed(wifiInfo.wifiName)) {
                        // 若已经切换到了设备 wifi, 表示已完成设备连接, 跳转展示配网进度 Activity
                        activity.handler.removeCallbacksAndMessages(null);
                        ARouter.getInstance().build("/device/progress")
                                .withString("wifiName", activity.wifiName)
                                .withString("password", activity.password)
                                .withInt("mode", 2)
                                .navigation();
                        activity.finish();
                        return;
                    }
                }
                // 500ms 后再次检测 Wi-Fi 连接状态, 直至用户连接上设备 Wi-Fi 或直接点击返回
                activity.handler.sendEmptyMessageDelayed(0, 500L);
            }
        }
    }

    /**
     * Messages are cleared in onDestroy, which ends the polling loop.
     */
    public WeakActivityHandler handler = new WeakActivityHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_slow_flash_wifi;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new CloseClickListener(this));
        binding.nextButton.setOnClickListener(new SFlashWifiClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The monitor is nulled here, and handleMessage dereferences it, so the handler's messages
        // are removed in this same method.
        if (wifiMonitor != null) {
            wifiMonitor.unregister();
            wifiMonitor = null;
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        setStatusBarColor(true, getColorCompat(android.R.color.white));
        wifiMonitor = new WifiStateMonitor(getApplication());
        wifiMonitor.requireSupportedWifi = true;
        wifiMonitor.register();
    }
}
