/*
 * Screen for picking a daily start and end time and the weekdays on which it repeats. initView
 * reads startTimeArr, endTimeArr and repeatDays, which initData fills from the intent or from
 * defaults, so initData must have run first. Four wheel pickers are RecyclerViews driven by
 * PickerLayoutManager, and each has a listener object that is handed this activity. When
 * alarmSetLiveData emits, the screen returns result code 258 with the week and time arrays and
 * finishes.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.databinding.ActivityAlarmPushTimeSettingBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.picker.PickerLayoutManager;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.ui.popup.RepeatWeekPopup;
import app.britetro.listeners.AlarmTimeSaveListener;
import app.britetro.listeners.AlarmPushTimeThirdPickListener;
import app.britetro.listeners.AlarmPushTimeCloseClickListener;
import app.britetro.listeners.AlarmPushTimeListener;
import app.britetro.listeners.AlarmPickerScrollListener;
import app.britetro.listeners.AlarmPushTimeFirstPickListener;
import app.britetro.listeners.AlarmPushTimeSecondPickListener;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarmSet;

import java.util.ArrayList;
import java.util.List;

public class Britetro_AlarmPushTimeSettingActivity
        extends BoneImmersiveMvvmActivity<Britetro_AlarmPushTimeSettingViewModel, ActivityAlarmPushTimeSettingBinding> {

    /**
     * Each array is {hour, minute} in the same zero-padded form as the option lists, e.g.
     * {"08","30"}. A value that is not an exact list entry makes the picker's indexOf return -1.
     */
    public String[] startTimeArr;
    public String[] endTimeArr;
    /**
     * Day numbers use the same 1..7 scheme as WeekItem.value.
     */
    public int[] repeatDays;
    public String deviceId;
    public RepeatWeekPopup repeatDialog;

    public PickerLayoutManager startHourManager;
    public PickerLayoutManager startMinuteManager;
    public PickerLayoutManager endHourManager;

    public PickerLayoutManager endMinuteManager;

    public String pushType = "motiondetect";

    /**
     * The static lists are shared by every instance and filled once by the static block:
     * "00".."23" (24 entries) and "00".."59" (60 entries).
     */
    public static List<String> hourOptions = new ArrayList<>();
    public static List<String> minuteOptions = new ArrayList<>();

    static {
        for (int j = 0; j <= 23; j++) {
            // Values 0..9 get a leading "0", so 7 becomes "07" while 12 stays "12". This keeps
            // every entry two characters long.
            if (j <= 9) {
                hourOptions.add("0" + j);
            } else {
                hourOptions.add("" + j);
            }
        }
        for (int j = 0; j < 60; j++) {
            if (j <= 9) {
                minuteOptions.add("0" + j);
            } else {
                minuteOptions.add("" + j);
            }

        }
    }

    @Override
    public void initView() {


        binding.tbToolbar.setNavigationOnClickListener(new AlarmPushTimeCloseClickListener(this));
        binding.tbToolbar.setOptionOnClickListener(new AlarmTimeSaveListener(this));

        // The result's repeatTime comes from the emitted alarm set, not from the local repeatDays.
        // The start and end arrays are sent in whatever state they hold at that moment. The caller
        // recognises this result by code 258.
        viewModel.alarmSetLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ArgDeviceAlarmSet alarmSet = (ArgDeviceAlarmSet) o;
                ToastUtil.showCustomToast(getString(R.string.common_action_result_success), Toast.LENGTH_SHORT);

                Intent intent = new Intent();
                intent.putExtra("repeatTime", alarmSet.getAlarmWeek());
                intent.putExtra("startTimeArr", startTimeArr);
                intent.putExtra("endTimeArr", endTimeArr);
                setResult(258, intent);
                finish();
            }
        });
        binding.rlRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is given the current repeatDays before it is shown, so it opens with
                // the present selection. repeatDialog is built at the end of initView, before any
                // click can arrive.
                repeatDialog.selectedDays = repeatDays;
                repeatDialog.showAtBottom(getWindow().getDecorView());
            }
        });


        //开始小时
        startHourManager = new PickerLayoutManager(this, binding.rvStartTimeHour, 1, false, 5, true);
        // All four wheels use a PickerLayoutManager built with the same arguments. Each one gets
        // its adapter and listener, then scrolls to the index of the stored value.
        binding.rvStartTimeHour.setLayoutManager(startHourManager);
        binding.rvStartTimeHour.setAdapter(new MyAdapter(hourOptions));
        startHourManager.listener = new AlarmPushTimeFirstPickListener(this);
        // indexOf needs an exact match: "8" instead of "08" yields -1.
        binding.rvStartTimeHour.scrollToPosition(hourOptions.indexOf(startTimeArr[0]));

        //开始分
        startMinuteManager = new PickerLayoutManager(this, binding.rvStartTimeMinute, 1, false, 5, true);
        binding.rvStartTimeMinute.setLayoutManager(startMinuteManager);
        binding.rvStartTimeMinute.setAdapter(new MyAdapter(minuteOptions));
        startMinuteManager.listener = new AlarmPickerScrollListener(this);
        binding.rvStartTimeMinute.scrollToPosition(minuteOptions.indexOf(startTimeArr[1]));

        //结束小时
        endHourManager = new PickerLayoutManager(this, binding.rvEndTimeHour, 1, false, 5, true);
        binding.rvEndTimeHour.setLayoutManager(endHourManager);
        binding.rvEndTimeHour.setAdapter(new MyAdapter(hourOptions));
        endHourManager.listener = new AlarmPushTimeThirdPickListener(this);
        binding.rvEndTimeHour.scrollToPosition(hourOptions.indexOf(endTimeArr[0]));

        //结束分
        endMinuteManager = new PickerLayoutManager(this, binding.rvEndTimeMinute, 1, false, 5, true);
        binding.rvEndTimeMinute.setLayoutManager(endMinuteManager);
        binding.rvEndTimeMinute.setAdapter(new MyAdapter(minuteOptions));
        endMinuteManager.listener = new AlarmPushTimeSecondPickListener(this);
        binding.rvEndTimeMinute.scrollToPosition(minuteOptions.indexOf(endTimeArr[1]));
        // The summary label is built from repeatDays as it stands when the screen opens.
        binding.tvRepeatWeek.setText(AppUtils.formatWeekDays(this, repeatDays));

        // R.array.array_week must hold at least 7 labels. The label at index i pairs with the
        // value i+1, but the item with value 7 (weekArr[6]) is added first, giving the list order
        // 7,1,2,3,4,5,6.
        String[] weekArr = getResources().getStringArray(R.array.array_week);
        ArrayList<WeekItem> weekItems = new ArrayList<>();
        WeekItem weekItem6 = new WeekItem();
        weekItem6.checked = false;
        weekItem6.value = 7;
        weekItem6.label = weekArr[6];
        weekItems.add(weekItem6);
        WeekItem weekItem = new WeekItem();
        weekItem.checked = false;
        weekItem.value = 1;
        weekItem.label = weekArr[0];
        weekItems.add(weekItem);

        WeekItem weekItem2 = new WeekItem();
        weekItem2.checked = false;
        weekItem2.value = 2;
        weekItem2.label = weekArr[1];
        weekItems.add(weekItem2);

        WeekItem weekItem3 = new WeekItem();
        weekItem3.checked = false;
        weekItem3.value = 3;
        weekItem3.label = weekArr[2];
        weekItems.add(weekItem3);


        WeekItem weekItem4 = new WeekItem();
        weekItem4.checked = false;
        weekItem4.value = 4;
        weekItem4.label = weekArr[3];
        weekItems.add(weekItem4);

        WeekItem weekItem5 = new WeekItem();
        weekItem5.checked = false;
        weekItem5.value = 5;
        weekItem5.label = weekArr[4];
        weekItems.add(weekItem5);

        // The variable is named weekItem7 but carries the value 6 and the label weekArr[5].
        WeekItem weekItem7 = new WeekItem();
        weekItem7.checked = false;
        weekItem7.value = 6;
        weekItem7.label = weekArr[5];
        weekItems.add(weekItem7);

        // The popup starts from repeatDays and reports its selection through an
        // AlarmPushTimeListener that holds this activity.
        repeatDialog = new RepeatWeekPopup(this, repeatDays, weekItems, new AlarmPushTimeListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // These intent keys match the extras put into the result in initView, so a result can be
        // passed back in as the next launch's input.
        repeatDays = getIntent().getIntArrayExtra("repeatTime");
        startTimeArr = getIntent().getStringArrayExtra("startTimeArr");
        endTimeArr = getIntent().getStringArrayExtra("endTimeArr");
        deviceId = getIntent().getStringExtra("deviceId");

        // When an extra is missing, defaults apply: days {1,2,3,5,7}, start 00:00 and end 23:59.
        if (repeatDays == null) {
            repeatDays = new int[]{1, 2, 3, 5, 7};
        }
        if (startTimeArr == null) {
            startTimeArr = new String[]{"00", "00"};
        }
        if (endTimeArr == null) {
            endTimeArr = new String[]{"23", "59"};
        }


    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_alarm_push_time_setting;
    }

    /**
     * Shows one string per row, bound into tv_text. items points at the shared static list rather
     * than a copy.
     */
    public class MyAdapter extends RecyclerView.Adapter {

        public List<String> items;

        public MyAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.textView.setText(items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root means the item root's layout_ attributes are not resolved
            // against the RecyclerView.
            View view = LayoutInflater.from(Britetro_AlarmPushTimeSettingActivity.this)
                    .inflate(R.layout.item_picker, null, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv_text);
            }
        }
    }

    /**
     * label is the text shown for a day, value is the day number kept in repeatDays, and checked
     * marks the selection in the popup.
     */
    public static class WeekItem {
        public String label;
        public int value;
        public boolean checked;
    }
}
