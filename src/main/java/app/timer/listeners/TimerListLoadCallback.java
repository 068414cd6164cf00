/*
 * Callback for loading the timer list: it wraps the request in a loading dialog, toasts failure
 * messages, and on success either shows the empty-state text or fills the adapter.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.TimerBean;
import ai.solvovex.app.britetro.utils.ToastUtil;

import app.net.callback.AbstractCallback;

import android.view.View;

import java.util.List;

public class TimerListLoadCallback extends AbstractCallback<List<TimerBean>> {
    public final Britetro_TimerListActivity activity;

    public TimerListLoadCallback(Britetro_TimerListActivity britetro_TimerListActivity) {
        this.activity = britetro_TimerListActivity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int i, String str) {
        ToastUtil.showCustomToast(str, 0);
    }

    @Override
    public void onSuccess(List<TimerBean> list) {
        // Null and empty lists are handled alike: the list view hides, the empty message shows,
        // and the adapter keeps whatever items it already had.
        if (list == null || list.size() == 0) {
            this.activity.binding.rvTimerList.setVisibility(View.GONE);
            this.activity.binding.tvEmptyTiming.setVisibility(View.VISIBLE);
            return;
        }
        // Visibility is reset both ways, so a list that was empty before becomes visible again.
        this.activity.binding.rvTimerList.setVisibility(View.VISIBLE);
        this.activity.binding.tvEmptyTiming.setVisibility(View.GONE);
        this.activity.adapter.setItems(list);
    }
}
