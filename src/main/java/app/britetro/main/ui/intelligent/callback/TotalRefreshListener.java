/*
 * Reloads the total intelligent fragment's scenes on pull-to-refresh. The refresh indicator is
 * finished later through checkRefreshFinished in TotalSceneListCallback.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TotalRefreshListener implements OnRefreshListener {
    public final Britetro_TotalIntelligentFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshView) {
        // The refresh layout that is passed in is not touched here.
        this.fragment.reloadScenes();
    }
    public TotalRefreshListener(Britetro_TotalIntelligentFragment fragm) {
        this.fragment = fragm;
    }
}
