/*
 * Screen for choosing the weekdays a timer repeats on. initData reads the current days from the
 * "repeatTime" int-array extra and builds seven WeekOption entries. It marks those whose value
 * matches as selected and hands the list to WeekAdapter. Taps in the adapter flip the selected
 * flag on these same objects. finishWithResult, reached from both the toolbar and the back key,
 * collects the selected values into a "repeatTime" int array and returns it with result code 200.
 */
package ai.solvovex.app.britetro.scene.timer;

import ai.solvovex.app.britetro.databinding.ActivityTimerRepeatBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class Britetro_TimerRepeatActivity extends BoneImmersiveMvvmActivity<Britetro_TimerRepeatViewModel, ActivityTimerRepeatBinding> implements View.OnClickListener {

    public static final int defaultRepeat = 0;
    /**
     * Holds the days passed in by the caller; null when the intent has no "repeatTime" extra.
     */
    public int[] selectedRepeats;
    public List<WeekOption> weekOptions =  new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_repeat;
    }

    @Override
    public void initView() {
        // Toolbar navigation returns the selection rather than just closing.
        setupToolbar(binding.tbToolbar, false, (view)-> finishWithResult());
    }

    /**
     * Values come out in list order, not tap order. Example: picking value 1 and then value 7
     * returns [7, 1], because value 7 is listed first. Callers must check for result code 200 to
     * read the result.
     */
    public final void finishWithResult() {
        List<Integer> selected = new ArrayList<>();
        for (WeekOption option : weekOptions) {
            if (option.selected) {
                selected.add(option.value);
            }
        }
        int[] results = new int[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            results[i] = selected.get(i);
        }
        Intent result = new Intent();
        result.putExtra("repeatTime", results);
        setResult(200, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult, so leaving the screen this way always returns the
        // current selection.
        finishWithResult();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setStatusBarColor(true, getColorCompat(android.R.color.white));
        selectedRepeats = getIntent().getIntArrayExtra("repeatTime");
        // array_week must hold at least seven labels, because indexes 0 to 6 are read.
        String[] weeks = getResources().getStringArray(R.array.array_week);
        List<WeekOption> list = new ArrayList<>();
        WeekOption option = new WeekOption();
        option.selected = false;
        // Value 7 comes first and takes label index 6. Values 1 to 6 follow with labels 0 to 5, so
        // value n always uses label n-1.
        option.value = 7;
        option.label = weeks[6];
        list.add(option);
        option = new WeekOption();
        option.selected = false;
        option.value = 1;
        option.label = weeks[0];
        list.add(option);
        option = new WeekOption();
        option.selected = false;
        option.value = 2;
        option.label = weeks[1];
        list.add(option);
        option = new WeekOption();
        option.selected = false;
        option.value = 3;
        option.label = weeks[2];
        list.add(option);
        option = new WeekOption();
        option.selected = false;
        option.value = 4;
        option.label = weeks[3];
        list.add(option);
        option = new WeekOption();
        option.selected = false;
        option.value = 5;
        option.label = weeks[4];
        list.add(option);
        option = new WeekOption();
        option.selected = false;
        option.value = 6;
        option.label = weeks[5];
        list.add(option);
        weekOptions = list;
        //根据开始选中的值默认设置
        // A match sets option.selected, so preselected days are in the returned result
        // even if never tapped.
        if (selectedRepeats != null) {
            // Incoming values that match no option, i.e. anything outside 1 to 7, are ignored;
            // duplicates just set the same flag again.
            for (WeekOption item : weekOptions) {
                for (int repeat : selectedRepeats) {
                    if (item.value == repeat) {
                        item.selected = true;
                        break;
                    }
                }
            }
        }
        // The adapter gets the same list object, so its toggles change exactly what
        // finishWithResult reads later.
        WeekAdapter adpater = new WeekAdapter(this, weekOptions);
        binding.listviewWeek.setAdapter(adpater);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Row adapter over weekOptions. It shows each option's selected flag, which initData
     * preselects from selectedRepeats.
     */
    public class WeekAdapter extends BaseAdapter {

        public List<WeekOption> items;
        public Context context;

        public WeekAdapter(Context context, List<WeekOption> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // A recycled row reuses the ViewHolder stored in its tag, so the view lookups run once
            // per inflated row.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_timer_week_repeat,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final WeekOption option = items.get(position);
            boolean selected = option.selected;

            holder.checkIcon.setSelected(selected);
            holder.dayText.setText(option.label);
            // The listener is set again on each bind, so a recycled row acts on its current
            // position, not the one it first showed.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeekOption next = items.get(position);
                    // option and next are the same object from items, so this flips the stored
                    // flag.
                    next.selected = !option.selected;
                    // Only this row's icon is updated; the list is not refreshed, and the flag is
                    // read again on the next bind.
                    holder.checkIcon.setSelected(items.get(position).selected);
                }
            });
            // The divider is hidden only under the last row.
            holder.divider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            return convertView;
        }

        public class ViewHolder {
            public TextView dayText;
            public ImageView checkIcon;
            public View divider;
            public ConstraintLayout container;

            public ViewHolder(View view) {
                this.dayText = view.findViewById(R.id.tv_day);
                this.checkIcon = view.findViewById(R.id.imgview_week);
                this.divider = view.findViewById(R.id.line);
                this.container = view.findViewById(R.id.constaint_view);
            }
        }
    }

    /**
     * One weekday row. value is the number sent back in the result, label is the text shown, and
     * selected is flipped by taps.
     */
    public class WeekOption {
        public int value;
        public String label;
        public boolean selected;
    }

}
