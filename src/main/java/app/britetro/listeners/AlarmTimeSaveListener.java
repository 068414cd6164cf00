/*
 * Handles the save tap on the alarm push-time screen. It reads the chosen start and end times,
 * repeat days, device id and push type from the activity, builds a form map and sends it to the
 * alarm-set endpoint. The request runs on the computation scheduler. Its result goes through an
 * AlarmSetObserver, which gets the repository's requester and an AlarmSetCallback that posts
 * success into the view model.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity;
import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingViewModel;

import android.view.View;

import app.device.api.AlarmSetObserver;
import app.device.api.DeviceRepository;
import app.device.api.DeviceRepository2;
import app.text.TextHelper;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import java.util.HashMap;
import java.util.Objects;

public final class AlarmTimeSaveListener implements View.OnClickListener {
    public final Britetro_AlarmPushTimeSettingActivity activity;

    public AlarmTimeSaveListener(Britetro_AlarmPushTimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each time is built from the activity's two-element array (index 0, then ":", then index
        // 1) plus a ":00" suffix, all passed together to TextHelper.appendTwoStrings.
        String startTime = TextHelper.appendTwoStrings(new StringBuilder().append(activity.startTimeArr[0]).append(":"), activity.startTimeArr[1], ":00");
        String endTime = TextHelper.appendTwoStrings(new StringBuilder().append(activity.endTimeArr[0]).append(":"), activity.endTimeArr[1], ":00");
        Britetro_AlarmPushTimeSettingViewModel viewModel = activity.viewModel;
        String deviceId = activity.deviceId;
        String uniqueCode = activity.pushType;
        int[] repeatDay = activity.repeatDays;
        DeviceRepository2 repository2 = viewModel.repository;
        AlarmSetCallback successCallback = new AlarmSetCallback(viewModel);
        DeviceRepository requester = repository2.requester;
        // Throws a NullPointerException before any request is built if the repository has no
        // requester, because AlarmSetObserver is constructed with it.
        Objects.requireNonNull(requester);
        // Repeat days become a bracketed comma list with no spaces. For example, {1,3,5} gives
        // "[1,3,5]" and an empty array gives "[]". The comma is skipped after the last element.
        StringBuffer repeatDayStr = new StringBuffer("[");
        for (int i = 0; i < repeatDay.length; i++) {
            repeatDayStr.append(repeatDay[i]);
            if (i != repeatDay.length - 1) {
                repeatDayStr.append(",");
            }
        }
        repeatDayStr.append("]");
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap map = TextHelper.newTwoEntryMap("deviceId", deviceId, "propertyName", uniqueCode);
        // type, status and alarmReportInterval are the same fixed values on every save; only
        // deviceId, propertyName, the week and the two times vary.
        map.put("type", "1");
        map.put("status", "1");
        map.put("alarmWeek", repeatDayStr.toString());
        map.put("alarmStartTime", startTime);
        map.put("alarmEndTime", endTime);
        map.put("alarmReportInterval", "60");
        // subscribeOn runs the request on the computation scheduler instead of on the UI thread
        // that delivered the click.
        client.sServerInstance.alarmSet("/api/device/alarm/set", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new AlarmSetObserver(requester, successCallback));
    }
}
