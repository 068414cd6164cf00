package app.me.ui.listener;

import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;

import android.view.View;

/**
 * Routes to the message center page. It holds no state, so one INSTANCE is shared.
 */
public final class MessageCenterClickListener implements View.OnClickListener {
    public static final MessageCenterClickListener INSTANCE = new MessageCenterClickListener();

    @Override
    public final void onClick(View view) {
        int i = Britetro_MeFragment.DEFAULT_VALUE;
        app.text.TextHelper.navigateToRoute("/message/center_v1");
    }
}
