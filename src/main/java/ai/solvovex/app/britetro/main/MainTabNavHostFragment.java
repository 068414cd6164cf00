/*
 * NavHostFragment that installs MainTabFragmentNavigator as its fragment navigator, so
 * destinations in this host are shown and hidden instead of replaced.
 */
package ai.solvovex.app.britetro.main;

import ai.star.oem.R;

import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

public class MainTabNavHostFragment extends NavHostFragment {
    @Override
    public Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        int id = getId();
        // When the fragment has no usable id (0 or -1), R.id.nav_host_fragment_container is used
        // as the container.
        return new MainTabFragmentNavigator(
                requireContext(), getChildFragmentManager(), id == 0 || id == -1 ? R.id.nav_host_fragment_container : id);
    }
}
