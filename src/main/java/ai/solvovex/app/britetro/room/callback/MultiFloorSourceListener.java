/*
 * Pairs the multi-floor activity with the FloorPopup it is registered on as a
 * FloorPopup.FloorSelectListener. Both are held in final fields.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_MultiFloorActivity;

import ui.popup.FloorPopup;

public final class MultiFloorSourceListener implements FloorPopup.FloorSelectListener {
    public final Britetro_MultiFloorActivity activity;
    public final FloorPopup source;

    public MultiFloorSourceListener(Britetro_MultiFloorActivity a, FloorPopup source) {
        this.activity = a;
        this.source = source;
    }
}
