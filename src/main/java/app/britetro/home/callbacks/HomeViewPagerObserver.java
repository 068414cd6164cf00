/*
 * Moves the view pager to a posted page index, only when it is within the adapter's items; for
 * example, with 3 tabs, -1 or 3 is ignored.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import androidx.lifecycle.Observer;

public class HomeViewPagerObserver implements Observer {
    public final Britetro_HomeV1Fragment fragment;

    public HomeViewPagerObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        // Unboxing fails with a NullPointerException if a null value is posted.
        int page = (Integer) data;
        if (page >= 0 && page < fragment.tabContentAdapter.getItemCount()) {
            fragment.binding.viewPager.setCurrentItem(page);
        }
    }
}
