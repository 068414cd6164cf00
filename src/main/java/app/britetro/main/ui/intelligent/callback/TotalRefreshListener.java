package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;

import lib.refresh.layout.core.api.RefreshView;
import lib.refresh.layout.core.listener.RefreshCallback;

public final class TotalRefreshListener implements RefreshCallback {
    public final Britetro_TotalIntelligentFragment fragment;

    @Override
    public final void onRefresh(RefreshView refreshView) {
        // Every pull reloads the scenes. The refresh indicator is not ended here but by the result
        // callbacks.
        this.fragment.reloadScenes();
    }
    public TotalRefreshListener(Britetro_TotalIntelligentFragment fragm) {
        this.fragment = fragm;
    }
}
