/*
 * Opens the activity's areaPicker on click and passes the root view of the activity's binding to
 * show; the clicked view is not used.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.family.Britetro_NewFamilyActivity;

import android.view.View;

public final class NewFamilyPopupClickListener implements View.OnClickListener {
    public final Britetro_NewFamilyActivity activity;

    public NewFamilyPopupClickListener(Britetro_NewFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.areaPicker.show(activity.binding.getRoot());
    }
}
