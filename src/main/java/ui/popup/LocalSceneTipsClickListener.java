package ui.popup;

import ai.solvovex.app.britetro.MainApplication;

import android.view.View;

import app.storage.prefs.PreferenceStore;

// 新建场景选择弹层"本地场景说明"的OnClickListener
public final class LocalSceneTipsClickListener implements View.OnClickListener {
    public final ScenePopup popup; // PopupWindow：新建场景

    public LocalSceneTipsClickListener(ScenePopup popup) {
        this.popup = popup;
    }

    /**
     * Remembers that the tips were read, so the red dot stays hidden from now on, then hands the
     * click on like the other menu items.
     */
    @Override
    public final void onClick(View view) {
        PreferenceStore store = PreferenceStore.getInstance(MainApplication.instance);
        store.editor.putBoolean("CLICKED_LOCAL_SCENE_TIPS", true);
        store.editor.commit();
        popup.redDot.setVisibility(View.GONE);
        new SceneCreateClickListener(popup).onClick(view);
    }
}
