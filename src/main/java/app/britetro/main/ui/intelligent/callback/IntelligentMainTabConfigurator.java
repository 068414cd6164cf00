/*
 * Labels each tab created by TabLayoutMediator with the room name of the room at the same position
 * in the tab adapter's room list.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

public final class IntelligentMainTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final IntelligentMainFragment fragment;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Throws NullPointerException right away if the configurator was built without a fragment.
        Objects.requireNonNull(fragment);
        TabLayout.TabView tabView = tab.view;
        // i indexes roomList, so the list must have at least as many entries as there are
        // tabs.
        tab.setText(
                fragment.tabAdapter.roomList.get(i).getSceneWrapperRoomName(true));
    }
    public IntelligentMainTabConfigurator(IntelligentMainFragment intelligentMainFragment) {
        this.fragment = intelligentMainFragment;
    }
}
