/*
 * Links the fragment's view pager to a Boolean LiveData and logs each change.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class SwipeLockObserver implements Observer {

    public final Britetro_HomeV1Fragment fragment;

    public SwipeLockObserver(Britetro_HomeV1Fragment britetro_HomeV1Fragment) {
        this.fragment = britetro_HomeV1Fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean isDown = (Boolean) obj;
        Objects.requireNonNull(fragment);
        Log.d("Robin", "isDown ->" + isDown);
        // Swiping between pages is disabled while isDown is set
        fragment.binding.viewPager.setUserInputEnabled(!isDown);
    }
}
