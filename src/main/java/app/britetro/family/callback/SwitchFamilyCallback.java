/*
 * Handles a family-list load on Britetro_SwitchFamilyActivity. Whatever the outcome, it ends in
 * resetLoginAndReload. On success the activity's family lists are updated first through the static
 * updateFamilyLists.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.family.Britetro_SwitchFamilyActivity;
import app.net.callback.AbstractCallback;

import java.util.List;

public class SwitchFamilyCallback extends AbstractCallback {

	public final Britetro_SwitchFamilyActivity activity;

	public SwitchFamilyCallback(Britetro_SwitchFamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// A failed load does not stop the switch. The reload still runs, with the lists left
		// unchanged.
		activity.resetLoginAndReload();
	}

	@Override
	public void onSuccess(Object data) {
        List<Britetro_SimpleFamilyModel> list = ((List<Britetro_SimpleFamilyModel>) data);
		Britetro_SwitchFamilyActivity.updateFamilyLists(activity, list);
		// Runs after updateFamilyLists, so the reload sees the new lists.
		activity.resetLoginAndReload();
	}

}
