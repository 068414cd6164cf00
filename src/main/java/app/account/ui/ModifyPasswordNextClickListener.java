/*
 * On step 0, the next button opens another password activity with step 1; on any other step the
 * click does nothing.
 */
package app.account.ui;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.me.Britetro_ModifyPasswordActivity;

import android.content.Intent;
import android.view.View;

public final class ModifyPasswordNextClickListener implements View.OnClickListener {
    public final Britetro_ModifyPasswordActivity activity;

    public ModifyPasswordNextClickListener(Britetro_ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.step == 0) {
            // Uses the application context for the intent; the step 0 screen is not finished, so
            // it stays in the back stack.
            Intent intent = new Intent(MainApplication.instance, Britetro_ModifyPasswordActivity.class);
            intent.putExtra("step", 1);
            activity.startActivity(intent);
        }
    }
}
