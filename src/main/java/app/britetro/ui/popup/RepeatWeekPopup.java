/*
 * Bottom popup that lets the user tick days of the week, dimming the current top activity while it
 * is shown. The adapter draws each WeekItem, pre-checks items found in selectedDays on their first
 * bind, and flips an item's checked flag on tap. Confirm reads the checked flags in list order,
 * writes the resulting values to the listener's activity, updates its repeat text, and then
 * dismisses; cancel only dismisses. The checked flags live on the WeekItem objects passed in, so
 * taps stay in the caller's list after either button.
 */
package app.britetro.ui.popup;

import ai.solvovex.app.britetro.devices.Britetro_AlarmPushTimeSettingActivity.WeekItem;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.britetro.callbacks.AppUtils;
import app.britetro.listeners.AlarmPushTimeListener;

import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 报警推送时间设置-重复日期选择
 */
public class RepeatWeekPopup extends PopupWindow {

    public WeekAdapter adapter;
    /**
     * Day values to pre-check; null pre-checks nothing.
     */
    public int[] selectedDays;

    public List<WeekItem> weekItems;

    public RepeatWeekPopup(Context context, int[] selectedDays, List<WeekItem> weekItems, OnWeekConfirmListener listener) {
        super(context);
        this.selectedDays = selectedDays;
        this.weekItems = weekItems;
        View view = LayoutInflater.from(context).inflate(R.layout.view_popup_timer_repeat, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        adapter = new WeekAdapter(context, weekItems);
        ListView lv_select_id = view.findViewById(R.id.lv_select_building);
        lv_select_id.setAdapter(adapter);
        // Rounds all four corners with a 16 dp radius and clips the content to that shape.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AppUtils.dpToPx(context, 16.0F));
            }
        });
        view.setClipToOutline(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);
        // Restores the full opacity that showAtBottom and showAtLocation lowered to 0.5.
        setOnDismissListener(() -> setWindowAlpha(1.0f));
        tvCancel.setOnClickListener(new DismissClickListener(this));
        // Example: if only the items with values 2 and 5 are checked, days becomes [2, 5] and
        // tempDays {2, 5}. The listener must be an AlarmPushTimeListener for the casts to work.
        // The popup is dismissed whether or not a listener was given.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ArrayList<Integer> days = new ArrayList<>();
                    for (int i = 0; i < weekItems.size(); i++) {
                        if (weekItems.get(i).checked) {
                            days.add(weekItems.get(i).value);
                        }
                    }
                    int[] tempDays = new int[days.size()];
                    for (int i = 0; i < days.size(); i++) {
                        tempDays[i] = days.get(i);
                    }
                    ((AlarmPushTimeListener) listener).activity.repeatDays = tempDays;
                    ((AlarmPushTimeListener) listener).activity.binding.tvRepeatWeek.setText(AppUtils.formatWeekDays(((AlarmPushTimeListener) listener).activity, tempDays));

                }
                dismiss();
            }
        });
    }

    /**
     * Acts on ActivityStack's top activity rather than the context passed to the constructor;
     * FLAG_DIM_BEHIND is added on each call and never cleared here.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = ActivityStack.getTopActivity();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; // (0.0~1.0)
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View parent) {
        // Calls the superclass method directly, so the override below does not dim a second time.
        super.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.5f);
    }


    /**
     * Declares no methods; the confirm handler reaches the activity by casting the listener.
     */
    public interface OnWeekConfirmListener {
    }

    public class WeekAdapter extends BaseAdapter {
        public Context context;
        public List<WeekItem> items;
        /**
         * Items already seeded from selectedDays; membership uses WeekItem's equals and hashCode.
         */
        private final Set<WeekItem> seededItems = new HashSet<>();

        public WeekAdapter(Context context, List<WeekItem> items) {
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

        @Override
        public @NonNull
        View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Reuses the holder stored in the row's tag when the list recycles a view, so
            // findViewById runs once per row view.
            WeekViewHolder weekViewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_timer_week_repeat, null);
                weekViewHolder = new WeekViewHolder(convertView);
                convertView.setTag(weekViewHolder);

            } else {
                weekViewHolder = (WeekViewHolder) convertView.getTag();
            }

            WeekItem item = items.get(position);
            boolean contains = false;
            // Rows whose value is in selectedDays are checked on their first bind only. This loop
            // never clears a flag.
            if (selectedDays != null && seededItems.add(item)) {
                for (int selectedDay : selectedDays) {
                    if (item.value == selectedDay) {
                        contains = true;
                        items.get(position).checked = true;
                        break;
                    }
                }
            }
            // Set on every bind, since a recycled row may still show another item's state.
            weekViewHolder.checkImage.setSelected(item.checked);

            weekViewHolder.dayText.setText(item.label);
            WeekViewHolder finalWeekViewHolder = weekViewHolder;
            // A new listener is set on each bind, replacing the one from the row's previous item;
            // item and items.get(position) are the same object.
            weekViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    items.get(position).checked = !(item.checked);
                    finalWeekViewHolder.checkImage.setSelected(items.get(position).checked);
                }
            });

            return convertView;
        }

        public class WeekViewHolder {
            public TextView dayText;
            public ImageView checkImage;

            public View line;
            public ConstraintLayout container;

            public WeekViewHolder(View itemView) {
                this.dayText = itemView.findViewById(R.id.tv_day);
                this.checkImage = itemView.findViewById(R.id.imgview_week);
                line = itemView.findViewById(R.id.line);
                container = itemView.findViewById(R.id.constaint_view);
                // Alpha 0 hides the divider while keeping its space in the layout.
                line.setAlpha(0f);
            }
        }
    }

}
