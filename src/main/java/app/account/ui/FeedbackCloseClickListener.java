/*
 * Click listener that closes the feedback screen by finishing its activity, without setting a
 * result or touching other state.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_FeedbackActivity;

import android.view.View;

public final class FeedbackCloseClickListener implements View.OnClickListener {
    public final Britetro_FeedbackActivity activity;

    public FeedbackCloseClickListener(Britetro_FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
