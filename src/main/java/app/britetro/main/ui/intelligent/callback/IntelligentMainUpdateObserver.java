/*
 * Rebuilds the room tabs and then has the manual view model refresh its scenes whenever the
 * observed update LiveData emits, whatever the emitted value is.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;

import androidx.lifecycle.Observer;

public final class IntelligentMainUpdateObserver implements Observer {
    public final IntelligentMainFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        fragment.refreshTabs();
        fragment.manualIntelligentViewModel.refreshScenes();
    }
    public IntelligentMainUpdateObserver(IntelligentMainFragment intelligentMainFragment) {
        this.fragment = intelligentMainFragment;
    }
}
