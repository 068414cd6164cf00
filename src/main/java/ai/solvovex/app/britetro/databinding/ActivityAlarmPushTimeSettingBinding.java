/*
 * Gives typed access to the views of the activity_alarm_push_time_setting layout and offers the
 * ways to create or attach such a binding. Each public field holds one view that a subclass
 * constructor passes in, so no view is looked up later. The two short inflate overloads and the
 * one-argument bind add DataBindingUtil.getDefaultComponent() and call the deprecated overloads.
 * Those overloads hand ViewDataBinding the layout id from the ai.star.oem resource class.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_alarm_push_time_setting.
 */
public abstract class ActivityAlarmPushTimeSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RecyclerView rvEndTimeHour;

  @NonNull
  public final RecyclerView rvEndTimeMinute;

  @NonNull
  public final RecyclerView rvStartTimeHour;

  @NonNull
  public final RecyclerView rvStartTimeMinute;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvRepeatWeek;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass each view in
   * exactly this sequence. _localFieldCount is the number of observed fields handed to
   * ViewDataBinding.
   */
  public ActivityAlarmPushTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRepeat, RecyclerView rvEndTimeHour, RecyclerView rvEndTimeMinute, RecyclerView rvStartTimeHour, RecyclerView rvStartTimeMinute, ExToolbar tbToolbar, TextView tvRepeatWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRepeat = rlRepeat;
    this.rvEndTimeHour = rvEndTimeHour;
    this.rvEndTimeMinute = rvEndTimeMinute;
    this.rvStartTimeHour = rvStartTimeHour;
    this.rvStartTimeMinute = rvStartTimeMinute;
    this.tbToolbar = tbToolbar;
    this.tvRepeatWeek = tvRepeatWeek;
  }

  /**
   * With attachToRoot true the new view is added to root. If root is null, nothing is attached.
   */
  @NonNull
  public static ActivityAlarmPushTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlarmPushTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_alarm_push_time_setting layout, and the
   * result is cast to this type.
   */
  public static ActivityAlarmPushTimeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmPushTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmPushTimeSettingBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_alarm_push_time_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmPushTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmPushTimeSettingBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_alarm_push_time_setting, null, false, component);
  }

  @Deprecated
  public static ActivityAlarmPushTimeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmPushTimeSettingBinding)bind(component, view, ai.star.oem.R.layout.activity_alarm_push_time_setting);
  }
}
