/*
 * Stateless click handler, shared through INSTANCE, that opens the QR scanner route in
 * invite-member mode.
 */
package app.me.ui.listener;


import android.view.View;

import app.device.api.HouseManager;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ScanQrClickListener implements View.OnClickListener {
    public static final ScanQrClickListener INSTANCE = new ScanQrClickListener();

    @Override
    public final void onClick(View view) {
        // The house id is read from HouseManager at click time, so it follows later house
        // switches.
        ARouter.getInstance().build("/scan/qr").withString("houseId", HouseManager.getInstance().currentHouseId).withBoolean("inviteMember", true).navigation();
    }
}
