/*
 * Edits the user's nickname. The activity is routed by ARouter, gets the current nickname injected
 * from its intent, shows it in an editable field, and shows the save option only while the text
 * differs from it. Save clicks and the save result are handled by listener and observer objects
 * bound in initView.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityModifyNickBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.account.ui.ModifyNickCloseClickListener;
import app.account.ui.ModifyNickResultObserver;
import app.account.ui.ModifyNickSaveClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/account/modify_nick")
public class Britetro_ModifyNickActivity extends BoneImmersiveMvvmActivity<Britetro_ModifyNickViewModel, ActivityModifyNickBinding> {
    @Autowired
    public String nickName;


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ModifyNickCloseClickListener(this));
        binding.tbToolbar.hideRightOption();
        binding.tbToolbar.setOptionOnClickListener(new ModifyNickSaveClickListener(this));

        binding.userNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.equals treats two nulls as equal and otherwise compares content, so
                // reverting to the original text hides save again.
                if (TextUtils.equals(s, nickName)) {
                    binding.tbToolbar.hideRightOption();
                } else {
                    binding.tbToolbar.showRightOption();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewModel.userResult.observe(this, new ModifyNickResultObserver(this));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come before setText below, because this call is what sets nickName.
        ARouter.getInstance().inject(this);

        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // If the watcher is already attached, this fires it with text equal to nickName, which
        // keeps save hidden.
        binding.userNick.setText(nickName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick;
    }
}
