/*
 * Handles an update check result. When the reported version code is higher than the installed one
 * and the notice has not been marked as seen, it shows an update dialog, but only while the
 * activity's tabIndex is 0. Every other path only increments tabIndex. Start and failure callbacks
 * do nothing.
 */
package app.main;


import ai.solvovex.app.britetro.main.MainActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.net.callback.AbstractCallback;
import app.util.ActivityStack;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

public class UpdateCheckCallback extends AbstractCallback{
    public final MainActivity activity;

    public UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object data) {
        ArgUpdateModel model = (ArgUpdateModel) data;
        int originVersion = ActivityStack.getAppVersionCode();
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE);
        preferences.edit().apply();
        // A stored value of "1" suppresses the dialog. A missing key reads as "", which does not
        // suppress it.
        String checked = preferences.getString("SHOW_UPDATE_NOTICE", "");

        if (model.getVersionCode() > originVersion &&!TextUtils.equals(checked,"1")){
            if (activity.tabIndex == 0) {
                // tabIndex is moved to 1 before the dialog is shown, so a later result finds it
                // non-zero and skips the dialog.
                activity.tabIndex = 1;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.Translucent_NoTitle);
                View layout = View.inflate(activity.getApplicationContext(), R.layout.activity_update_dialog, null);
                TextView titText = layout.findViewById(R.id.update_title);
                titText.setText(R.string.update_title_text);
                TextView conText = layout.findViewById(R.id.update_describe);
                conText.setText(R.string.update_describe_text);
                builder.setView(layout);
                // When forceUpgrade is 1, the dialog is made non-cancelable and its close icon is
                // hidden. The back key, outside taps and the icon then cannot dismiss it.
                if (model.getForceUpgrade() == 1) {
                    builder.setCancelable(false);
                    layout.findViewById(R.id.update_close_icon).setVisibility(View.INVISIBLE);
                }
                // The click and dismiss listeners need the created dialog, so they are attached
                // after show() returns it.
                AlertDialog dialog = builder.show();
                layout.findViewById(R.id.update_close_icon).setOnClickListener(new UpdateNoticeCloseListener(this,dialog));
                layout.findViewById(R.id.update_button).setOnClickListener(new UpdateDownloadClickListener(this,model,dialog));
                Button button = layout.findViewById(R.id.update_button);
                button.setText(R.string.update_button_text);
                dialog.setOnDismissListener(new DialogDismissListener(this));
            }else {
                activity.tabIndex++;
            }
        }else {
            activity.tabIndex++;
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
