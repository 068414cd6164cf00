/*
 * Stateless click handler with one shared instance that opens the "/device/list" route, the same
 * route DeviceListNavigationListener opens.
 */
package app.home.listeners;

import android.view.View;

/**
 * 设备列表跳转点击事件
 */
public final class DeviceListShortcutListener implements View.OnClickListener {
    public static final DeviceListShortcutListener instance = new DeviceListShortcutListener();

    @Override
    public final void onClick(View view) {
        app.text.TextHelper.navigateToRoute("/device/list");
    }
}
