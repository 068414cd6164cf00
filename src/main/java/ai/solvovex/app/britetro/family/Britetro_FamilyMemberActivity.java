/*
 * Shows one family member's profile, filled from the saved-instance bundle in initData, and offers
 * removal and ownership transfer. All clicks meet in onClick. The remove button builds a
 * confirmation popup once and routes its action button back into onClick. That branch posts
 * loading to the view model's resultLiveData and starts the removal through a callback chain built
 * around the view model. FamilyMemberObserver, attached in initView, watches resultLiveData.
 * Transfer opens the verification screen and closes this one.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.databinding.ActivityFamilyMemberBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.mvvm.result.Result2;
import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.device.api.HouseApiSession;
import app.device.api.HouseManager;
import app.britetro.family.callback.FamilyMemberObserver;
import app.britetro.family.callback.LeaveHouseCallback;
import ui.popup.DeletePopupWindow;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.share.ArgShareManager;

import java.util.Objects;

/**
 * =====================================================================================================================
 * This activity is to show profile of a family member.
 * =====================================================================================================================
 */
public class Britetro_FamilyMemberActivity extends BoneImmersiveMvvmActivity<Britetro_FamilyMemberViewModal, ActivityFamilyMemberBinding>
    implements View.OnClickListener {

  /**
   * These strings are set only in initData from the saved-state bundle; with no bundle they stay
   * null, and a missing key gives an empty string.
   */
  public String userId;
  public String myselfOwnPhone;
  public String familyId;  //参数。
  public String memberAccount;
  public String memberName;
  public String nickName;

  /**
   * Created on the first remove click and reused afterwards, so later clicks show the same dialog
   * again.
   */
  public DeletePopupWindow removePopup;

  @Override
  public void initView() {
    setupToolbar(binding.tbToolbar, false, view -> onBackPressed());

    // The activity itself is the listener, so both buttons and the popup's action button are
    // handled by one switch in onClick.
    binding.btnFamilyMemberRemove.setOnClickListener(this);

    binding.btnFamilyTransfer.setOnClickListener(this);

    // ViewModel
    viewModel.resultLiveData.observe(this, new FamilyMemberObserver(this));
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setStatusBarColor(true, getColorCompat(android.R.color.white));

    // On a first launch with no bundle, the views keep their layout defaults and nothing below
    // runs.
    if (savedInstanceState != null) {
      familyId = savedInstanceState.getString("familyID", "");
      memberAccount = savedInstanceState.getString("memberAccount", "");
      memberName = savedInstanceState.getString("memberName", "");
      nickName = savedInstanceState.getString("nickName", "");
      userId = savedInstanceState.getString("userId", "");
      myselfOwnPhone = savedInstanceState.getString("myselfOwnPhone", "");
      binding.tvFamilyMemberAccount.setText(memberAccount);
      // The name view shows nickName; memberName is not displayed and is only used to identify the
      // member on removal.
      binding.tvFamilyMemberName.setText(nickName);
      // A missing role defaults to 1, and only 0 counts as owner. For example, 0 shows the owner
      // label and hides remove, transfer and the divider line, while 1 shows the normal label and
      // all three.
      int roleType = savedInstanceState.getInt("memberRole", 1);
      binding.tvFamilyMemberRole.setText(roleType == 0
          ? R.string.family_settings_label_role_owner
          : R.string.family_settings_label_role_normal);
      binding.btnFamilyMemberRemove.setVisibility(roleType == 0 ? View.GONE : View.VISIBLE);
      binding.btnFamilyTransfer.setVisibility(roleType == 0 ? View.GONE : View.VISIBLE);
      binding.line.setVisibility(roleType == 0 ? View.GONE : View.VISIBLE);

      // The icon has no default and may be null; loadImage also gets the default avatar resource.
      String icon = savedInstanceState.getString("memberAvatar");
      ImageView avatarImageView = findViewById(R.id.iv_avatar);
      AppUtils.loadImage(avatarImageView, R.mipmap.ic_default_avatar, icon);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_family_member_remove:
        if (removePopup == null) {
          String familyRemoveTitle = getString(R.string.popup_remove_member_header_title);
          String familyRemoveContent = getString(R.string.popup_remove_member_header_desc);
          String actBtnName = getString(R.string.common_action_remove);

          // The activity is passed as the last argument, and onClick handles the popup's
          // delete-button id below.
          removePopup = DeletePopupWindow.createDeleteDialog(this, familyRemoveTitle, familyRemoveContent, this);
          // Relabels the popup's action button with the remove text instead of its own label.
          removePopup.setTextById(R.id.btn_popup_action_delete, actBtnName);
        }
        removePopup.showAtWindow(this);
        break;
      // Reached when the popup's action button is clicked, because its clicks also come to this
      // onClick.
      case R.id.btn_popup_action_delete: {
        // after clicking yes in popup
        Britetro_FamilyMemberViewModal memberViewModel = viewModel;
        // Loading is posted before the request starts so the observer can react first; postValue
        // hands the value to the main thread.
        memberViewModel.resultLiveData.postValue(Result2.loading());
        HouseManager repository = memberViewModel.repository;
        LeaveHouseCallback leaveHouseCallback = new LeaveHouseCallback(memberViewModel);
        HouseApiSession session = repository.sdk;
        // Wraps LeaveHouseCallback, which holds the view model, so the request's outcome is passed
        // back through it.
        CachedRepository.ActionResultCallback actionCallback = new CachedRepository.ActionResultCallback(leaveHouseCallback);
        // Throws NullPointerException before any request is sent if the repository has no session.
        Objects.requireNonNull(session);
        // The member to remove is identified by familyId and memberName.
        new ArgShareManager().removeHouseShareUser(familyId, memberName, new ApiCallbacks.ListenerCallback<>(actionCallback));
        break;
      }
      case R.id.btn_family_transfer:
        // Passes the family id, the user's own phone and userId on to the verification screen.
        Intent intent = Britetro_FamilyVerificationActivity.newIntent(this, familyId, myselfOwnPhone, userId);
        startActivity(intent);
        // Finishing removes this profile from the back stack, so back from verification does not
        // return here.
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_family_member;
  }
}
