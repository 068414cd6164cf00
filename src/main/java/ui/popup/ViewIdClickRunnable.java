/*
 * Runnable that hands the id of a clicked view to the ScenePopup's listener. The listener must be
 * a SceneCreateMenuListener; a null listener or one of another type makes run throw.
 */
package ui.popup;

import android.view.View;

import app.britetro.main.ui.intelligent.callback.SceneCreateMenuListener;

// 把被点击视图的ID交给新建场景菜单监听器
public final class ViewIdClickRunnable implements Runnable {
    public final ScenePopup sceneListener; // 新建场景弹层
    public final View view; // 被点击的视图

    public ViewIdClickRunnable(ScenePopup sceneListener, View view) {
        this.sceneListener = sceneListener;
        this.view = view;
    }

    @Override
    public final void run() {
        ScenePopup.SceneSelectListener listener = this.sceneListener.listener;
        int id = this.view.getId();
        ((SceneCreateMenuListener) listener).onSceneSelected(id);

    }
}
