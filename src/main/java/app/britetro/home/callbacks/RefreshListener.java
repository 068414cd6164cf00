package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import app.mesh.setup.MeshHeartbeatScheduler;

public final class RefreshListener implements a.v.a.a.g.c_2 {
    public final Britetro_HomeV1Fragment fragment;

    public RefreshListener(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh reloads the home screen and also starts a mesh heartbeat sync.
     */
    @Override
    public final void i(a.v.a.a.c.i_2 refreshLayout) {
        fragment.refreshHome();
        MeshHeartbeatScheduler.Holder.INSTANCE.sync();
    }
}
