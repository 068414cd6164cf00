/*
 * Follows the current floor number: when it differs from the fragment's currentTab, it becomes
 * current, its name from the home view model goes into the floor label, and the tabs are rebuilt;
 * an unchanged value does nothing.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import androidx.lifecycle.Observer;

/**
 * 楼层数据观察者
 */
public final class MeshGroupFloorObserver implements Observer<Integer> {

    public final MeshGroupMainFragment fragment;

    public MeshGroupFloorObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Integer integer) {
        if (fragment.currentTab != integer) {
            fragment.currentTab = integer;
            fragment.binding.multiplyFloorTv.setText(fragment.homeViewModel.getFloorName(integer));
            fragment.refreshTabs();
        }
    }
}
