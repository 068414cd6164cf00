/*
 * Screen for inviting a family member by nickname and user name. initData fills the two text
 * fields from values ARouter injected from the intent. Watchers then copy each edit back into the
 * fields as the user types. The toolbar option, handled by InviteShareClickListener, is enabled
 * only while both values are non-empty, and updates to the view model's resultLiveData go to
 * InvitedMemberObserver.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.databinding.ActivityInvitedMemberBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;

import app.britetro.family.callback.InviteShareClickListener;
import app.britetro.family.callback.InvitedMemberCloseListener;
import app.britetro.family.callback.InvitedMemberObserver;
import app.britetro.callbacks.SimpleTextWatcher;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/family/InvitedMember")
public class Britetro_InvitedMemberActivity extends BoneImmersiveMvvmActivity<Britetro_InvitedMemberViewModel, ActivityInvitedMemberBinding> {

    @Autowired()
    public String houseId;
    @Autowired()
    public String nickName;
    @Autowired()
    public String userName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invited_member;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come before the fields are read below; it fills houseId, nickName and
        // userName from the launch intent.
        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        if (!TextUtils.isEmpty(nickName)) {
            binding.etNickName.setText(nickName);
        }
        if (!TextUtils.isEmpty(userName)) {
            binding.etUserName.setText(userName);
        }
        // This runs once here so the option starts in the right state for prefilled values; for
        // example, when both extras are present it is enabled at once.
        updateConfirmButton();
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new InvitedMemberCloseListener(this));
        binding.tbToolbar.setOptionOnClickListener(new InviteShareClickListener(this));

        binding.etNickName.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Writing through to the field keeps nickName equal to the visible text, so
                // updateConfirmButton judges the current input.
                Britetro_InvitedMemberActivity.this.nickName = s.toString();
                updateConfirmButton();
            }
        });

        binding.etUserName.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Britetro_InvitedMemberActivity.this.userName = s.toString();
                updateConfirmButton();
            }

        });

        viewModel.resultLiveData.observe(this,new InvitedMemberObserver(this));
    }

    public final void updateConfirmButton() {
        // TextUtils.isEmpty treats null as empty, so a missing extra keeps the option disabled
        // until the user types.
        if (TextUtils.isEmpty(Britetro_InvitedMemberActivity.this.nickName) || TextUtils.isEmpty(userName))
            binding.tbToolbar.disableOptions();
        else
            binding.tbToolbar.enableOptions();
    }

}
