/*
 * Screen for picking a scanned device as the target of a copy or replace task. The task arguments
 * (task type, model filter, device info JSON, mesh address and holder id) are read back from the
 * saved state bundle, and the scan results come from the activity-scoped
 * Britetro_BleDeviceViewModel through devicesLiveData. The list selection, Next, Rescan and close
 * buttons are all handled by listener objects that hold this fragment and read its public fields.
 */
package ai.solvovex.app.britetro.configuration.fragments;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ScannedDeviceSelectorAdapter;
import ai.solvovex.app.britetro.databinding.FragmentSelectDeviceForCopyOrReplaceBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.solvovex.app.akeetabone.view.SimpleItemDecoration;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.britetro.configuration.listeners.ClearClickListener;
import app.britetro.configuration.listeners.CopyDeviceSelectionListener;
import app.britetro.configuration.listeners.CopyReplaceClickListener;
import app.britetro.configuration.listeners.CopyReplaceCloseListener;
import app.britetro.configuration.listeners.CopyReplaceResultObserver;

/**
 * 选择设备
 */
public class Britetro_SelectDeviceForCopyOrReplaceFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentSelectDeviceForCopyOrReplaceBinding> {

    public int taskType = 1;
    public String filterModelId;
    public String deviceInfoJson;

    public Britetro_BleDeviceViewModel bleDeviceViewModel;
    public ScannedDeviceSelectorAdapter scanAdapter;
    public int meshAddress;
    public String holderId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The values are restored only when a bundle is present; without one, taskType stays at 1,
        // meshAddress stays at 0 and the strings stay null.
        if (null != savedInstanceState) {
            meshAddress = savedInstanceState.getInt("deviceMeshAddress", 0);
            holderId = savedInstanceState.getString("deviceHolderId");
            taskType = savedInstanceState.getInt("taskType", 1);
            filterModelId = savedInstanceState.getString("filterModelId");
            deviceInfoJson = savedInstanceState.getString("deviceInfoJson");
        }

        // requireActivity throws if the fragment is not attached, and the view model shared with
        // the activity carries the scan results between screens.
        bleDeviceViewModel = new ViewModelProvider(requireActivity()).get(Britetro_BleDeviceViewModel.class);
        scanAdapter = new ScannedDeviceSelectorAdapter();
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new CopyReplaceCloseListener(Britetro_SelectDeviceForCopyOrReplaceFragment.this));

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.addItemDecoration(
                SimpleItemDecoration.createVertical(dpToPx(10.0F)));
        binding.rvList.setAdapter(scanAdapter);

        // Scan results reach the adapter through the observer, which holds this fragment and so
        // can reach scanAdapter.
        bleDeviceViewModel.devicesLiveData.observe(this, new CopyReplaceResultObserver(Britetro_SelectDeviceForCopyOrReplaceFragment.this));

        scanAdapter.selectionListener = new CopyDeviceSelectionListener(Britetro_SelectDeviceForCopyOrReplaceFragment.this);

        // Next starts disabled, and this class itself never enables it again.
        binding.btnNext.setEnabled(false);
        binding.btnNext.setOnClickListener(new CopyReplaceClickListener(this));
        // Rescan gets its own listener, which is also given this fragment.
        binding.btnRescan.setOnClickListener(new ClearClickListener(Britetro_SelectDeviceForCopyOrReplaceFragment.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_device_for_copy_or_replace;
    }
}
