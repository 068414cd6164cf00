/*
 * Finishes the invited-member activity when the view it is attached to is clicked; the clicked
 * view itself is not used.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_InvitedMemberActivity;

import android.view.View;

public final class InvitedMemberCloseListener implements View.OnClickListener {
    public final Britetro_InvitedMemberActivity activity;

    public InvitedMemberCloseListener(Britetro_InvitedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
