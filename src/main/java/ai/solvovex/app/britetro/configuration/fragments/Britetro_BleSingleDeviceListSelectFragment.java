/*
 * Shows the scanned Bluetooth devices with a radio mark on each row, so the user can select
 * devices and submit them together. initData takes the activity-scoped view model and creates
 * SelectAdapter. initView then wires back, select-all, item-click and submit listeners, plus
 * observers on the device list and the status, each handed this fragment. SelectAdapter keeps the
 * selection in a map keyed by data index, plus an allSelected flag that updateOptionText turns
 * into the toolbar's select-all or cancel-all label.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.databinding.FragmentSingleBleSelectListBinding;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.popup.ProvisioningPopup;

import app.britetro.configuration.listeners.BleBackClickListener;
import app.britetro.configuration.listeners.BleItemClickListener;
import app.britetro.configuration.listeners.BleSelectAllClickListener;
import app.britetro.configuration.listeners.BleSelectSubmitClickListener;
import app.britetro.configuration.listeners.BleSingleSelectObserver;
import app.britetro.configuration.listeners.BleSingleSelectStateObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 蓝牙设备列表界面，选择框版
 */
public class Britetro_BleSingleDeviceListSelectFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentSingleBleSelectListBinding> {
    public Britetro_BleDeviceViewModel viewModel;

    public ProvisioningPopup bleHelper;
    public SelectAdapter adapter;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(Britetro_BleDeviceViewModel.class);

        adapter = new SelectAdapter();
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new BleBackClickListener(this));
        binding.tbToolbar.setOptionOnClickListener(new BleSelectAllClickListener(this));

        binding.bleList.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bleList.list.addItemDecoration(SimpleItemDecoration.createVertical(dpToPx(10.0F)));
        binding.bleList.list.setAdapter(adapter);

        // A blank view 10dp high is added as a header, leaving a 10dp gap above the first device
        // row.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(10.0F));
        final View fill = new View(getActivity());
        fill.setLayoutParams(lp);
        adapter.addHeaderView(fill, -1, 1);

        viewModel.devicesLiveData.observe(this, new BleSingleSelectObserver(this));

        adapter.setOnItemClickListener(new BleItemClickListener(this));
        // The submit button starts disabled and labelled to configure all devices.
        binding.bleList.nextButton.setEnabled(false);
        binding.bleList.nextButton.setText(R.string.ble_device_config_all);
        binding.bleList.nextButton.setOnClickListener(new BleSelectSubmitClickListener(this));

        // 获取选择信息
        viewModel.statusLiveData.observe(this, new BleSingleSelectStateObserver(this));
    }

    /**
     * Call this after allSelected changes so the toolbar label matches it: true shows cancel-all,
     * false shows select-all.
     */
    public final void updateOptionText() {
        binding.tbToolbar.setOptionText(adapter.allSelected ? R.string.action_cancel_all : R.string.action_select_all);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_ble_select_list;
    }

    public static class SelectAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {
        /**
         * Selection state keyed by index into the data list, not by adapter position, so the
         * header row has no key.
         */
        public SparseBooleanArray selectedMap = new SparseBooleanArray();
        public boolean allSelected = false;

        public SelectAdapter() {
            super(R.layout.layout_ble_list_item, null);
        }

        /**
         * Replaces the list but keeps existing selection keys, adding false only for indexes not
         * yet present. For example, with {0:true, 2:true} and a new list of four, keys 1 and 3 are
         * added as false while 0 and 2 stay selected. Keys at or above the new size stay in the
         * map, and an empty list adds nothing.
         */
        @Override
        public void setNewInstance(@Nullable List<BleDeviceModel> data) {
            super.setNewInstance(data);

            // 为尚未记录的位置补上未选中状态
            int count = getDefItemCount();
            for (int i = 0; i < count; i++) {
                if (selectedMap.indexOfKey(i) < 0) {
                    selectedMap.put(i, false);
                }
            }
        }

        @Override
        public void convert(BaseViewHolder holder, BleDeviceModel item) {
            BleDevice device = item.getDevice();
            // Unlike the device list, the name here always comes from the scanned device, not from
            // the model.
            holder.setText(android.R.id.text1, device.getName());
            holder.setText(android.R.id.text2, device.getAddress());
            // Uses the same image handling as the device list adapter: the tag remembers the
            // loaded URL, so a recycled row with the same URL is not reloaded.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                // 处理图片
                ImageView iv = holder.getView(android.R.id.icon);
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
                holder.setImageResource(android.R.id.icon, R.drawable.ic_ble);
            }

            // Looks up the item's index in the data list; any index without a key in selectedMap
            // shows as unchecked.
            int selectedIndex = getItemPosition(item);
            boolean isSelected = selectedMap.indexOfKey(selectedIndex) >= 0 && selectedMap.get(selectedIndex);
            int resId = isSelected ? R.drawable.ic_radio_checked_circle : R.mipmap.ic_radio_unchecked_circle;
            holder.setImageResource(R.id.arrow, resId);
        }
    }
}
