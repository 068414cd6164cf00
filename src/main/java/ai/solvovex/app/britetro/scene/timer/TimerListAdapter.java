/*
 * Binds one TimerBean per row of the timer list. Each row shows the time, an on/off label from the
 * timer's commands, and either the repeat days or the one-shot date. The enabled switch, the swipe
 * delete button and the row itself get listeners that receive this adapter and the timer, the
 * holder or the position. The switch listener is removed before setChecked, so binding a recycled
 * row does not fire the listener left from the previous timer.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.content.Context;
import android.widget.Button;
import android.widget.Switch;

import app.timer.listeners.TimerDeleteClickListener;
import app.timer.listeners.TimerItemClickListener;
import app.timer.listeners.TimerSwitchListener;
import app.britetro.callbacks.AppUtils;

public class TimerListAdapter extends QuickAdapter {

    public ItemClickListener itemClickListener;
    public SwipeDeleteListener swipeDeleteListener;

    public interface ItemClickListener {

    }

    public interface SwipeDeleteListener {

    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_timer_list;
    }

    @Override
    public void convert(QuickViewHolder holder, Object item, int position) {

        TimerBean timer = (TimerBean) item;
        // Hour is not padded and minute is padded to two digits: hour 7 and minute 5 show "7:05".
        holder.setText(R.id.tv_timer_time, timer.hour + ":" + String.format("%02d", timer.minute));
        // The status comes from the commands through isOn, not from the enabled flag shown by the
        // switch.
        holder.setTextResource(R.id.tv_timer_status, timer.isOn() ? R.string.status_on : R.string.status_off);

        Context context = holder.itemView.getContext();
        // Repeating timers show their formatted weekdays; one-shot timers show the raw date
        // string.
        if (timer.weekDays != null && timer.weekDays.length > 0) {
            holder.setText(R.id.tv_timer_week, AppUtils.formatWeekDays(context, timer.weekDays));
        } else {
            holder.setText(R.id.tv_timer_week, timer.date);
        }

        ((Switch) holder.getView(R.id.switch_button)).setOnCheckedChangeListener(null);
        ((Switch) holder.getView(R.id.switch_button)).setChecked(timer.enabled);
        ((Switch) holder.getView(R.id.switch_button)).setOnCheckedChangeListener(new TimerSwitchListener(this, timer));

        ((Button) holder.getView(R.id.btn_swipe_delete)).setOnClickListener(new TimerDeleteClickListener(this, holder, timer));
        // The position is captured when the row is bound.
        holder.getView(R.id.cl_item).setOnClickListener(new TimerItemClickListener(this, position));
    }
}
