/*
 * Delete button handler for one timer row: it closes the row's swipe menu, then asks the row's
 * device to delete that timer's schedule by id. The list activity is reached through the adapter's
 * swipe-delete listener, which must be a TimerListRowListener or the cast fails. Progress and
 * outcome go to the view model's operationResult, first as loading and then as success or failure
 * through TimerListCallback.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListViewModel;
import ai.solvovex.app.britetro.scene.timer.TimerBean;
import ai.solvovex.app.britetro.scene.timer.TimerListAdapter;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.view.View;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.mvvm.result.Result2;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.Objects;

public final class TimerDeleteClickListener implements View.OnClickListener {
    public final TimerListAdapter adapter;
    public final TimerBean bean;
    public final QuickAdapter.QuickViewHolder holder;

    public TimerDeleteClickListener(TimerListAdapter timerListAdapter, QuickAdapter.QuickViewHolder quickViewHolder, TimerBean timerBean) {
        this.adapter = timerListAdapter;
        this.holder = quickViewHolder;
        this.bean = timerBean;
    }

    @Override
    public final void onClick(View view) {
        // Without a swipe-delete listener the click does nothing, not even closing the swipe menu.
        if (adapter.swipeDeleteListener != null) {
            ((SwipeMenuLayout) holder.getView(R.id.sml_container)).quickClose();
            Britetro_TimerListActivity britetro_TimerListActivity = ((TimerListRowListener) adapter.swipeDeleteListener).listActivity;
            Britetro_TimerListViewModel britetro_TimerListViewModel = britetro_TimerListActivity.viewModel;
            String str = britetro_TimerListActivity.deviceId;
            // The numeric timer id is sent to the device as its decimal string.
            int i = bean.id;
            Objects.requireNonNull(britetro_TimerListViewModel);
            ArgDevice device = DeviceRepository2.getInstance().getDevice2(str);
            // If the repository has no device for this id, nothing is posted and the loading state
            // is never set.
            if (device != null) {
                britetro_TimerListViewModel.operationResult.postValue(Result2.loading());
                device.deleteSchedule(String.valueOf(i), new ApiCallbacks.ListenerCallback<>(new TimerListCallback(britetro_TimerListViewModel)));
            }
        }
    }
}
