/*
 * Handles a family-list refresh on Britetro_SwitchFamilyActivity. It shows the loading dialog on
 * start and dismisses it on error, failure and success. On success it passes the list to
 * updateFamilyLists. Unlike SwitchFamilyCallback, it never calls resetLoginAndReload.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.family.Britetro_SwitchFamilyActivity;
import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

public class SwitchFamilyRefreshCallback extends ResultListenerAdapter {
	
	public final Britetro_SwitchFamilyActivity activity;
	
	public SwitchFamilyRefreshCallback(Britetro_SwitchFamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog(true);
	}

	@Override
	public void onError(Throwable t) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// A failed refresh only dismisses the dialog. The lists on screen stay as they were.
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(Object $data) {
        List<Britetro_SimpleFamilyModel> data = ((List<Britetro_SimpleFamilyModel>) $data);
		// The dialog is dismissed before the lists are updated.
		activity.dismissLoadingDialog();
				
		Britetro_SwitchFamilyActivity.updateFamilyLists(activity, data);
	}

}
