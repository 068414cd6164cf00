/*
 * Ends the mesh group screen's pull-to-refresh animation when the request finishes, on success and
 * failure alike, so neither outcome leaves it spinning; the result itself is ignored.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import app.net.callback.AbstractCallback;

/**
 * 刷新MeshGroup回调
 */
public class MeshGroupRefreshCallback extends AbstractCallback {
    public final MeshGroupMainFragment fragment;

    public MeshGroupRefreshCallback(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String message) {
        fragment.binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(Object o) {
        fragment.binding.refreshLayout.finishRefresh();
    }
}
