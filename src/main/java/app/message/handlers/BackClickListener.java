/*
 * Goes back from the message detail screen when clicked, by popping the back stack of the hosting
 * message-center activity's navigation controller.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.Britetro_MessageCenterV1Activity;
import ai.solvovex.app.britetro.message.fragments.Britetro_MessageDetailFragment;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final Britetro_MessageDetailFragment fragment;

    public BackClickListener(Britetro_MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // back to navigation
        Britetro_MessageCenterV1Activity activity = (Britetro_MessageCenterV1Activity) fragment.getActivity();
        // A detached fragment has no activity, so the click is ignored.
        if (null == activity) {
            return;
        }

        activity.navController.popBackStack();
    }

}
