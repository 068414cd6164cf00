/*
 * Reacts to any change of the observed list LiveData by rebuilding the room tabs and then asking
 * the manual view model to refresh its scenes. The emitted value itself is ignored.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import androidx.lifecycle.Observer;

public final class IntelligentMainListObserver implements Observer {
    public final IntelligentMainFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        fragment.refreshTabs();
        fragment.manualIntelligentViewModel.refreshScenes();
    }
    public IntelligentMainListObserver(IntelligentMainFragment intelligentMainFragment) {
        this.fragment = intelligentMainFragment;
    }
}
