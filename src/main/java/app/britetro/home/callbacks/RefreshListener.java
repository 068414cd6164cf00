/*
 * Pull-to-refresh handler for the home screen: each refresh reloads the fragment's home data, then
 * asks the mesh heartbeat scheduler singleton to query all devices.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import app.mesh.setup.MeshHeartbeatScheduler;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final Britetro_HomeV1Fragment fragment;

    public RefreshListener(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.refreshHome();
        MeshHeartbeatScheduler.InstanceHolder.instance.queryAllDevices();
    }
}
