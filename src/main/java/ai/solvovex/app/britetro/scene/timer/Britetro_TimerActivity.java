/*
 * Screen for picking a time of day and a set of repeat weekdays. initData fills a 24-entry hour
 * wheel and a 60-entry minute wheel, reads the starting values from intent extras, and selects the
 * matching wheel entries. When the screen is opened from the timer list, a passed TimerBean
 * supplies the weekdays, time and on/off state, and a switch row and a save label are shown.
 * Tapping the repeat text opens Britetro_TimerRepeatActivity with request 101. Closing and saving
 * are handed to listener objects that receive this activity.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.britetro.databinding.ActivityTimerBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.britetro.callbacks.AppUtils;
import app.timer.listeners.TimerActivityCloseListener;
import app.timer.listeners.TimerActivitySaveListener;
import app.britetro.ui.permission.PermissionNameItem;
import app.text.TextHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Calendar;

/**
 * 场景定时页面
 */
@Route(path = "/timer/index")
public class Britetro_TimerActivity extends BoneImmersiveMvvmActivity<Britetro_TimerViewModel, ActivityTimerBinding>
    implements View.OnClickListener {

    /**
     * These public fields are filled in initData from intent extras: launchType defaults to 1,
     * position to 0, and both flags to false.
     */
    public int launchType;
    public String sceneType;
    public int[] repeatDays;
    public int position;
    public boolean createScene;
    public boolean fromTimerList;
    /**
     * Index 0 holds the hour and index 1 the minute; the third slot only gets a value when the
     * time string has three colon-separated parts.
     */
    public int[] timeParts = new int[3];
    public TimerBean timerBean;

    @Override
    public void initView() {
        binding.tvRepeatWeek.setOnClickListener(this);
        setupToolbar(binding.tbToolbar, false, new TimerActivityCloseListener(this));
        binding.tbToolbar.setOptionOnClickListener(new TimerActivitySaveListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with a non-null intent is handled, and resultCode is not checked, so
        // returned data replaces repeatDays and the label whatever the result code.
        if (requestCode == 101 && data != null) {
            repeatDays = data.getIntArrayExtra("repeatTime");
            binding.tvRepeatWeek.setText(AppUtils.formatWeekDays(this, repeatDays));
        }
    }


    @Override
    public void onClick(View v) {
        if (v == binding.tvRepeatWeek) {
            Intent intent = new Intent(this, Britetro_TimerRepeatActivity.class);
            // Sends the current repeatDays, which may be null, under the same repeatTime key that
            // onActivityResult reads the result back from.
            intent.putExtra("repeatTime", repeatDays);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        binding.hour.setMaskLineColor(getResources().getColor(R.color.color_CBCBCB));
        binding.min.setMaskLineColor(getResources().getColor(R.color.color_CBCBCB));
        PermissionNameItem[] hourItems = new PermissionNameItem[24];
        // Index i of the array holds the label for hour i, and values below 10 get a "0" prefix.
        for (int i = 0; i < 24; i++) {
            String hs;
            if (i < 10) {
                hs = TextHelper.concatStringInt("0", i);
            } else {
                hs = TextHelper.concatStringInt("", i);
            }
            hourItems[i] = new PermissionNameItem(hs);
        }
        binding.hour.setItems(hourItems);
        PermissionNameItem[] minItems = new PermissionNameItem[60];
        // Builds the same padding with a StringBuilder: minute 5 becomes 05 and minute 42 stays
        // 42, so index i always labels minute i.
        for (int i = 0; i < 60; i++) {
            String minText;
            StringBuilder sb = new StringBuilder();
            if (i < 10) {
                sb.append("0");
            } else {
                sb.append("");
            }
            minText = sb.append(i).toString();
            minItems[i] = new PermissionNameItem(minText);
        }
        binding.min.setItems(minItems);
        sceneType = getIntent().getStringExtra("sceneType");
        launchType = getIntent().getIntExtra("launchType", 1);
        repeatDays = getIntent().getIntArrayExtra("repeatTime");
        String timer = getIntent().getStringExtra("timer");
        position = getIntent().getIntExtra("position", 0);
        createScene = getIntent().getBooleanExtra("createScene", false);
        fromTimerList = getIntent().getBooleanExtra("isFromTimerList", false);
        timerBean = getIntent().getParcelableExtra("timerBean");
        // When the screen is opened from the list, the TimerBean's values override the repeatTime
        // and timer extras.
        if (fromTimerList) {
            binding.rlSwitch.setVisibility(View.VISIBLE);
            binding.tbToolbar.setOptionText(R.string.common_action_save);
            if (timerBean != null) {
                repeatDays = timerBean.weekDays;
                // A negative hour or minute keeps the timer extra instead. The string built here
                // is unpadded, so 8 and 5 give "8:5", which still parses back to 8 and 5 below.
                if (timerBean.hour >= 0 && timerBean.minute >= 0) {
                    timer = timerBean.hour + ":" + timerBean.minute;
                }
                binding.switchButton.setChecked(timerBean.isOn());
            }
        }
        // An empty or null time falls back to the current clock hour and minute; otherwise each
        // colon-separated part is parsed as an integer, so "07:30" gives 7 and 30.
        if (!TextUtils.isEmpty(timer)) {
            String[] split = timer.split(":");
            for (int i = 0; i < split.length; i++) {
                timeParts[i] = Integer.valueOf(split[i]);
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            timeParts[0] = calendar.get(Calendar.HOUR_OF_DAY);
            timeParts[1] = calendar.get(Calendar.MINUTE);
        }
        // The selected indices equal the parsed values because wheel index i holds hour or minute
        // i.
        binding.hour.setSelectedIndex(timeParts[0]);
        binding.min.setSelectedIndex(timeParts[1]);
        binding.tvRepeatWeek.setText(AppUtils.formatWeekDays(this, repeatDays));
    }
}
