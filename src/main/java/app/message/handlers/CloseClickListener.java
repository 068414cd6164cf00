/*
 * Closes the whole hosting activity when clicked, by finishing the activity of the held message
 * list fragment.
 */
package app.message.handlers;

import ai.solvovex.app.britetro.message.fragments.Britetro_MessageFragment;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final Britetro_MessageFragment fragment;

    public CloseClickListener(Britetro_MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
