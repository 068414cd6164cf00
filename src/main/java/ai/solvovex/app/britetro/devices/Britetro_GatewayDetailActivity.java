/*
 * Shows a gateway's child devices in a two-column grid and opens React Native device panels when
 * they are tapped. The route delivers deviceId and productKey, which ARouter injects in initData,
 * and every onResume refetches the node list for deviceId through DeviceRepository. Results posted
 * to viewModel.gatewayDetail are dispatched by GatewayDetailObserver. A lone node with an empty
 * deviceId stands for the empty state, and the adapter, the span lookup and the click handler each
 * test this same condition, so they must change together. A ResultCode event with code 0 closes
 * the screen.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityGatewayDetailBinding;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.view.ColumnedDeviceItemDecoration;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.britetro.callbacks.AppUtils;
import app.britetro.listeners.GatewayDetailViewModelCallback;
import app.device.api.DeviceRepository;
import app.device.api.GatewayDetailCallback;
import app.device.api.ApiCallbacks;
import app.mvvm.result.Result2;
import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;
import app.device.holder.ResultCode;
import app.storage.prefs.PreferenceStore;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/devices/gateway")
public class Britetro_GatewayDetailActivity extends BoneImmersiveMvvmActivity<Britetro_GatewayDetailViewModel, ActivityGatewayDetailBinding> {

    public static final int DEFAULT_CODE = 0;

    @Autowired
    public String deviceId;

    @Autowired
    public String productKey;

    public ZigbeeNodesAdapter nodesAdapter;
    public CommonDialog addNodeDialog;
    /**
     * Created on the first node tap that opens a panel through open(), then reused.
     */
    public PreferenceStore preferences;

    /**
     * Read by the click handler, which ignores taps while it is null.
     */
    public ArgDevice gatewayDevice;
    public ReactNativeManager reactNativeManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));

        // Must run before deviceId or productKey are read, since it copies them from the intent
        // extras.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy, so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);

        setupToolbar(binding.tbToolbar, false, v -> finish());

        // The toolbar option opens the general device detail route for this gateway, flagged with
        // isGateWay 1.
        binding.tbToolbar.setOptionOnClickListener(v -> {
            ARouter.getInstance().build("/device/detail")
                    .withString("deviceId", deviceId)
                    .withInt("isGateWay", 1)
                    .navigation();
        });

        reactNativeManager = new ReactNativeManager(this, MainApplication.instance);
    }

    /**
     * 初始化UI组件
     */
    @Override
    public void initView() {
        nodesAdapter = new ZigbeeNodesAdapter();
        nodesAdapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps do nothing until gatewayDevice is set, or while its online state is "0".
                if (gatewayDevice == null || TextUtils.equals(gatewayDevice.getOnlineState(), "0")) {
                    return;
                }

                // The empty-state placeholder row is not a device, so tapping it does nothing.
                if (position == 0 && nodesAdapter.getItemCount() == 1 && TextUtils.isEmpty(((ArgDevice) nodesAdapter.getItem(position)).getDeviceId())) {
                    return;
                }

                // Nodes with this product key open their package directly and only when a network
                // is available, otherwise the network-unavailable dialog appears. They return
                // early, so JOIN_FROM_GATEWAY is not written for them.
                if (TextUtils.equals(((ArgDevice) nodesAdapter.getItem(position)).getProductKey(), "a1PkQV7pj2g")) {
                    String nodeProductKey = ((ArgDevice) nodesAdapter.getItem(position)).getProductKey();
                    String placeHolderId = ((ArgDevice) nodesAdapter.getItem(position)).getPlaceHolderId();
                    if (NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
                        reactNativeManager.openDirect(new ReactNativeManager.PackageInfo(nodeProductKey, placeHolderId), false);
                    } else {
                        ApiCallbacks.showNetworkUnavailableDialog();
                    }
                    return;
                }

                // Every other node opens through open(), and JOIN_FROM_GATEWAY is then stored as
                // true in the Solvovex_SP preferences.
                reactNativeManager.open(
                        new ReactNativeManager.PackageInfo(((ArgDevice) nodesAdapter.getItem(position)).getProductKey(), ((ArgDevice) nodesAdapter.getItem(position)).getPlaceHolderId()),
                        false
                );

                if (preferences == null) {
                        preferences = new PreferenceStore(Britetro_GatewayDetailActivity.this, "Solvovex_SP");
                    }
                    preferences.editor.putBoolean("JOIN_FROM_GATEWAY", true);
                    preferences.editor.commit();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };

        binding.list.setAdapter(nodesAdapter);
        // Two columns, where the span lookup widens only the placeholder row to the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(nodesAdapter, layoutManager));
        binding.list.setLayoutManager(layoutManager);
        int spanMargin = AppUtils.dpToPx(this, 10.0F);
        binding.list.addItemDecoration(new ColumnedDeviceItemDecoration(spanMargin, spanMargin));

        viewModel.gatewayDetail.observe(this, new GatewayDetailObserver(this));

        binding.tvAddNode.setOnClickListener(v -> {
            if (addNodeDialog == null) {
                // Built once and reused, with a callback that reads deviceId and productKey from
                // the activity when it fires. Result "0" opens the device list, and any other
                // result opens Zigbee configuration with type 2. Both routes pass fromWhich 1 and
                // this gateway's ids.
                addNodeDialog = new CommonDialog(null, 8, Britetro_GatewayDetailActivity.this, result -> {
                    if (TextUtils.equals((String) result, "0")) {
                        ARouter.getInstance()
                                .build("/device/list")
                                .withInt("fromWhich", 1)
                                .withString("deviceId", deviceId)
                                .withString("productKey", productKey)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/configuration/zigbee")
                                .withInt("fromWhich", 1)
                                .withInt("type", 2)
                                .withString("deviceId", deviceId)
                                .withString("productKey", productKey)
                                .navigation();
                    }
                });
            }

            addNodeDialog.show(getSupportFragmentManager(), "add_node");
        });
    }

    /** Shows each gateway detail result through app.britetro.listeners.GatewayDetailCallback. */
    public static class GatewayDetailObserver implements androidx.lifecycle.Observer<Result2<ArgGateWayDetail>> {
        public final Britetro_GatewayDetailActivity activity;

        public GatewayDetailObserver(Britetro_GatewayDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Result2<ArgGateWayDetail> result) {
            // The callback is built on this observer, so it can reach the screen through the
            // activity field.
            result.dispatch(new app.britetro.listeners.GatewayDetailCallback(this));
        }
    }

    /**
     * Gives the empty-state placeholder every span so it fills its row, while each real node takes
     * a single column.
     */
    public static class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        public ZigbeeNodesAdapter adapter = null;
        public GridLayoutManager layoutManager = null;

        public SectionedSpanSizeLookup(ZigbeeNodesAdapter adapter, GridLayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        @Override
        public int getSpanSize(int position) {
            // Example: with only the placeholder item, position 0 gets getSpanCount(), which is 2
            // here, and with three real nodes each one gets 1.
            if (position == 0 && adapter.getItemCount() == 1 && TextUtils.isEmpty(((ArgDevice) adapter.getItem(position)).getDeviceId())) {
                return layoutManager.getSpanCount();
            }

            return 1;
        }
    }

    /**
     * Uses two view types: 3 for the placeholder item with the no-node layout, and 1 for real
     * nodes with the node layout.
     */
    public static class ZigbeeNodesAdapter extends QuickAdapter {

        @Override
        public void convert(QuickViewHolder dataBinding, Object o, int position) {
            ArgDevice item = (ArgDevice) o;
            // Only real nodes bind data, so the placeholder layout is shown just as inflated.
            if (getItemViewType(position) == 1) {
                dataBinding.setText(R.id.tv_device_name, item.getName());
                dataBinding.loadImage(R.id.iv_device_icon, R.mipmap.ic_scan_device_default, item.getImage());
                // Any online state other than "1", including null, shows the offline text.
                if (TextUtils.equals(item.getOnlineState(), "1")) {
                    dataBinding.setTextResource(R.id.tv_device_online_status, R.string.common_device_online_status);
                } else {
                    dataBinding.setTextResource(R.id.tv_device_online_status, R.string.common_device_offline_status);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0 && getItemCount() == 1 && TextUtils.isEmpty(((ArgDevice) getItem(position)).getDeviceId())) {
                return 3;
            }

            return 1;
        }

        @Override
        public int getItemLayout(int viewType) {
            if (viewType == 3) {
                return R.layout.layout_gateway_no_node;
            }

            return R.layout.layout_gateway_detail_node;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultCode resultCode) {
        if (resultCode.code == 0) {
            finish();
        }
    }

    @Override
    public void onResume() {
        // Refetching on every resume keeps the list current after coming back from the add-node
        // flows or a device panel.
        super.onResume();
        GatewayDetailViewModelCallback nodesCallback = new GatewayDetailViewModelCallback(this.viewModel);
        DeviceRepository deviceRepository = this.viewModel.gatewayRepository.requester;
        // The repository is bound to this gateway's deviceId first. GatewayDetailCallback then
        // gets both the repository and a callback wrapping the view model for the fetched nodes.
        deviceRepository.createDeviceWithId(deviceId).fetchDeviceNodeList(new GatewayDetailCallback(deviceRepository, nodesCallback));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
