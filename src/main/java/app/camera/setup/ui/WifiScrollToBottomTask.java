/*
 * Scrolls the Wi-Fi fragment's scroll view all the way down. WifiKeyboardHeightListener posts this
 * task after the keyboard opens.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;

import android.view.View;

/**
 * 键盘弹出后将页面滚动到底部。
 */
public final class WifiScrollToBottomTask implements Runnable {
    public final Britetro_CameraWifiFragment fragment;

    public WifiScrollToBottomTask(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // fullScroll with FOCUS_DOWN scrolls to the bottom edge and moves focus to the bottom-most
        // focusable view.
        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
