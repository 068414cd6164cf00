/*
 * Ends a load of the auto scene list. Success replaces the adapter's data with the new scene
 * models, and both outcomes call checkRefreshFinished. A failure leaves the current list
 * untouched.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.data.model.SmartSceneModel;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;

import app.net.callback.AbstractCallback;

import java.util.List;

public class TotalSceneListCallback extends AbstractCallback {

    public final Britetro_TotalIntelligentFragment fragment;

    public TotalSceneListCallback(Britetro_TotalIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        Britetro_TotalIntelligentFragment.checkRefreshFinished(fragment);
    }

    @Override
    public void onSuccess(Object data) {
        @SuppressWarnings("unchecked")
        List<SmartSceneModel> list = (List<SmartSceneModel>) data;
        // The list is set first, so the adapter already holds the new data when
        // checkRefreshFinished runs.
        fragment.autoSceneAdapter.setNewInstance(list);
        Britetro_TotalIntelligentFragment.checkRefreshFinished(fragment);
    }
}
