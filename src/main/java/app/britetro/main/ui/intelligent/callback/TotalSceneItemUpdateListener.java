/*
 * Receives the result calls for one auto scene's update; the start, progress and completion hooks
 * do nothing. Error and failure redraw the whole list and toast the reason. Success redraws only
 * the row whose position is delivered.
 */
package app.britetro.main.ui.intelligent.callback;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;
import ai.solvovex.app.britetro.utils.ToastUtil;

import android.widget.Toast;

import app.mvvm.result.ResultListener;

/**
 * Reflects a single scene's update in the auto-scene list. Only error, failure and success produce any
 * visible effect.
 */
public class TotalSceneItemUpdateListener implements ResultListener {

    public final Britetro_TotalIntelligentFragment fragment;

    public TotalSceneItemUpdateListener(Britetro_TotalIntelligentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress, long totalBytes, long doneBytes) {

    }

    @Override
    public void onError(Throwable throwable) {
        // 刷新列表
        fragment.autoSceneAdapter.notifyDataSetChanged();
        String message = throwable.getMessage();
        // Falls back to the throwable's toString when getMessage is null, so the toast still has
        // text.
        ToastUtil.showCustomToast(message != null ? message : throwable.toString(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure(int code, String message) {
        // 刷新列表
        fragment.autoSceneAdapter.notifyDataSetChanged();
        ToastUtil.showCustomToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object data) {
        // A null result is ignored; any other value must be the Integer row position.
        if (data == null) return;
        int pos = (int) data;
        fragment.autoSceneAdapter.notifyItemChanged(pos);
    }
    @Override
    public void onComplete() {

    }
}
