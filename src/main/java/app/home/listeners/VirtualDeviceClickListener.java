/*
 * One shared stateless instance whose every click navigates to the virtual device route through
 * TextHelper.
 */
package app.home.listeners;

import android.view.View;

import app.text.TextHelper;

public final class VirtualDeviceClickListener implements View.OnClickListener {

    public static final VirtualDeviceClickListener INSTANCE = new VirtualDeviceClickListener();

    @Override public void onClick(View v) {
        TextHelper.navigateToRoute("/device/virtual");
    }
}
