/*
 * Titles each tab of the room pager with the room name stored at the same position in the
 * fragment's tab adapter, so the rooms list and the tab positions must stay in step.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

/**
 * TAB配置策略
 */
public final class MeshGroupTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final MeshGroupMainFragment fragment;

    public MeshGroupTabConfigurator(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onConfigureTab(TabLayout.Tab tab, int position) {
        // A fragment that was never set throws NullPointerException before the tab is touched.
        Objects.requireNonNull(fragment);
        TabLayout.TabView tabView = tab.view;
        tab.setText(fragment.tabAdapter.rooms.get(position).getSceneWrapperRoomName(true));
    }
}
