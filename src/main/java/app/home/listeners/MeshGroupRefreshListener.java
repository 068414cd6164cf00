package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

/**
 * 下拉刷新
 */
public final class MeshGroupRefreshListener implements a.v.a.a.g.c_2 {
    public final MeshGroupMainFragment fragment;

    public MeshGroupRefreshListener(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void i(a.v.a.a.c.i_2 refreshLayout) {
        // A pull-to-refresh only asks the view model to reload rooms. No result is awaited here.
        fragment.homeViewModel.refreshRooms();
    }
}
