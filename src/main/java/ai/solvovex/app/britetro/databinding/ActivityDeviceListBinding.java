/*
 * Holds references to the eight views of the device list layout and offers static factories to
 * inflate or bind it. It declares no bindable variables, so it only exposes the views. Each
 * inflate overload ends in inflateInternal with R.layout.activity_device_list, using the default
 * DataBindingComponent when none is given. bind casts the binding found for a view already
 * inflated from that layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final TextView scanCount;

  /**
   * The widget type matters for callers: it is the platform ProgressBar, not a custom one.
   */
  @NonNull
  public final ProgressBar scanProgress;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final ConstraintLayout searchBleDevice;

  /**
   * The same ExToolbar type as the detail screen's toolbar field.
   */
  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Views arrive in alphabetical order of field name. Two of them are RecyclerViews (list, menu)
   * and two are TextViews, so swapping same-typed arguments would compile but bind the wrong view.
   */
  public ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RecyclerView list, RecyclerView menu, TextView scanCount,
      ProgressBar scanProgress, TextView scanTitle, ConstraintLayout searchBleDevice,
      ExToolbar tbToolbar) {
    // The local field count passed by a subclass sets how many observable fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.list = list;
    this.menu = menu;
    this.scanCount = scanCount;
    this.scanProgress = scanProgress;
    this.scanTitle = scanTitle;
    this.searchBleDevice = searchBleDevice;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any view.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated from activity_device_list; uses the default component.
   */
  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout ID matches this binding type.
    return (ActivityDeviceListBinding)bind(component, view, R.layout.activity_device_list);
  }
}
