package ai.solvovex.app.akeetabone.base;

import ai.solvovex.app.akeetabone.DownloadProgressDialog;
import ai.solvovex.app.akeetabone.ProgressDialogFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Base of every screen: status bar icon tone, system bar sizes, colours, and the shared loading
 * and download dialogs.
 */
public class BoneActivity extends AppCompatActivity {

    public ProgressDialogFragment loadingDialog;
    public DownloadProgressDialog downloadDialog;

    /**
     * Dark icons on a light status bar when dark is true, light icons otherwise.
     */
    public void setStatusBarDark(boolean dark) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public int getNavigationBarHeight() {
        int resId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    public int getColorCompat(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * Makes the screen's toolbar its action bar; showTitle keeps the action bar's own title, and
     * the navigation (back) button runs onNavigation. A title the screen already gave the toolbar
     * stays: hiding the action bar's title clears the toolbar's, and ExToolbar shows that one.
     */
    public void setupToolbar(Toolbar toolbar, boolean showTitle, View.OnClickListener onNavigation) {
        CharSequence title = toolbar.getTitle();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
        }
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(onNavigation);
    }

    /**
     * Shows the spinning progress dialog once; a second call while it shows does nothing.
     */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isFinishing() || (loadingDialog != null && loadingDialog.isAdded())) {
            return;
        }
        if (loadingDialog != null) {
            // one still waiting for its transaction goes with it, so dismissLoadingDialog closes all
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = new ProgressDialogFragment();
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /**
     * Opens the download dialog on the first value below 100 and closes it at 100.
     */
    public void showDownloadProgress(int progress) {
        if (progress >= 100) {
            if (downloadDialog != null) {
                downloadDialog.dismissAllowingStateLoss();
                downloadDialog = null;
            }
            return;
        }
        if (downloadDialog == null) {
            if (isFinishing()) {
                return;
            }
            downloadDialog = new DownloadProgressDialog();
            downloadDialog.showDownloadDialog(this);
        }
        downloadDialog.updateProgress(progress);
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
