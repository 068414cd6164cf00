package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_CameraWifiFragment;

import com.blankj.utilcode.util.ThreadUtils;

public final class WifiKeyboardHeightListener implements a.f.a.b.i_2.a_2 {
    public final Britetro_CameraWifiFragment fragment;

    public WifiKeyboardHeightListener(Britetro_CameraWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int i) {
        // Only a positive keyboard height triggers scrolling. The 100 ms delay gives the layout
        // time to resize first.
        if (i > 0) {
            WifiScrollToBottomTask task = new WifiScrollToBottomTask(fragment);
            ThreadUtils.a_5.postDelayed(task, 100L);
        }
    }
}
