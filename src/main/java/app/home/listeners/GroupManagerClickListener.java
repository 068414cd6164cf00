/*
 * Click handler that opens group management through the fragment's reactManager with an empty
 * string and 0, where GroupMenuCallback passes a real group id.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;

import android.view.View;

/**
 * 设备分组管理监听
 */
public final class GroupManagerClickListener implements View.OnClickListener {
    public final Britetro_MeshGroupFragment fragment;

    public GroupManagerClickListener(Britetro_MeshGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.reactManager.openGroup("", 0);
    }

}
