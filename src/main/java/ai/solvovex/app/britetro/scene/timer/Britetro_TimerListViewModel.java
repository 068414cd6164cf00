/*
 * Loads a device's schedules and turns the "timer" entries into TimerBean rows, and turns an
 * edited TimerBean back into a schedule to save on the device. fetchTimerList and updateTimer each
 * look up the device in DeviceRepository2 and post a loading result. They then call the device's
 * async API, and its callback posts success or failure to a LiveData field. buildSchedule is the
 * reverse of the mapping in fetchTimerList: weekday arrays are joined again, and an empty weekday
 * array becomes a one-shot date.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.timer.ArgSchedule;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleTimer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Britetro_TimerListViewModel extends BoneViewModel {

    public Britetro_TimerListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Result2<ArgScheduleDetail>> scheduleDetail = new MutableLiveData<>();

    public MutableLiveData<Result2<ArgScheduleDetail>> updateResult = new MutableLiveData<>();

    public MutableLiveData<Result2<List<TimerBean>>> timerList = new MutableLiveData<>();

    public MutableLiveData<Result2<Object>> operationResult = new MutableLiveData<>();

    /**
     * If the device is unknown the method returns without posting anything, not even loading.
     * cmd_key is copied to every bean as deviceKey, which TimerBean.isOn uses to pick the cmd
     * entry.
     */
    public void fetchTimerList(String deviceId, String cmd_key) {

        ArgDevice device = DeviceRepository2.getInstance().getDevice2(deviceId);
        if (device == null){
            return;
        }

        // postValue can be called from any thread, so the callbacks below may post from a
        // background thread.
        timerList.postValue(Result2.loading());
        device.fetchScheduleList(new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback() {

            @Override
            public void onFailure(int errCode, String errMsg) {
                timerList.postValue(Result2.failure(errCode, errMsg));
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: this relies on the SDK passing a list of ArgScheduleDetail.
                List<ArgScheduleDetail> schedules = (List<ArgScheduleDetail>) data;
                List<TimerBean> timers = new ArrayList<>();

                // A null or empty list still posts success, with an empty timer list.
                if (schedules != null && schedules.size() > 0){
                    for (ArgScheduleDetail schedule : schedules){
                        // Only schedules of type "timer" are kept; all other types are dropped.
                        if ("timer".equals(schedule.getType())){
                            TimerBean timer = new TimerBean();
                            timer.id = schedule.getId();
                            timer.hour  = AppUtils.parseIntSafe(schedule.getTimer().getHour());
                            timer.minute = AppUtils.parseIntSafe(schedule.getTimer().getMinute());
                            timer.date = schedule.getTimer().getDate();
                            // A week string "1,3,5" becomes [1, 3, 5]; an empty one becomes an
                            // empty array, which marks a one-shot timer.
                            timer.weekDays = parseWeek(schedule.getTimer().getWeek());
                            // Only "1" means enabled; any other value, including null, means
                            // disabled.
                            timer.enabled = "1".equals(schedule.getEnable());
                            // With no cmd the bean keeps its default empty map, so cmd stays
                            // non-null.
                            if (schedule.getCmd() != null){
                                timer.cmd = schedule.getCmd();
                            }
                            // cmdCount decides which key isOn reads: "deviceKey_1" when above 1,
                            // plain deviceKey otherwise.
                            timer.cmdCount = schedule.getCmd() != null ? schedule.getCmd().size() : 0;
                            timer.deviceKey = cmd_key;
                            timers.add(timer);
                        }
                    }
                }
                timerList.postValue(Result2.success(timers));
            }
        }));
    }

    /**
     * Splits on commas and trims each part, so " 1, 7" gives [1, 7]. A null or empty string gives
     * a zero-length array, never null.
     */
    private int[] parseWeek(String week) {
        if (TextUtils.isEmpty(week)) {
            return new int[0];
        }
        String[] parts = week.split(",");
        int[] weekDays = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            weekDays[i] = AppUtils.parseIntSafe(parts[i].trim());
        }
        return weekDays;
    }

    /**
     * Seconds are always "0". Weekdays give a repeating schedule. Otherwise the timer gets a date,
     * today or tomorrow, and an empty week string.
     */
    public final ArgSchedule buildSchedule(TimerBean timer) {
        ArgSchedule schedule = new ArgSchedule();
        ArgScheduleTimer argTimer = new ArgScheduleTimer();
        argTimer.setHour(String.valueOf(timer.hour));
        argTimer.setMinute(String.valueOf(timer.minute));
        argTimer.setSecond("0");
        if (timer.weekDays != null && timer.weekDays.length > 0) {
            // Joins with a trailing comma and then cuts it off: [1, 3, 5] builds "1,3,5," and ends
            // as "1,3,5".
            String week = "";
            if (timer.weekDays.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (int weekDay : timer.weekDays) {
                    sb.append(weekDay).append(",");
                }
                String weekStr = sb.toString();
                week = weekStr.substring(0, weekStr.length() - 1);
            }
            argTimer.setWeek(week);
        } else {
            int hour = timer.hour;
            int minute = timer.minute;
            Calendar nowC = Calendar.getInstance();
            nowC.setTime(new Date());
            // Compares minutes since midnight. Example: a timer at 08:30 is 510; at 09:00 now is
            // 540; 510 > 540 is false, so the date is tomorrow. An equal minute also counts as
            // tomorrow.
            boolean isToday = (hour * 60 + minute) > (nowC.get(Calendar.HOUR_OF_DAY) * 60 + nowC.get(Calendar.MINUTE));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Tomorrow is now plus 86,400,000 ms, formatted as yyyy-MM-dd.
            String date = isToday ? sdf.format(nowC.getTime()) : sdf.format(new Date(nowC.getTimeInMillis() + 24 * 60 * 60 * 1000));
            argTimer.setDate(date);
            argTimer.setWeek("");
        }
        schedule.setTimer(argTimer);
        schedule.setType("timer");
        schedule.setEnable(timer.enabled ? "1" : "0");
        schedule.setCmd(timer.cmd);

        return schedule;
    }

    /**
     * Returns silently if the device is unknown. The int id is sent as a string, and the device's
     * reply is posted to updateResult.
     */
    public void updateTimer(String deviceId, TimerBean timer) {
        ArgDevice device = DeviceRepository2.getInstance().getDevice2( deviceId);
        if (device == null) return;

        String id = String.valueOf(timer.id);
        ArgSchedule schedule = buildSchedule(timer);
        updateResult.postValue(Result2.loading());
        device.updateSchedule(id, schedule, new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback() {

            @Override
            public void onFailure(int errCode, String errMsg) {
                updateResult.postValue(Result2.failure(errCode, errMsg));
            }

            @Override
            public void onSuccess(Object data) {
                // Relies on the SDK passing the saved ArgScheduleDetail back on success.
                ArgScheduleDetail scheduleDetail = (ArgScheduleDetail) data;
                updateResult.postValue(Result2.success(scheduleDetail));
            }
        }));

    }
}
