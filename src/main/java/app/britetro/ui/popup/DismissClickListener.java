/*
 * Click handler that closes a RepeatWeekPopup without reading or changing any selection.
 */
package app.britetro.ui.popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final RepeatWeekPopup popup;

    public DismissClickListener(RepeatWeekPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
