package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.view.HomeBottomNavView;

/**
 * 底部导航按钮点击监听
 */
public final class BottomNavListener implements HomeBottomNavView.OnCheckedChangedListener {

    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

}
