/*
 * Ignores the upstream value and maps each item to the view model's home detail observable for the
 * stored group name, so it chains that load after an earlier step.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import io.reactivex.functions.Function;

/** Maps to the home detail observable of the group. */
public final class HomeGroupMapper implements Function {
    public final Britetro_HomeViewModel viewModel;
    public final String groupName;

    public HomeGroupMapper(Britetro_HomeViewModel viewModel, String groupName) {
        this.viewModel = viewModel;
        this.groupName = groupName;
    }

    @Override
    public final Object apply(Object ignored) {
        return viewModel.buildHomeDetailObservable(groupName);
    }
}
