/*
 * Scrolls the Wi-Fi form to the bottom when the soft keyboard opens, by posting a
 * WifiScrollToBottomTask to the UI thread after 100 ms.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;

import com.blankj.utilcode.util.ThreadUtils;

public final class WifiKeyboardHeightListener implements com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener {
    public final Britetro_CameraWifiFragment fragment;

    public WifiKeyboardHeightListener(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSoftInputChanged(int i) {
        // Only a positive keyboard height triggers the scroll. A height of 0, when the keyboard
        // closes, does nothing.
        if (i > 0) {
            WifiScrollToBottomTask task = new WifiScrollToBottomTask(fragment);
            ThreadUtils.runOnUiThreadDelayed(task, 100L);
        }
    }
}
