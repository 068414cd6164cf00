/*
 * Collects the account to hand a family over to. initData reads the owner phone and family id and
 * enables the action button only while the input is exactly 11 characters long. The button's click
 * goes to AccountCheckClickListener, and transfer results are shown through
 * TransferResultObserver.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.databinding.ActivityTransferBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.britetro.family.callback.AccountCheckClickListener;
import app.britetro.family.callback.TransferResultObserver;

public class Britetro_FamilyTransferActivity extends BoneImmersiveMvvmActivity<Britetro_FamilyTransferViewModal, ActivityTransferBinding> {

    public static final int DEFAULT_CODE = 0;
    public String familyId;
    public String targetPhone;
    public String ownerPhone;
    public CommonDialog dialog;

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnOpt.setOnClickListener(new AccountCheckClickListener(this));
        viewModel.transferLiveData.observe(this, new TransferResultObserver(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Both values come from the saved state bundle passed to initData.
        ownerPhone = savedInstanceState.getString("ownerPhone");
        familyId = savedInstanceState.getString("familyID");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = binding.cetUserName.getText().toString();
                // For example, "13800000000" (11 chars) enables the button, while 10 or 12
                // characters, or an empty field, disable it.
                binding.btnOpt.setEnabled(!TextUtils.isEmpty(phone) && phone.length() == 11);
            }
        };
        binding.cetUserName.addTextChangedListener(textWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }
}
