/*
 * Handles the fetched family on the initial home load. It differs from the refresh path: it clears
 * the session cache and streams house data through HouseDataSubscriber and HouseListObserver. In
 * every onSuccess and onFailure call, it asks the fragment to refresh the home unless
 * familyLiveData already holds code 2.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.net.callback.AbstractCallback;
import app.storage.prefs.PreferenceStore;

import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Stores the fetched family as current, clears the session cache, updates the header, then loads that
 * family's home detail.
 */
public class FamilySuccessCallback extends AbstractCallback {
    public final Britetro_HomeV1Fragment fragment;

    public FamilySuccessCallback(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        Britetro_SimpleFamilyModel familyModel =
                (Britetro_SimpleFamilyModel) response;
        if (familyModel != null) {
            // This is captured before the write so that the switch check below compares against
            // the previous family.
            String oldHomeId = fragment.getHomeConfig().preferences.getString("CURRENT_HOUSE_ID", null);
            PreferenceStore homeConfig = fragment.getHomeConfig();
            homeConfig.editor.putString("CURRENT_HOUSE_ID", familyModel.getId());
            homeConfig.editor.commit();
            // The cache is cleared after the new id is committed, so anything reloaded afterwards
            // is keyed to the new family.
            fragment.viewModel.homeSessionManager.clearCache();

            fragment.binding.setHomeName(familyModel.getName());
            // A null old id, as on a first launch, is not treated as a family switch, so the tabs
            // and background stay as they are.
            if (oldHomeId != null && !oldHomeId.equals(
                    familyModel.getId())) { // 切换家庭，刷新房间信息
                fragment.tabContentAdapter.updateRooms(fragment.viewModel.createAllDeviceRooms());
                fragment.binding.viewPager.setCurrentItem(0);
                // Update background for home
                ((MainActivity) fragment.getActivity()).showHomeBackground(fragment);
            }
            Britetro_HomeViewModel viewModel = fragment.viewModel;
            HouseDataSubscriber source = new HouseDataSubscriber(viewModel, familyModel.getId());
            // HouseDataSubscriber produces the house data for this family id on the computation
            // scheduler, and HouseListObserver consumes it with the same view model.
            new ObservableCreate<>(source).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new HouseListObserver(viewModel));
        }
        // This runs whether or not the response was null. refreshHome is skipped only when
        // familyLiveData holds a value with code 2.
        if (fragment.viewModel.familyLiveData.getValue() == null
                || fragment.viewModel.familyLiveData.getValue().code != 2) {
            fragment.refreshHome();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // A failure applies the same code-2 check as success, so the home still refreshes when no
        // family was obtained.
        if (fragment.viewModel.familyLiveData.getValue() == null
                || fragment.viewModel.familyLiveData.getValue().code != 2) {
            fragment.refreshHome();
        }
    }
}
