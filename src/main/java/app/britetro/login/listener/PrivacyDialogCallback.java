/*
 * Responds to the privacy dialog's buttons. Agreeing stores the consent flag, runs SDK setup if
 * the application has not yet marked privacy as agreed, and sets the default country. Declining
 * ends the process.
 */
package app.britetro.login.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginViewModel;

import app.storage.prefs.PreferenceStore;
import app.britetro.ui.dialog.BaseCommonDialog;

public class PrivacyDialogCallback implements BaseCommonDialog.BaseCommonDialogCallback {

  public final Britetro_LoginActivity activity;

  public PrivacyDialogCallback(Britetro_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    Britetro_LoginViewModel viewModel = activity.viewModel;
    // The preference store is created on first use and then kept on the view model, so later
    // confirms reuse it.
    if (viewModel.privacyStore == null) {
      viewModel.privacyStore = PreferenceStore.getInstance(MainApplication.instance);
    }
    PreferenceStore preferences = viewModel.privacyStore;
    preferences.editor.putBoolean("SP_KEY_AGREE_PRIVACY", true);
    // apply writes asynchronously, so the flag is in memory at once but may reach disk later.
    preferences.editor.apply();
    MainApplication application = MainApplication.instance;
    // initSdks runs only when the application's privacyAgreed flag is false.
    if (!application.privacyAgreed) {
      application.initSdks();
    }
    activity.initDefaultCountry();
  }

  @Override
  public void onCancel() {
    // Exit status 0 stops the whole process rather than only closing the dialog.
    System.exit(0);
  }
}
