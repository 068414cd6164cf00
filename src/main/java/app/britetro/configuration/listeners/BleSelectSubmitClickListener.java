/*
 * Starts batch provisioning of the selected BLE devices. It collects the selected models through
 * the adapter's selection map and creates the fragment's ProvisioningPopup on first use. The popup
 * is shown with the device count. Then the listener resets the view model's per-batch lists and
 * counters and queues one BleConfigTask per device on a new single-thread executor, so devices are
 * configured one after another. Nothing happens when nothing is selected.
 */
package app.britetro.configuration.listeners;

import app.config.task.ConfigTask;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;
import ui.popup.ProvisioningPopup;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 提交按钮响应监听器
 *
 */
public final class BleSelectSubmitClickListener implements View.OnClickListener {

    /**
     * host for select fragment
     */
    private final Britetro_BleSingleDeviceListSelectFragment fragment;

    /**
     * constructor of BleSelectSubmitClickListener
     *
     * @param fragment fragment instance
     */
    public BleSelectSubmitClickListener(Britetro_BleSingleDeviceListSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * on click
     *
     * @param v view that was clicked
     */
    @Override
    public void onClick(View v) {
        Britetro_BleSingleDeviceListSelectFragment.SelectAdapter selectAdapter = fragment.adapter;
        int size = selectAdapter.selectedMap.size();
        List<BleDeviceModel> items;
        if (size == 0) {
            items = Collections.emptyList();
        } else {
            List<BleDeviceModel> selected = new ArrayList<>();
            // When the map keys are the positions 0 to size-1, indexOfKey(i) equals i. For entries
            // {0:false, 1:true, 2:true}, the items at rows 1 and 2 are collected.
            for (int i = 0; i < size; i++) {
                if (selectAdapter.selectedMap.get(i)) {
                    selected.add(selectAdapter.getItem(selectAdapter.selectedMap.indexOfKey(i)));
                }
            }
            items = selected;
        }
        if (null != items && !items.isEmpty()) {
            // The popup and its BleStopListener are created once and reused on later submits.
            if (null == fragment.bleHelper) {
                fragment.bleHelper = new ProvisioningPopup(fragment.getActivity());
                fragment.bleHelper.callback = new BleStopListener(fragment);
            }

            fragment.bleHelper.showAt(fragment.binding.getRoot(), items.size());
            Britetro_BleDeviceViewModel viewModel = fragment.viewModel;
            // Earlier batch results and counters are cleared before any task is queued, so the new
            // tasks start from empty lists and a zero failure count.
            viewModel.resultsByDeviceId.clear();
            viewModel.argDeviceModels.clear();
            viewModel.failedDevices.clear();
            viewModel.argDevices.clear();
            viewModel.failedCount = new AtomicInteger();
            viewModel.deviceCount = items.size();
            viewModel.batchRunning = true;
            // Each submit gets its own executor; its single thread runs the tasks in submission
            // order.
            viewModel.executor = Executors.newSingleThreadExecutor();
            for (BleDeviceModel model : items) {
                viewModel.executor.execute(viewModel.new BleConfigTask(model));
            }
            // Progress starts at 0 without animation once every task is queued.
            fragment.bleHelper.updateProgressAnimated(0, false);
        }
    }
}
