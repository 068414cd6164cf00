/*
 * Handles a family-list load for Britetro_FamilyManageActivity. The loading dialog is shown on
 * start and dismissed on every outcome. On success the families are split into owned and joined
 * lists, fed to the two adapters, and the joined section is hidden when no joined family exists.
 */
package app.britetro.family.callback;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.family.Britetro_FamilyManageActivity;
import app.mvvm.result.ResultListenerAdapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FamilyManageCallback extends ResultListenerAdapter {
	public final Britetro_FamilyManageActivity activity;
	public FamilyManageCallback(Britetro_FamilyManageActivity activity) {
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
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(Object $data) {
        List<Britetro_SimpleFamilyModel> data = ((List<Britetro_SimpleFamilyModel>) $data);
		activity.dismissLoadingDialog();

		ArrayList<Britetro_SimpleFamilyModel> myselfList = new ArrayList<>();
		// Stays null until the first family that is not owned turns up, so joinedAdapter.setItems
		// can receive null rather than an empty list.
		ArrayList<Britetro_SimpleFamilyModel> joinedList = null;
		for (int i = 0; i < data.size(); i++) {
			Britetro_SimpleFamilyModel model = data.get(i);
			if (model.isMyselfOwn()) {
				myselfList.add(model);
			} else {
				if (joinedList == null) {
					joinedList = new ArrayList<>();					
				}
				joinedList.add(model);
			}
		}
		// The joined selection is cleared to -1 before the new items arrive, so it cannot point
		// into the new list.
		activity.joinedAdapter.setSelectedPositionQuietly(-1);

		activity.myselfAdapter.setItems(myselfList);
		activity.joinedAdapter.setItems(joinedList);

		// Example: three families, all owned, leave joinedList null, so the label and the list
		// both become GONE. One joined family makes them VISIBLE.
		int visibility = View.VISIBLE;		
		if (joinedList == null || joinedList.isEmpty()) {
			visibility = View.GONE;
		}
		activity.binding.tvFamilyJoinedLabel.setVisibility(visibility);
		activity.binding.rvFamilyJoinedList.setVisibility(visibility);
	}
}
