/*
 * Edits a device's name in a text field and turns the save action on or off as the field's
 * contents change. initData restores roomId, deviceName, placeHolderId and the authorized flag
 * from saved state. It then takes the activity-scoped view model, fills the field and fits its
 * input filters. initView dereferences viewModel, which only initData assigns, so it relies on
 * initData having run first.
 */
package ai.solvovex.app.britetro.devices.fragment;

import ai.solvovex.app.britetro.databinding.FragmentDeviceModifyNameBinding;
import ai.solvovex.app.britetro.devices.Britetro_DeviceModifyViewModel;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.device.handler.modify.ModifyNameObserver;
import app.britetro.callbacks.SimpleTextWatcher;

public class Britetro_DeviceModifyNameFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentDeviceModifyNameBinding> {
    public String roomId;
    public String deviceName;
    public String placeHolderId;
    public boolean authorizedLoginDevice;

    public Britetro_DeviceModifyViewModel viewModel;

    @Override
    public void initView() {
        // Error codes from the shared view model go to ModifyNameObserver, tied to this fragment's
        // lifecycle.
        viewModel.errorCodeLiveData.observe(this, new ModifyNameObserver(this));

        binding.deviceName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit posts whether the field is non-empty, so clearing every character
                // posts false and a single character posts true.
                viewModel.enabledLiveData.postValue(!TextUtils.isEmpty(s));
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId");
            // The empty default keeps setText from receiving null when the key is absent.
            deviceName = savedInstanceState.getString("deviceName", "");
            placeHolderId = savedInstanceState.getString("placeHolderId");
            authorizedLoginDevice = savedInstanceState.getBoolean("isAuthorizedLoginDevice", false);
        }

        // Scoped to the activity, so fragments of the same activity share this instance and its
        // live data.
        viewModel = new ViewModelProvider(getActivity()).get(Britetro_DeviceModifyViewModel.class);

        binding.deviceName.setText(deviceName);

        // rejects a lone line break, so the name stays on one line
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" discards the inserted text and returning null keeps it. Only an
                // insert that is exactly "\n" is dropped, so a pasted "a\nb" still passes.
                if (s.toString().contentEquals("\n")) return "";
                return null;
            }
        };
        // Filters run in array order, and LengthFilter caps the text at 20 characters. For
        // example, with 18 characters already typed, a 5-character paste keeps only its first 2.
        binding.deviceName.setFilters(new InputFilter[]{
                filter,
                new InputFilter.LengthFilter(20)
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_modify_name;
    }
}
