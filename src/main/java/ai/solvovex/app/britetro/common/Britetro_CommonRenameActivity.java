/*
 * Lets the user rename a family, room or device. The toolbar's option button stays disabled until
 * the text field holds a non-blank name that differs from the current one, and tapping it passes
 * the name to the view model's matching change method. The outcome of each request comes back here
 * through resultLiveData, which is observed with CommonRenameObserver. targetId and targetName are
 * read only from the restored Bundle in initData, under keys chosen by dataItemType.
 */
package ai.solvovex.app.britetro.common;

import ai.solvovex.app.britetro.databinding.ActivityCommonRenameBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.britetro.callbacks.CommonRenameObserver;

import com.dorrovo.argracesdk.family.entity.HouseParams;

public class Britetro_CommonRenameActivity extends BoneImmersiveMvvmActivity<Britetro_CommonRenameViewModal, ActivityCommonRenameBinding> implements View.OnClickListener {
    // 1: family, 3: room, 4: device, any other value: member
    public int dataItemType = 1;
    /**
     * Id passed to the view model; which Bundle key it is read from depends on dataItemType.
     */
    public String targetId;
    /**
     * Current name; typing it back exactly disables the save option.
     */
    public String targetName;
    public static final int NONE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_rename;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tbToolbar.setOptionOnClickListener(this);
        binding.cetCommonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables saving only for non-blank text that differs from targetName, compared as
                // raw text: with targetName "Home", typing "Home" disables the option but "Home "
                // with a trailing space enables it.
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(s.toString().trim())
                        && !TextUtils.equals(s, targetName)) {
                    binding.tbToolbar.enableOptions();
                } else {
                    binding.tbToolbar.disableOptions();
                }
            }
        });
        viewModel.resultLiveData.observe(this, new CommonRenameObserver(Britetro_CommonRenameActivity.this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        if (savedInstanceState != null) {
            dataItemType = savedInstanceState.getInt("dataItemType", 1);
            // Each branch reads the id and name under type-specific keys; types 1 and 3 also set a
            // hint, while type 4 and the member case keep the layout's hint.
            if (dataItemType == 1) {
                targetId = savedInstanceState.getString("familyID");
                targetName = savedInstanceState.getString("familyName");
                binding.tbToolbar.setTitle(R.string.common_label_rename);
                binding.cetCommonName.setHint(R.string.new_family_hint_input_family_name);
            } else if (dataItemType == 3) {
                targetId = savedInstanceState.getString("roomID");
                targetName = savedInstanceState.getString("roomName");
                binding.tbToolbar.setTitle(R.string.common_label_rename);
                binding.cetCommonName.setHint(R.string.rename_room_name);
            } else if (dataItemType == 4) {
                targetId = savedInstanceState.getString("deviceHolderID");
                targetName = savedInstanceState.getString("deviceName");
                binding.tbToolbar.setTitle(R.string.common_label_rename);
            } else {
                targetId = savedInstanceState.getString("memberID");
                targetName = savedInstanceState.getString("memberName");
                binding.tbToolbar.setTitle(R.string.common_label_rename);
            }
            // Shows the old name, then disables the option so the screen starts with nothing to
            // save.
            binding.cetCommonName.setText(targetName);
            binding.tbToolbar.disableOptions();
        }
    }

    @Override
    public void onClick(View v) {
        // The name is sent untrimmed; the watcher only checks that its trimmed form is non-empty.
        String name = binding.cetCommonName.getText().toString();
        // Only types 1, 3 and 4 send a request, and a family rename wraps the name in HouseParams.
        if (dataItemType == 1) {
            HouseParams params = new HouseParams(name);
            viewModel.changeFamilyName(params, targetId);
        } else if (dataItemType == 3) {
            viewModel.changeRoomName(targetId, name);
        } else if (dataItemType == 4) {
            viewModel.changeDeviceName(targetId, name);
        }
    }
}
