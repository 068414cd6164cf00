/*
 * Stateless click handler, shared through INSTANCE, that navigates through TextHelper to the batch
 * room detail route.
 */
package app.me.ui.listener;


import android.view.View;

public final class DeviceRoomClickListener implements View.OnClickListener {
    public static final DeviceRoomClickListener INSTANCE = new DeviceRoomClickListener();

    @Override
    public final void onClick(View view) {
        app.text.TextHelper.navigateToRoute("/device/batch/room_detail");
    }
}
