/*
 * Pull-to-refresh handler that only asks the home view model to reload rooms; it does not stop the
 * refresh indicator itself.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

/**
 * 下拉刷新
 */
public final class MeshGroupRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final MeshGroupMainFragment fragment;

    public MeshGroupRefreshListener(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.homeViewModel.refreshRooms();
    }
}
