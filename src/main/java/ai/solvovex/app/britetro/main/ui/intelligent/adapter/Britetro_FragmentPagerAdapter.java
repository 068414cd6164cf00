/*
 * Pager adapter over fixed lists of fragments and titles. Page ids come from each fragment's
 * hashCode. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged rebuilds all
 * pages.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class Britetro_FragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public Britetro_FragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Putting a different fragment object at a position gives it a new id, so
        // FragmentPagerAdapter does not reuse the fragment stored under the old id.
        return fragments.get(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title index wraps by the fragment count; for example, with 3 fragments, position 4
        // reads titles[1].
        return titles.get(position % fragments.size());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
