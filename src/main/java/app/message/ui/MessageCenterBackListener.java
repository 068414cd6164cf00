/*
 * Click listener that closes the message center by calling finish() on the activity it holds, so
 * any view it is attached to acts as a back control.
 */
package app.message.ui;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterActivity;

import android.view.View;

public final class MessageCenterBackListener implements View.OnClickListener {
    public final Britetro_MessageCenterActivity activity;

    public MessageCenterBackListener(Britetro_MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
