/*
 * When the area popup closes, animates the host window's alpha from 0.3 back to 1.0 over 300 ms,
 * undoing the dimming that AreaPopup.show applied.
 */
package ui.popup;

import android.animation.ValueAnimator;
import android.widget.PopupWindow;

public final class AreaDismissListener implements PopupWindow.OnDismissListener {
    public final AreaPopup popup;

    public AreaDismissListener(AreaPopup areaPopup) {
        this.popup = areaPopup;
    }

    @Override
    public void onDismiss() {
        ValueAnimator brightAnimator = ValueAnimator.ofFloat(0.3f, 1.0f);
        brightAnimator.addUpdateListener(new AreaShowUpdater(popup));
        brightAnimator.setDuration(300);
        brightAnimator.start();
    }
}
