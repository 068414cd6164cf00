/*
 * Carries the total intelligent fragment for the auto-scene adapter's scene-open listener. The
 * class declares only that field and its constructor.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_AutoSceneAdapter;

public final class TotalAutoSceneListener implements Britetro_AutoSceneAdapter.OnSceneOpenListener {
    public final Britetro_TotalIntelligentFragment fragment;

    public TotalAutoSceneListener(Britetro_TotalIntelligentFragment activity) {
        this.fragment = activity;
    }
}
