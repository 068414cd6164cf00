/*
 * Runs the device search screen for RS-485 and Zigbee setup. startScan shows the radar animation,
 * schedules a two-minute timeout, then either discovers gateways (connectType 1) or starts binding
 * under the gateway with a fresh token. Results come back through three LiveData streams in the
 * activity-scoped view model, and each stream hands its result to a callback that holds this
 * fragment. When the timeout fires it binds whatever was found, or it switches the screen to the
 * timeout state. onDestroyView removes the pending timeout so it cannot touch the view after the
 * view is gone.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import app.text.TextHelper;

import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectViewModel;
import ai.solvovex.app.britetro.configuration.fragments.adapter.Device485Adapter;
import ai.solvovex.app.britetro.databinding.FragmentBritetro485ScanDeviceBinding;
import ai.solvovex.app.britetro.view.RadarView;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.britetro.configuration.listeners.ScanClickListener;
import app.britetro.configuration.listeners.ScanRescanClickListener;
import app.britetro.configuration.listeners.Scan485ListCallback;
import app.britetro.configuration.listeners.Scan485RefreshCallback;
import app.britetro.configuration.listeners.Scan485SuccessCallback;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;

import java.util.UUID;

/**
 * 485、zigBee通用的设备搜索页面
 */
public class Britetro_485ScanDeviceFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentBritetro485ScanDeviceBinding> {

    public static final int DEFAULT_TYPE = 0;
    public Britetro_ZigbeeConnectViewModel zigbeeViewModel;
    public String gatewayId;
    public String productKey;
    public Device485Adapter<ArgGateWayCandidateNode> deviceAdapter;
    /**
     * 1 means gateway discovery; any other value means a search for sub-devices under gatewayId.
     */
    public int connectType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_britetro_485_scan_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores connectType from "type", plus gatewayId and productKey.
        if (savedInstanceState != null) {
            connectType = savedInstanceState.getInt("type");
            gatewayId = savedInstanceState.getString("gatewayId");
            productKey = savedInstanceState.getString("productKey");
            savedInstanceState.getInt("devicetype");
        }

        if (zigbeeViewModel == null) {
            zigbeeViewModel = new ViewModelProvider(getActivity()).get(Britetro_ZigbeeConnectViewModel.class);
        }

