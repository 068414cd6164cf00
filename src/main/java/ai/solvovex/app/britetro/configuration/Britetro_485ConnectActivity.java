/*
 * Runs the two-step flow for adding 485 devices through a gateway, with both steps shown as
 * fragments in one container. The step field records which fragment is showing. A progressLive
 * value of 2 moves the flow from scanning to adding, and the toolbar's back button moves from
 * adding back to scanning, or leaves the screen from scanning. How the screen is torn down depends
 * on connectType: type 2 stores a fresh token and binds the gateway, and type 1 stops the UDP
 * config socket. A ResultCode event with code 0 closes the screen.
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485AddDeviceFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;
import ai.solvovex.app.britetro.databinding.ActivityZigbeeConnectBinding;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.device.setup.Connect485Callback;
import app.device.holder.ResultCode;
import app.mesh.setup.UdpConfigSocket;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Timer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/configuration/485")
public class Britetro_485ConnectActivity extends BoneImmersiveMvvmActivity<Britetro_ZigbeeConnectViewModel, ActivityZigbeeConnectBinding> {

    /**
     * Filled from the "type" extra; onDestroy checks it for 1 or 2 to choose its teardown.
     */
    @Autowired(name = "type")
    public int connectType;
    /**
     * Filled from the "deviceId" extra and passed on to both fragments under the key "gatewayId".
     */
    @Autowired(name = "deviceId")
    public String gatewayId;
    @Autowired
    public String productKey;
    @Autowired
    public String productName;
    @Autowired
    public int fromWhich;
    /**
     * 1 means the scan fragment is showing and 2 means the add fragment is showing; the toolbar
     * back handler branches on this value.
     */
    public int step = 1;

    @Override
    public void initView() {
        // Only the value 2 does anything here: it broadcasts a device update, sets step to 2, and
        // swaps in the add fragment.
        viewModel.progressLive.observe(this, o -> {
            if (o == 2) {
                EventBus.getDefault().post(DeviceUpdateEvent.create());
                step = 2;
                binding.tbToolbar.setTitle("设置设备");
                Bundle bundle = new Bundle();
                bundle.putInt("type", connectType);
                bundle.putString("gatewayId", gatewayId);
                bundle.putString("productName", productName);
                // The add fragment receives fromWhich under the key "devicetype".
                bundle.putInt("devicetype", fromWhich);
                getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Britetro_485AddDeviceFragment.class, bundle).commit();
            }
        });
        // Each value is dispatched to a Connect485Callback that is bound to this activity.
        viewModel.deviceLive.observe(this, result ->
                result.dispatch(new Connect485Callback(this)));
    }

    /**
     * Resets step to 1, so back from here closes the screen. The scan fragment gets productKey,
     * whereas the add fragment gets productName.
     */
    public final void showScanDevice() {
        step = 1;
        binding.tbToolbar.setTitle("搜索设备");
        Bundle bundle = new Bundle();
        bundle.putInt("type", connectType);
        bundle.putString("gatewayId", gatewayId);
        bundle.putString("productKey", productKey);
        bundle.putInt("devicetype", fromWhich);
        getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Britetro_485ScanDeviceFragment.class, bundle).commit();
    }

    @Override
    public void onDestroy() {
        // The view model's scan timer is cancelled when one exists, so that it does not keep
        // running after the screen is gone.
        Timer scanTimer = viewModel.scanTimer;
        if (scanTimer != null) scanTimer.cancel();

        if (connectType == 2) {
            // A UUID without its four hyphens gives a 32-character hex token.
            String token = UUID.randomUUID().toString().replaceAll("-", "");
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("SUB_DEVICE_TOKEN_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.apply();

            editor.putString("SUB_DEVICE_TOKEN_INFO", token);
            editor.commit();
            // The gateway id is passed twice, together with "0" and the token that was just saved.
            viewModel.bindGatewayDevice(gatewayId, gatewayId, productKey, "0", token);
        } else if (connectType == 1) {
            UdpConfigSocket gatewayClient = viewModel.gatewayClient;
            // The UDP config socket exists only for some flows, so it is null-checked before being
            // stopped.
            if (gatewayClient != null) gatewayClient.stop();
        }
        super.onDestroy();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode resultCode) {
        // Other codes are ignored and leave the screen open.
        if (resultCode.code == 0) {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Has to run before showScanDevice, because the fragment bundles read the injected fields.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // Back from step 1 broadcasts a device update and finishes; back from step 2 returns to
        // scanning; any other step value does nothing.
        setupToolbar(binding.tbToolbar, false, view -> {
            switch (step) {
                case 1 -> {
                    EventBus.getDefault().post(DeviceUpdateEvent.create());
                    finish();
                }
                case 2 -> showScanDevice();
                default -> {
                }
            }
        });
        // Every visit starts at the scan step.
        showScanDevice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zigbee_connect;
    }
}
