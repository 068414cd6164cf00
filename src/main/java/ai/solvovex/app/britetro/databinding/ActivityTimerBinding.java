/*
 * Declares typed references to the timer screen's views: two WheelItemView pickers, a Switch, the
 * toolbar, the labels and the containers around them. The static inflate overloads build
 * R.layout.activity_timer through ViewDataBinding.inflateInternal, and the bind overloads attach
 * to an existing view through ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the nine views it is given,
 * so correctness rests on the subclass passing them in parameter order.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.wheelview.WheelItemView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTimerBinding extends ViewDataBinding {

    @NonNull
    public final WheelItemView hour;

    @NonNull
    public final LinearLayout llTimerSetting;

    @NonNull
    public final WheelItemView min;

    /**
     * This field is typed as LinearLayout, and the subclass casts its slot to LinearLayout, so the
     * layout's rl_repeat view must be one.
     */
    @NonNull
    public final LinearLayout rlRepeat;

    @NonNull
    public final RelativeLayout rlSwitch;

    @NonNull
    public final Switch switchButton;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final TextView timeTitle;

    @NonNull
    public final TextView tvRepeatWeek;

    /**
     * Both hour and min are WheelItemView, so swapping those two arguments would compile and
     * attach each picker to the other's field.
     */
    public ActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WheelItemView hour, LinearLayout llTimerSetting, WheelItemView min,
        LinearLayout rlRepeat, RelativeLayout rlSwitch, Switch switchButton,
        ExToolbar tbToolbar, TextView timeTitle, TextView tvRepeatWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hour = hour;
        this.llTimerSetting = llTimerSetting;
        this.min = min;
        this.rlRepeat = rlRepeat;
        this.rlSwitch = rlSwitch;
        this.switchButton = switchButton;
        this.tbToolbar = tbToolbar;
        this.timeTitle = timeTitle;
        this.tvRepeatWeek = tvRepeatWeek;
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_timer, null, false,
        component);
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_timer, root, attachToRoot, component);
    }

    public static ActivityTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTimerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTimerBinding)bind(component, view, R.layout.activity_timer);
    }
}
