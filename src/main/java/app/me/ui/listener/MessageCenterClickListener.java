/*
 * Stateless click handler, shared through INSTANCE, that navigates through TextHelper to the
 * message center route.
 */
package app.me.ui.listener;


import android.view.View;

public final class MessageCenterClickListener implements View.OnClickListener {
    public static final MessageCenterClickListener INSTANCE = new MessageCenterClickListener();

    @Override
    public final void onClick(View view) {
        app.text.TextHelper.navigateToRoute("/message/center_v1");
    }
}
