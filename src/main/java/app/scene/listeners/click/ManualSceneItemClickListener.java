/*
 * Forwards a click on a manual scene item to the adapter's edit listener, as an edit request for
 * the row position captured when the listener was built.
 */
package app.scene.listeners.click;

import ai.solvovex.app.britetro.main.ui.intelligent.adapter.Britetro_ManualSceneAdapter;
import ai.solvovex.app.britetro.main.ui.intelligent.adapter.SmartSceneAdapter;

import android.view.View;

import app.britetro.main.ui.intelligent.callback.ManualSceneRunListener;

public final class ManualSceneItemClickListener implements View.OnClickListener {
    public final SmartSceneAdapter adapter;
    public final int position;

    public ManualSceneItemClickListener(SmartSceneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Britetro_ManualSceneAdapter.OnSceneEditListener listener = adapter.onSceneEditListener;
        // When no listener is registered the click is ignored; a registered listener must be a
        // ManualSceneRunListener, or the cast fails.
        if (listener != null) {
            ((ManualSceneRunListener) listener).onSceneEdit(position);
        }
    }
}
