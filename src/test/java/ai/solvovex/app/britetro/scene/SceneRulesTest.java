/*
 * Checks three rules under Robolectric. The first is the ArgSchedule built from a TimerBean: with
 * weekdays set, the days are joined into a week string and there is no date; with no days, the
 * schedule gets a one-shot date and an empty week. The second is which command key a multi-channel
 * timer's on/off state is read from. The third is how a condition value is labelled from a JSON
 * value list and a comparison code. Each test builds its own objects, so the tests share no state.
 */
package ai.solvovex.app.britetro.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;
import ai.solvovex.app.britetro.scene.timer.Britetro_TimerListViewModel;
import ai.solvovex.app.britetro.scene.timer.TimerBean;
import ai.star.oem.R;

import com.dorrovo.argracesdk.device.entity.timer.ArgSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The rules that the scene and timer jobs rest on: week encoding, one-shot dates, value labels. */
@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {

    /**
     * Sets only the fields the schedule and isOn read. Called with no days, the varargs give an
     * empty array, not null, and that is the one-shot case.
     */
    private static TimerBean timer(int hour, int minute, int... days) {
        TimerBean timer = new TimerBean();
        timer.hour = hour;
        timer.minute = minute;
        timer.weekDays = days;
        return timer;
    }

    @Test
    public void repeatingTimersSendTheirDaysAndOneShotTimersADate() {
        Britetro_TimerListViewModel viewModel = new Britetro_TimerListViewModel(RuntimeEnvironment.getApplication());
        // Hour 8, minute 5 and days 1, 3 and 5 are expected to give the week "1,3,5", a null date
        // and the type "timer".
        ArgSchedule weekly = viewModel.buildSchedule(timer(8, 5, 1, 3, 5));
        assertEquals("1,3,5", weekly.getTimer().getWeek());
        assertEquals(null, weekly.getTimer().getDate());
        assertEquals("timer", weekly.getType());

        Calendar now = Calendar.getInstance();
        // The expected date is built in the same yyyy-MM-dd pattern and default locale that the
        // schedule's date string is compared against.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // a time already passed today goes to tomorrow; 23:59 is still ahead unless it is that minute
        ArgSchedule passed = viewModel.buildSchedule(timer(0, 0));
        // Tomorrow is computed as now plus 86,400,000 ms, so midnight comes out as the next
        // calendar day.
        assertEquals(day.format(new Date(now.getTimeInMillis() + 24 * 60 * 60 * 1000)), passed.getTimer().getDate());
        assertEquals("", passed.getTimer().getWeek());
        // Compares minutes since midnight with 1439. At 14:30 that is 870 < 1439, so 23:59 must
        // keep today's date. The check is skipped only when the minute is 23:59 itself.
        if (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) < 23 * 60 + 59) {
            assertEquals(day.format(now.getTime()), viewModel.buildSchedule(timer(23, 59)).getTimer().getDate());
        }
    }

    @Test
    public void multiChannelTimersReadTheirFirstChannel() {
        TimerBean timer = timer(1, 1);
        timer.deviceKey = "power";
        // With cmdCount 2 the state comes from "power_1", which holds "1", so the timer is on.
        // With cmdCount 1 it comes from the bare "power" key, which holds "0", so the timer is
        // off.
        timer.cmdCount = 2;
        timer.cmd.put("power_1", "1");
        timer.cmd.put("power", "0");
        assertTrue(timer.isOn());
        timer.cmdCount = 1;
        assertFalse(timer.isOn());
    }

    @Test
    public void conditionValuesAreDescribedWithTheirComparison() {
        // get() returns the activity without running its lifecycle. The test only needs getString
        // and formatPropertyValue from it.
        Britetro_SceneEditActivity edit = Robolectric.buildActivity(Britetro_SceneEditActivity.class).get();
        String values = "[{\"value\":\"0\",\"description\":\"Off\"},{\"value\":\"1\",\"description\":\"On\"}]";
        // The comparison "ALARMQ" puts the equal string and a space before the matched
        // description. An empty comparison gives the description alone. A unit/step object with no
        // value list gives "", and so does a value that is missing from the list ("7").
        assertEquals(edit.getString(R.string.equal) + " On", edit.formatPropertyValue(values, "1", "ALARMQ"));
        assertEquals("Off", edit.formatPropertyValue(values, "0", ""));
        assertEquals("", edit.formatPropertyValue("{\"unit\":\"%\",\"step\":\"1\"}", "30", "ALARMH"));
        assertEquals("", edit.formatPropertyValue(values, "7", "ALARMQ"));
    }
}
