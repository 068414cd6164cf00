/*
 * Screen for the recover action. initData reads familyId from saved state and wires the recover
 * button. On each click, the button opens a confirmation CommonDialog whose listener is a
 * ResumeHouseDialogListener for this activity. A DialogTitleSetter fills in the dialog's title
 * once its view exists. FamilyReplyObserver, attached in initView, watches the view model's
 * replyResult.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.databinding.ActivityBritetroFamilyReplyDeliveryBinding;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.britetro.family.callback.DialogTitleSetter;
import app.britetro.family.callback.FamilyReplyObserver;
import app.britetro.family.callback.ResumeHouseDialogListener;

public class Britetro_FamilyReplyDeliveryActivity extends BoneImmersiveMvvmActivity<Britetro_FamilyReplyDeliveryViewModal, ActivityBritetroFamilyReplyDeliveryBinding> {

  /**
   * Set only when a saved-state bundle is present; otherwise it stays null, and a missing key
   * gives an empty string.
   */
  public String familyId;  //参数。

  @Override
  public void initView() {
    setupToolbar(binding.tbToolbar, true, view -> onBackPressed());

    // ViewModel
    viewModel.replyResult.observe(this, new FamilyReplyObserver(this));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_britetro__family_reply_delivery;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setStatusBarColor(true, getColorCompat(android.R.color.white));
    if (savedInstanceState != null) {
      familyId = savedInstanceState.getString("familyID", "");
    }

    // The listener is set even without a bundle, so the dialog can open while familyId is still
    // null.
    binding.recoverDefine.setOnClickListener(new View.OnClickListener() {
        @Override
      public void onClick(View v) {
          // A new dialog is built on every click rather than reused.
          CommonDialog removeFamilyDialog = new CommonDialog<>(null, 5, Britetro_FamilyReplyDeliveryActivity.this, new ResumeHouseDialogListener(Britetro_FamilyReplyDeliveryActivity.this));
          DialogTitleSetter dialogTitleSetter = new DialogTitleSetter(removeFamilyDialog,R.string.recover_reconfirm);
          // Assigned before show so the recover confirmation title is applied when the dialog's
          // view is created.
          removeFamilyDialog.viewCreatedListener = dialogTitleSetter;
          // Shown through the support fragment manager under the tag "removeFamilyDialog".
          removeFamilyDialog.show(getSupportFragmentManager(), "removeFamilyDialog");
        }
      });
  }

  public static final int DEFAULT_VALUE=0;
}