        // startScan runs before deviceAdapter exists, so on first entry the add button always gets
        // the grey background.
        startScan();
        binding.rvDevices.setItemAnimator(new DefaultItemAnimator());
        // Three-column grid.
        binding.rvDevices.setLayoutManager(new GridLayoutManager(getContext(), 3));
        deviceAdapter = new Device485Adapter<>(getContext(), Device485Adapter.TYPE.GRID_TYPE);
        deviceAdapter.itemListener = itemListener;
        binding.rvDevices.setAdapter(deviceAdapter);
    }

    @Override
    public void initView() {
        zigbeeViewModel.gatewayConfigsLive.observe(this, result ->
                result.dispatch(new Scan485RefreshCallback(this))
        );
        zigbeeViewModel.bindResultLive.observe(this, result ->
                result.dispatch(new Scan485SuccessCallback(this))
        );
        zigbeeViewModel.candidateNodesLive.observe(this, result -> result.dispatch(new Scan485ListCallback(this)));
        binding.tvReSearch.setOnClickListener(new ScanRescanClickListener(this));
        binding.onClickAddBtn.setOnClickListener(new ScanClickListener(this));
    }

    public QuickAdapter.ItemListener itemListener = new QuickAdapter.ItemListener() {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * 设备搜索超时时间处理
     */
    public Handler handler = new Handler();
    /**
     * Fires 120 s after startScan. If the adapter has items it stops the radar, shows the count
     * and binds with a new token; with no items it shows the timeout state.
     */
    public Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            if (deviceAdapter.getItemCount() > 0) {
                binding.radarScanView.stopScan();
                binding.radarScanView.setVisibility(View.GONE);
                binding.tvTitle.setText("搜索完成");
                binding.tvTips.setText(TextHelper.newBuilderWithString("扫到的设备：").append(deviceAdapter.getItemCount()).toString());
                // A UUID is 36 characters with four hyphens, so the token is 32 hex characters; it
                // is stored on the session before the bind call that uses it.
                String token = UUID.randomUUID().toString().replaceAll("-", "");
                ArgSessionManager.sharedInstance().token = token;
                zigbeeViewModel.bindGatewayDevice(
                        gatewayId,
                        gatewayId,
                        "fffffffffff",
                        "0",
                        token);

            } else {
                showTimeout();
            }
        }
    };


    /**
     * Removes the pending timeout first, so calling this before the 120 s are up stops the timeout
     * from firing later; the add button then reads as a rescan.
     */
    public void showTimeout() {
        handler.removeCallbacks(timeoutRunnable);
        binding.radarScanView.stopScan();
        binding.radarScanView.setVisibility(View.GONE);
        binding.tvReSearch.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvTips.setVisibility(View.GONE);
        binding.timeOutLayout.setVisibility(View.VISIBLE);
        binding.onClickAddBtn.setText("重新搜索");
        binding.onClickAddBtn.setBackground(getResources().getDrawable(R.drawable.selector_button_primary));
    }

    /**
     * 开启配网
     */
    public final void startScan() {
        // 120000 ms is the two-minute limit that timeoutRunnable enforces.
        handler.postDelayed(timeoutRunnable, 120000);
        binding.radarScanView.setVisibility(View.VISIBLE);
        RadarView radarScanView = binding.radarScanView;
        // Starts the wave animation only when the radar is not already scanning, so a rescan does
        // not start it twice.
        if (!radarScanView.isScanning) {
            for (RadarView.WaveView waveView : radarScanView.waveViews) {
                waveView.setVisibility(View.VISIBLE);
            }
            radarScanView.scanAnimator.start();
            radarScanView.isScanning = true;
        }
        binding.onClickAddBtn.setVisibility(View.VISIBLE);
        binding.onClickAddBtn.setText("一键添加");
        // The primary style is used only when the adapter already has items; with none, or no
        // adapter yet, the button looks grey.
        binding.onClickAddBtn.setBackground(deviceAdapter != null && deviceAdapter.getItemCount() > 0 ? getResources().getDrawable(R.drawable.selector_button_primary) : getResources().getDrawable(R.drawable.selector_button_ccc));
        binding.tvReSearch.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(R.string.searching_device);
        binding.tvTips.setText(R.string.zigbee_scanning_tips);
        binding.timeOutLayout.setVisibility(View.GONE);
        //网关
        if (connectType == 1) {
            zigbeeViewModel.discoverGateways(getContext()); //搜索网关
        }
        else {
            productKey = "fffffffffff";
            String token = UUID.randomUUID().toString().replaceAll("-", "");
            SharedPreferences configSp = getContext().getSharedPreferences("SUB_DEVICE_TOKEN_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = configSp.edit();
            editor.apply();
            ArgSessionManager.sharedInstance().token = token;
            ArgSessionManager.sharedInstance().isbind = false;
            editor.putString("SUB_DEVICE_TOKEN_INFO", gatewayId);
            editor.commit();

            SharedPreferences sp = getContext().getSharedPreferences("DEVICE_NAME_INFO_CONFIG", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.apply();
            edit.putString("GATEWAY_DEVICE_ID", gatewayId);
            edit.commit();
            zigbeeViewModel.bindGatewayDevice(
                    gatewayId,
                    gatewayId ,
                    productKey,
                    "120",
                    token);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.radarScanView.stopScan();
        // Removing the callback here keeps timeoutRunnable from using binding after the view is
        // destroyed.
        handler.removeCallbacks(timeoutRunnable);
    }


}
