/*
 * Configures each tab of the home TabLayout. It labels the tab with the wrapper room name of the
 * adapter room at the same position and attaches a HomeFragmentClickListener to the tab's view.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {

    public final Britetro_HomeV1Fragment fragment;

    public TabConfigurer(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LinearLayout view = tab.view;
        // The tab position indexes tabContentAdapter.rooms directly, so tabs and rooms are
        // expected to share positions.
        tab.setText(fragment.tabContentAdapter.rooms.get(position).getWrapperRoomName());
        // Each configured tab gets its own listener instance bound to the fragment.
        view.setOnClickListener(new HomeFragmentClickListener(fragment));
    }

}
