/*
 * Save handler for the timer screen that turns the hour and minute pickers, the on/off switch and
 * the chosen repeat days into a result for one of two callers. When the screen was opened from a
 * timer list, it fills the shared timer bean with a command map and returns the bean as the
 * activity result. Otherwise it builds a scene timer condition with an HH:MM:00 time string and
 * either opens the condition category screen or posts the condition on the event bus. Both paths
 * end by finishing the activity.
 */
package app.timer.listeners;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneConditionCategoryActivity;
import ai.solvovex.app.britetro.scene.event.Britetro_SceneTimerEvent;
import ai.solvovex.app.britetro.scene.event.model.ArgSceneTimerConditionModel;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerActivity;
import ai.solvovex.app.britetro.scene.timer.TimerBean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.text.TextHelper;

import java.util.HashMap;

public final class TimerActivitySaveListener implements View.OnClickListener {
    public final Britetro_TimerActivity activity;

    public TimerActivitySaveListener(Britetro_TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // fromTimerList picks the path: true means the list screen expects the edited bean back
        // through setResult.
        if (activity.fromTimerList) {
            // The selected picker index is stored directly as the hour or minute value.
            activity.timerBean.hour = activity.binding.hour.getSelectedIndex();
            activity.timerBean.minute = activity.binding.min.getSelectedIndex();
            TimerBean timerBean = activity.timerBean;
            boolean checked = activity.binding.switchButton.isChecked();
            // Commands go into any existing map, so keys from an earlier edit stay unless they are
            // overwritten below.
            if (timerBean.cmd == null) {
                timerBean.cmd = new HashMap<>();
            }
            // Multi-channel devices get one command per channel, keyed "<key>_<n>" starting at 1
            if (timerBean.cmdCount > 1) {
                for (int i = 1; i <= timerBean.cmdCount; i++) {
                    timerBean.cmd.put(timerBean.deviceKey + "_" + i, checked ? "1" : "0");
                }
            } else {
                // Single channel: the plain device key maps to "1" when the switch is on and "0"
                // when it is off.
                timerBean.cmd.put(timerBean.deviceKey, checked ? "1" : "0");
            }
            activity.timerBean.weekDays = activity.repeatDays;
            Intent intent = new Intent();
            intent.putExtra("timerBean", activity.timerBean);
            // -1 is Activity.RESULT_OK, and the bean travels back under the same "timerBean" key
            // it arrived with.
            activity.setResult(-1, intent);
        } else {
            ArgSceneTimerConditionModel argSceneTimerConditionModel = new ArgSceneTimerConditionModel();
            // Creation time is the current epoch milliseconds written as a decimal string.
            argSceneTimerConditionModel.setCreateTime(System.currentTimeMillis() + "");
            activity.timeParts[0] = activity.binding.hour.getSelectedIndex();
            activity.timeParts[1] = activity.binding.min.getSelectedIndex();
            String hourText = TextHelper.appendIntAndString(new StringBuilder(), activity.timeParts[0], ":");
            String minuteText = TextHelper.appendIntAndString(new StringBuilder(), activity.timeParts[1], "");
            // Zero padding: for hour 7 and minute 5, hourText becomes "07:" and minuteText becomes
            // "05", so the timer string is "07:05:00".
            if (activity.timeParts[0] < 10) {
                hourText = TextHelper.appendIntAndString(TextHelper.newBuilderWithString("0"), activity.timeParts[0], ":");
            }
            if (activity.timeParts[1] < 10) {
                minuteText = TextHelper.newBuilderWithString("0").append(activity.timeParts[1]).toString();
            }
            argSceneTimerConditionModel.setDaysOfWeek(activity.repeatDays);
            argSceneTimerConditionModel.setTimer(hourText + minuteText + ":00");
            Britetro_SceneTimerEvent britetro_SceneTimerEvent = new Britetro_SceneTimerEvent();
            britetro_SceneTimerEvent.setLaunchType(activity.launchType);
            britetro_SceneTimerEvent.setPosition(activity.position);
            britetro_SceneTimerEvent.setTimerCondition(argSceneTimerConditionModel);
            // A plain string event "activity.close" is broadcast on the default EventBus before
            // either branch runs.
            org.greenrobot.eventbus.EventBus.getDefault().post("activity.close");
            // When a new scene is being built, the condition travels in the intent as the
            // serializable extra "timer_condition" with conditionOrAction 2, instead of being
            // posted.
            if (activity.createScene) {
                Intent intent2 = new Intent(activity, Britetro_SceneConditionCategoryActivity.class);
                intent2.putExtra("sceneType", activity.sceneType);
                intent2.putExtra("conditionOrAction", 2);
                intent2.putExtra("createScene", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("timer_condition", britetro_SceneTimerEvent);
                intent2.putExtras(bundle);
                activity.startActivity(intent2);
            } else {
                // When editing an existing scene, the event carrying launchType and position goes
                // out on the default EventBus.
                org.greenrobot.eventbus.EventBus.getDefault().post(britetro_SceneTimerEvent);
            }
        }
        // Reached on both paths, so the timer screen always closes after saving.
        activity.finish();
    }
}
