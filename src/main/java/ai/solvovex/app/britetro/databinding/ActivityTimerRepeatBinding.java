/*
 * Declares typed handles for the timer-repeat layout, a week ListView and a toolbar. It also
 * provides static factories that either inflate that layout or attach to an existing view. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_timer_repeat. The bind overloads pass
 * that same layout id to ViewDataBinding.bind and cast the result to this type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTimerRepeatBinding extends ViewDataBinding {
  @NonNull
  public final ListView listviewWeek;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Stores both views as received. The subclass decides which mapped slot feeds each parameter, so
   * this parameter order must match its super call.
   */
  public ActivityTimerRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listviewWeek, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewWeek = listviewWeek;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityTimerRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the call lands in the overload that calls inflateInternal with a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimerRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimerRepeatBinding>inflateInternal(inflater, R.layout.activity_timer_repeat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimerRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned binding's root is not added to any view group.
    return ViewDataBinding.<ActivityTimerRepeatBinding>inflateInternal(inflater, R.layout.activity_timer_repeat, null, false, component);
  }

  public static ActivityTimerRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and the result is cast
    // down to this type.
    return (ActivityTimerRepeatBinding)bind(component, view, R.layout.activity_timer_repeat);
  }
}
