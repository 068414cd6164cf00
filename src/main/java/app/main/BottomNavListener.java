/*
 * Maps the checked bottom navigation item to a destination on the activity's nav controller: home,
 * intelligent or me. A checked id that matches none of the three is ignored, and the current
 * destination stays.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.view.HomeBottomNavView;
import ai.star.oem.R;

/**
 * 底部导航按钮点击监听
 */
public final class BottomNavListener implements HomeBottomNavView.OnCheckedChangedListener {

    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(int checkedId) {
        if (checkedId == R.id.ll_home) {
            activity.navController.navigate(R.id.navigation_home);
        } else if (checkedId == R.id.ll_intelligent) {
            activity.navController.navigate(R.id.navigation_intelligent);
        } else if (checkedId == R.id.ll_me) {
            activity.navController.navigate(R.id.navigation_me);
        }
    }
}
