/*
 * Click handler for a manual scene row that keeps the adapter and view holder it was built with; a
 * click only checks that the adapter is non-null and throws NullPointerException when it is null.
 */
package app.scene.listeners.click;

import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_ManualSceneAdapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public final class ManualSceneClickListener implements View.OnClickListener {
    public final Britetro_ManualSceneAdapter adapter;
    public final BaseViewHolder holder;

    public ManualSceneClickListener(Britetro_ManualSceneAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(adapter);
    }
}
