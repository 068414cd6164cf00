/*
 * Lets the user pick how to verify. Type 0 shows a prompt to send a code to the account, with a
 * button that opens Britetro_FamilyInputCodeFragment. Type 1 shows a user name field, with a done
 * button that calls createHouse on the view model. The current type lives in the tag of
 * tvSwitchVerifyType, which initData sets to 0, and switchVerifyType redraws the labels,
 * visibility, tip text and button state for a given type. The view model comes from the host
 * activity's ViewModelProvider, so this fragment shares one instance with that activity.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.databinding.FragmentFamilyVerifyTypeBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.solvovex.app.akeetabone.mvvm.BoneSubViewModel;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.britetro.family.callback.VerifyTypeClickListener;
import app.britetro.family.callback.VerifyTypeObserver;

/**
 * A simple {@link Fragment} subclass.
 */
public class Britetro_FamilyVerifyTypeFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentFamilyVerifyTypeBinding>  {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_family_verify_type;
    }

    /**
     * This is assigned in initData from the activity-scoped ViewModelProvider, and initView reads
     * it, so initData must have run first.
     */
    public Britetro_FamilyTransferViewModal viewModal;

    public static final int defaultVerifyType = 0;
    public String account;
    public String targetUserId;
    public String familyId;
    private TextWatcher userNameWatcher;


    public Britetro_FamilyVerifyTypeFragment() {

    }

    @Override
    public void initView() {
        // With this fragment as the lifecycle owner, the observer is removed automatically when
        // the fragment is destroyed.
        viewModal.adminLiveData.observe(this,new VerifyTypeObserver(this));
        binding.tvSwitchVerifyType.setOnClickListener(new VerifyTypeClickListener(this));
        binding.btnOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is unboxed from Integer, so it must be set before any click; initData
                // sets it to 0. A value other than 0 or 1 does nothing.
                int verifyType = (int) binding.tvSwitchVerifyType.getTag();
                if (verifyType == 0) {
                    // The same three keys the activity uses pass the account, target user and
                    // family on to the code input screen, which showFragment pushes onto the back
                    // stack.
                    Bundle data =new Bundle( );
                    data.putString("account",account);
                    data.putString("targetUserId",targetUserId);
                    data.putString("familyID",familyId);

                    ((Britetro_FamilyVerificationActivity)getActivity()).showFragment(data, Britetro_FamilyInputCodeFragment.class);
                }else if (verifyType == 1){
                        String cetUserName = binding.cetUserName.getText().toString();
                    // String.valueOf(1) passes the string "1". In type 1 the button stays disabled
                    // until the name field has text, as enforced by the watcher in
                    // switchVerifyType.
                    viewModal.createHouse(familyId, targetUserId, String.valueOf(1), cetUserName);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            account = savedInstanceState.getString("account");
            targetUserId = savedInstanceState.getString("targetUserId");
            familyId = savedInstanceState.getString("familyID");
        }
        viewModal= new ViewModelProvider(getActivity()).get(Britetro_FamilyTransferViewModal.class);

        // The tag starts at 0 to match defaultVerifyType, which is drawn by the next call.
        binding.tvSwitchVerifyType.setTag(0);
        // account must be non-null by now, because switchVerifyType uses its length to set the
        // span bounds.
        switchVerifyType(defaultVerifyType);

    }

    public final void switchVerifyType(int verifyType) {
        // Any type other than 0 is drawn as type 1.
        binding.tvSwitchVerifyType.setText(getString(verifyType==0?R.string.verify_by_password:R.string.verify_by_code));
        binding.btnOpt.setText(getString(verifyType==0?R.string.fetch_vertification_code:R.string.common_action_done));
        binding.cetUserName.setVisibility(verifyType==0?View.INVISIBLE:View.VISIBLE);
        binding.ivVerifyLogo.setVisibility(verifyType==0?View.VISIBLE:View.INVISIBLE);
        SpannableString ss = null;
        if (verifyType == 0) {
            String verify_code = String.format(getString(R.string.send_verify_code), account);
            ss = new SpannableString(verify_code);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getColorCompat(R.color.color_999999));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getColorCompat(R.color.color_333333));
            // This assumes the formatted text ends with the account. For example, a 20-char text
            // with an 11-char account colors 0–9 grey and 9–20 dark.
            ss.setSpan(colorSpan1, 0, verify_code.length() - account.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpan2, verify_code.length() - account.length(), verify_code.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Type 0 needs no input, so the button is enabled at once and focus leaves the name
            // field.
            binding.btnOpt.setEnabled(true);
            binding.cetUserName.clearFocus();
        }
        else
        {
            String user_pwd = String.format(getString(R.string.input_account_pwd), account);
            ss = new SpannableString(user_pwd);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getColorCompat(R.color.color_999999));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getColorCompat(R.color.color_FF333333));
            // This assumes the account starts at index 3 of the formatted text. With an 11-char
            // account, 0–3 is grey, 3–14 is dark, and 14 to the end is grey again.
            ss.setSpan(colorSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpan2, 3, account.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getColorCompat(R.color.color_999999)), account.length() + 3, user_pwd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.btnOpt.setEnabled(false);
            // The previous watcher is removed first, so switching to type 1 repeatedly leaves only
            // one watcher on the field.
            binding.cetUserName.removeTextChangedListener(userNameWatcher);
            binding.cetUserName.addTextChangedListener(userNameWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String account = binding.cetUserName.getText().toString();
                    // The visibility check keeps text changes from enabling the button after the
                    // field has been hidden by a switch back to type 0.
                    binding.btnOpt.setEnabled(!TextUtils.isEmpty(account)&&binding.cetUserName.getVisibility()==View.VISIBLE);
                }
            });

            binding.cetUserName.setFocusable(true);
            binding.cetUserName.setFocusableInTouchMode(true);
            binding.cetUserName.requestFocus();
        }
        binding.tvTips.setText(ss);
        // Setting a transparent highlight color hides the selection highlight on the tip text.
        binding.tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


}
