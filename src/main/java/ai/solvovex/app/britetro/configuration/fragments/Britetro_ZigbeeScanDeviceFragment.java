/*
 * Runs a device scan screen with a radar animation and a two-minute timeout. initData restores
 * type, gatewayId, productKey and deviceType from saved state, gets the activity-scoped connect
 * view model, sizes the radar view and starts the scan. initView needs connectViewModel already
 * set: it subscribes to three live results and hands each one to a callback object that holds this
 * fragment. startScan either discovers gateways or stores the gateway id and binds a sub-device
 * through it. A timeout swaps the screen to a retry state, the retry button starts the scan again,
 * and onDestroyView cancels the pending timeout.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.databinding.FragmentZigbeeScanDeviceBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.britetro.configuration.listeners.ZigbeeScanCompleteCallback;
import app.britetro.configuration.listeners.ZigbeeScanFailureCallback;
import app.britetro.configuration.listeners.ZigbeeScanSuccessCallback;

import app.util.ActivityStack;

import com.dorrovo.argracesdk.ArgSessionManager;

import java.util.UUID;

public class Britetro_ZigbeeScanDeviceFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentZigbeeScanDeviceBinding> {

    public static final int DEFAULT_VALUE = 0;

    public Britetro_ZigbeeConnectViewModel connectViewModel;
    /**
     * Selects the path in startScan: 1 discovers gateways, and any other value, including the
     * default 0, binds a sub-device.
     */
    public int type;
    /**
     * Passed as both of the first two arguments to bindGatewayDevice and saved under two
     * preference keys.
     */
    public String gatewayId;

    public String productKey;
    /**
     * When this is 1, startScan overwrites productKey with a fixed value before binding.
     */
    public int deviceType = 0;

    public Handler handler = new Handler();

    /**
     * A single shared instance, so removeCallbacks can cancel exactly the timeout that startScan
     * posted.
     */
    public Runnable timeoutRunnable = new Runnable(){
        @Override
        public void run() {
            onScanTimeout();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zigbee_scan_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without saved state the fields keep their current values, so type stays 0 unless it was
        // set beforehand and the sub-device path runs.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            gatewayId = savedInstanceState.getString("gatewayId");
            productKey = savedInstanceState.getString("productKey");
            deviceType = savedInstanceState.getInt("devicetype");
        }

        // Scoped to the activity, so the view model is shared with that activity's other
        // fragments; a value already assigned to this public field is kept.
        if (connectViewModel == null) {
            connectViewModel = new ViewModelProvider(getActivity()).get(Britetro_ZigbeeConnectViewModel.class);
        }

        // Makes the radar view a square 90 dp narrower than the screen; for example, a 1080 px
        // screen at 3x density gives 1080 - 270 = 810 px per side. The view stays hidden until
        // startScan shows it.
        int width = ActivityStack.getScreenWidth() - dpToPx(90.0F);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.radarScanView.getLayoutParams();
        lp.width = width;
        lp.height = width;
        binding.radarScanView.setLayoutParams(lp);
        binding.radarScanView.setVisibility(View.GONE);

        startScan();
    }

    @Override
    public void initView() {
        // Observers are tied to this fragment's view lifecycle. Each result is dispatched to a
        // callback that holds this fragment.
        connectViewModel.gatewayConfigsLive.observe(getViewLifecycleOwner(), gatewayConfigsResult -> {
            gatewayConfigsResult.dispatch(new ZigbeeScanFailureCallback(this));
        });

        connectViewModel.bindResultLive.observe(getViewLifecycleOwner(), bindResult -> {
            bindResult.dispatch(new ZigbeeScanSuccessCallback(this));
        });

        connectViewModel.candidateNodesLive.observe(getViewLifecycleOwner(), nodes -> {
            nodes.dispatch(new ZigbeeScanCompleteCallback(this));
        });

        binding.retry.setOnClickListener(v -> {
            startScan();
        });
    }

    /**
     * Removing the callback lets this method also be called directly to cancel a still-pending
     * timeout; it then replaces the scanning views with the retry button and the timeout layout.
     */
    public void onScanTimeout() {
        handler.removeCallbacks(timeoutRunnable);
        binding.radarScanView.setVisibility(View.GONE);
        binding.retry.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvTips.setVisibility(View.GONE);
        binding.searchImg.setVisibility(View.GONE);
        binding.timeOutLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Posts onScanTimeout to run after 2 * 60 * 1000 = 120000 ms, then shows the scanning views
     * and starts the radar before it begins the request.
     */
    public final void startScan() {
        // 扫描 2 分钟超时
        handler.postDelayed(timeoutRunnable, 2 * 60 * 1000);

        binding.radarScanView.setVisibility(View.VISIBLE);
        binding.radarScanView.startScan();
        binding.retry.setVisibility(View.GONE);
        binding.searchImg.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.timeOutLayout.setVisibility(View.GONE);

        // With type 1 the view model discovers gateways, and no binding data is written.
        if (type == 1) {
            // 网关发现
            connectViewModel.discoverGateways(getContext());
        } else {
            // 子设备添加
            if (deviceType == 1) {
                productKey = "fffffffffff";
            }

            // A random UUID with its dashes removed (32 hex characters) becomes the session token
            // and is also the last argument to bindGatewayDevice, so both carry the same value.
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            SharedPreferences.Editor editor = getContext().getSharedPreferences("SUB_DEVICE_TOKEN_NAME", Context.MODE_PRIVATE).edit();
            editor.apply();

            ArgSessionManager.sharedInstance().token = uuid;
            // The bind flag is reset to false before each bind attempt.
            ArgSessionManager.sharedInstance().isbind = false;

            // commit writes synchronously, so the gateway id is stored before bindGatewayDevice is
            // called.
            editor.putString("SUB_DEVICE_TOKEN_INFO", gatewayId);
            editor.commit();

            SharedPreferences preferences = getContext().getSharedPreferences("DEVICE_NAME_INFO_CONFIG", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = preferences.edit();
            editor1.apply();
            editor1.putString("GATEWAY_DEVICE_ID", gatewayId);
            editor1.commit();
            // The outcome comes back through bindResultLive, which initView observes.
            connectViewModel.bindGatewayDevice(gatewayId, gatewayId, productKey, "120", uuid);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the radar animation and cancels the timeout, so the runnable cannot touch the
        // binding views after the view is destroyed.
        binding.radarScanView.stopScan();
        handler.removeCallbacks(timeoutRunnable);
    }

}
