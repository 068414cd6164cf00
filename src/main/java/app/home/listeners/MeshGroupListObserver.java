/*
 * Any emission of the group list, whatever it holds, only triggers refreshTabs on the fragment;
 * the list itself is never read.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * 组列表数据观察者
 */
public final class MeshGroupListObserver implements Observer<List<?>> {

    public final MeshGroupMainFragment fragment;

    public MeshGroupListObserver(MeshGroupMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(List<?> groupModels) {
        fragment.refreshTabs();
    }
}
