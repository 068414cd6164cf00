/*
 * Lists the Bluetooth devices of an activity-scoped view model, each row showing a name, an
 * address, a signal-strength icon and an icon image. initData must run before initView, since
 * initView uses the view model and adapter that initData creates. initView wires the toolbar, the
 * list and a header row, and adds observers on the device list, RSSI updates and scanning state,
 * each handed this fragment. DeviceAdapter either binds a row in full or, for the
 * "payload_update_rssi" payload, rewrites only the address line with the RSSI appended.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.databinding.FragmentWifiBleListBinding;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.britetro.configuration.listeners.BleClearClickListener;
import app.britetro.configuration.listeners.BleDeviceItemClickListener;
import app.britetro.configuration.listeners.BleDeviceListClickListener;
import app.britetro.configuration.listeners.BleDeviceListObserver;
import app.britetro.configuration.listeners.BleListBackListener;
import app.britetro.configuration.listeners.BleNextButtonObserver;
import app.britetro.configuration.listeners.BleRssiUpdateObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 蓝牙设备列表
 */
public class Britetro_BleDeviceListFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentWifiBleListBinding> {

    /**
     * Taken from ViewModelProvider on the host activity, so every fragment of that activity that
     * asks for this class shares one instance and its live data.
     */
    public Britetro_BleDeviceViewModel viewModel;
    public DeviceAdapter adapter;
    public String protocolType;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(Britetro_BleDeviceViewModel.class);
        protocolType = savedInstanceState.getString("protocolType");
        adapter = new DeviceAdapter();
        // The toolbar option starts hidden. initView shows it again only outside single mode with
        // a Wi-Fi name to configure the devices with.
        binding.tbToolbar.hideRightOption();
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new BleListBackListener(this));
        binding.tbToolbar.setOptionOnClickListener(new BleDeviceListClickListener(this));

        binding.bleList.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bleList.list.addItemDecoration(SimpleItemDecoration.createVertical(dpToPx(10.0F)));
        binding.bleList.list.setAdapter(adapter);

        // Adds an empty, full-width TextView with a 20dp start margin as a header, so it sits
        // above the first device row.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView fill = new TextView(getActivity());
        lp.setMarginStart(dpToPx(20.0F));
        fill.setLayoutParams(lp);
        adapter.addHeaderView(fill, -1, 1);

        // The observers are bound to this fragment as lifecycle owner, so they get updates only
        // while it is active and are removed when it is destroyed.
        viewModel.devicesLiveData.observe(this, new BleDeviceListObserver(this));

        // 更新RSSI
        viewModel.deviceUpdate.observe(this, new BleRssiUpdateObserver(this));
        adapter.setOnItemClickListener(new BleDeviceItemClickListener(this));
        binding.bleList.nextButton.setOnClickListener(new BleClearClickListener(this));
        viewModel.scanningLiveData.observe(this, new BleNextButtonObserver(this));

        // 根据多选状态与已选地址切换工具栏选项
        if (!viewModel.legacyMode && !TextUtils.isEmpty(viewModel.wifiName)) {
            binding.tbToolbar.showRightOption();
        } else {
            // The explicit hide in the else branch makes each initView call leave the option
            // matching the current legacyMode and wifiName values.
            binding.tbToolbar.hideRightOption();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ble_list;
    }

    public static class DeviceAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {

        public DeviceAdapter() {
            super(R.layout.layout_ble_list_item, null);
        }

        @Override
        public void convert(BaseViewHolder holder, BleDeviceModel item) {
            BleDevice listItem = item.getDevice();

            // Prefers the model's own device name and falls back to the scanned device's name when
            // the model's name is null or empty.
            holder.setText(android.R.id.text1, TextUtils.isEmpty(item.getDeviceName()) ? listItem.getName() : item.getDeviceName());
            holder.setText(android.R.id.text2, listItem.getAddress());

            int resId;
            // Maps RSSI to four icons using inclusive upper bounds: -85 gives ic_signal_1, -75
            // gives ic_signal_2, -60 gives ic_signal_3, and -59 or stronger gives ic_signal_4.
            if (listItem.rssi <= -80) {
                resId = R.drawable.ic_signal_1;
            } else if (listItem.rssi <= -70) {
                resId = R.drawable.ic_signal_2;
            } else if (listItem.rssi <= -60) {
                resId = R.drawable.ic_signal_3;
            } else {
                resId = R.drawable.ic_signal_4;
            }
            holder.setImageResource(R.id.ic_signal, resId);
            //解决重用导致的图片闪烁问题（减少闪屏效果）
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                // 处理图片
                ImageView iv = holder.getView(android.R.id.icon);
                // The view's tag holds the URL last loaded into it, so a recycled row with the
                // same URL skips Glide. A new URL is stored in the tag first and then loaded
                // center-cropped, with ic_ble as the placeholder.
                String url = (String) iv.getTag();
                if (!TextUtils.equals(url, item.getImageUrl())) {
                    iv.setTag(item.getImageUrl());
                    ((RequestBuilder) ((RequestBuilder) Glide.with(iv)
                            .load(item.getImageUrl())
                            .placeholder(R.drawable.ic_ble))
                            .centerCrop())
                            .into(iv);
                }
            } else {
                // Without a URL the default Bluetooth icon is set directly and no Glide request is
                // made.
                holder.setImageResource(android.R.id.icon, R.drawable.ic_ble);
            }
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BleDeviceModel item, @NonNull List<?> payloads) {
            // In a partial bind with no payloads, nothing is rebound here; otherwise only the
            // first payload is checked.
            if (payloads.isEmpty()) {
                return;
            }

            Object payload = payloads.get(0);
            if (payload instanceof String && TextUtils.equals((String) payload, "payload_update_rssi")) {
                BleDevice listItem = item.getDevice();
                // Only the address line changes, showing the address followed by the RSSI in
                // parentheses, so an RSSI of -72 appends "(-72)"; the signal icon keeps what the
                // last full bind set.
                holder.setText(android.R.id.text2, String.format("%s(%d)", listItem.getAddress(), listItem.rssi));
            }
        }
    }
}
