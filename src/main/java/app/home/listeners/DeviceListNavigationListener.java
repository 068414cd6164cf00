/*
 * Stateless click handler that opens the "/device/list" route; a single static instance serves
 * every view it is set on.
 */
package app.home.listeners;

import android.view.View;

/**
 * 设备列表跳转点击事件
 */
public final class DeviceListNavigationListener implements View.OnClickListener {
    public static final DeviceListNavigationListener instance = new DeviceListNavigationListener();

    @Override
    public final void onClick(View view) {
        app.text.TextHelper.navigateToRoute("/device/list");
    }
}
