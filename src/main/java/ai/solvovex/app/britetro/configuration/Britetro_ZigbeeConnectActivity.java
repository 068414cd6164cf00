/*
 * Hosts the Zigbee sub-device pairing flow. It starts on the scan fragment and swaps to the
 * add-device fragment when the view model's progress reaches 2, posting a DeviceUpdateEvent at
 * that point. initData injects the routing fields before the first fragment is built from them. On
 * teardown it cancels the scan timer and then, by connectType, either binds the gateway with a
 * fresh token (2) or stops the UDP gateway client (1).
 */
package ai.solvovex.app.britetro.configuration;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeAddDeviceFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_ZigbeeScanDeviceFragment;
import ai.solvovex.app.britetro.databinding.ActivityZigbeeConnectBinding;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.mesh.setup.UdpConfigSocket;
import app.device.setup.ZigbeeConnectCallback;
import app.device.holder.ResultCode;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/configuration/zigbee")
public class Britetro_ZigbeeConnectActivity extends BoneImmersiveMvvmActivity<Britetro_ZigbeeConnectViewModel, ActivityZigbeeConnectBinding> {

    public static final int DEFAULT_INT = 0;

    @Autowired
    public String gatewayId;
    @Autowired
    public int connectType;
    @Autowired
    public int deviceType;
    @Autowired
    public String productKey;
    @Autowired
    public String productName;



    @Override
    public int getLayoutId() {
        return R.layout.activity_zigbee_connect;
    }

    @Override
    public void initView() {
        // Only progress value 2 triggers the switch. Other values are ignored here.
        viewModel.progressLive.observe(this, i -> {
            if (i == 2) {
                Log.e("okhttp","getZigbeeConnectState");
                EventBus.getDefault().post(DeviceUpdateEvent.create());
                replaceFragment(connectType, gatewayId, productName,deviceType);
            }
        });

        // Each device result is dispatched into a ZigbeeConnectCallback bound to this activity.
        viewModel.deviceLive.observe(this, deviceResult -> deviceResult.dispatch(new ZigbeeConnectCallback(this)));
    }

    @Override
    public void onDestroy() {
        if (viewModel.scanTimer != null) viewModel.scanTimer.cancel();
        if (connectType == 2){
            // A UUID with its four dashes removed gives a 32-character hex token.
            String accessToken = UUID.randomUUID().toString().replaceAll("-", "");
            // Mode 0 is Context.MODE_PRIVATE. The token is saved under SUB_DEVICE_TOKEN_INFO, and
            // commit writes it synchronously before binding uses it.
            SharedPreferences gatewayToken = getApplicationContext().getSharedPreferences("SUB_DEVICE_TOKEN_NAME", 0);
            SharedPreferences.Editor editor = gatewayToken.edit();
            editor.apply();
            editor.putString("SUB_DEVICE_TOKEN_INFO", accessToken);
            editor.commit();
            // A null or empty product key falls back to a fixed default, so binding always
            // receives a value.
            if(TextUtils.isEmpty(productKey)){
                productKey = "fffffffffff";
            }

            // gatewayId is passed as both of the first two arguments.
            viewModel.bindGatewayDevice(gatewayId,gatewayId,productKey,"0",accessToken);

        } else if (connectType == 1){
            UdpConfigSocket gatewayClient = viewModel.gatewayClient;
            if (gatewayClient != null) gatewayClient.stop();
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        // The back action posts DeviceUpdateEvent, as the progress-2 switch does, before
        // finishing.
        setupToolbar(binding.tbToolbar, false, v -> {
            EventBus.getDefault().post(DeviceUpdateEvent.create());
            finish();
        });

        // The first screen gets productKey. The later add-device swap gets productName instead.
        replaceFragment(Britetro_ZigbeeScanDeviceFragment.class, connectType, gatewayId, productKey, deviceType);
    }

    /**
     * Always shows Britetro_ZigbeeAddDeviceFragment. Its arguments use the keys "type",
     * "gatewayId", "productName" and lowercase "devicetype".
     */
    private void replaceFragment(int connectType, String id,String productName,int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", connectType);
        bundle.putString("gatewayId", id);
        bundle.putString("productName", productName);
        bundle.putInt("devicetype", deviceType);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fcl_content, Britetro_ZigbeeAddDeviceFragment.class, bundle)
                .commit();
    }

    /**
     * Shows the given fragment class with the same keys, except that "productKey" takes the place
     * of "productName".
     */
    private void replaceFragment(Class<? extends Fragment> fragmentClass, int connectType, String id,String productKey,int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", connectType);
        bundle.putString("gatewayId", id);
        bundle.putString("productKey", productKey);
        bundle.putInt("devicetype", deviceType);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fcl_content, fragmentClass, bundle)
                .commit();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode resultCode){
        int code = resultCode.code;
        // Code 0 closes the flow. Other codes are ignored.
        if (code == 0) {
            finish();
        }
    }

}
