/*
 * Add button handler for the timer list: it refuses when the adapter already holds ten or more
 * items, and otherwise opens the timer editor for a result with a fresh timer bean and the list
 * flag set.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListActivity;
import ai.solvovex.app.britetro.scene.timer.TimerBean;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import android.content.Intent;
import android.view.View;

public final class TimerAddClickListener implements View.OnClickListener {
    public final Britetro_TimerListActivity listActivity;

    public TimerAddClickListener(Britetro_TimerListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public final void onClick(View view) {
        // With exactly 10 items the toast shows and no editor opens.
        if (listActivity.adapter.getItemCount() >= 10) {
            ToastUtil.showShortToast(R.string.timer_upper_limit);
            return;
        }
        Intent intent = new Intent(listActivity, Britetro_TimerActivity.class);
        intent.putExtra("launchType", 1);
        TimerBean timerBean = new TimerBean();
        timerBean.deviceKey = listActivity.switchKey;
        timerBean.cmdCount = listActivity.switchLen;
        // Hour and minute start at -1 rather than a real time such as 0:00.
        timerBean.hour = -1;
        timerBean.minute = -1;
        intent.putExtra("timerBean", timerBean);
        intent.putExtra("isFromTimerList", true);
        // Request code 1; the editor's save handler returns the edited bean under "timerBean" with
        // RESULT_OK.
        listActivity.startActivityForResult(intent, 1);
    }
}
