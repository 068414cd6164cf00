/*
 * Holds typed references to the device validation layout's RecyclerView and toolbar, and offers
 * static ways to inflate that layout or wrap an already inflated view. Each short overload passes
 * DataBindingUtil's default component on to the longer one. The longer one hands
 * R.layout.activity_validate_device to ViewDataBinding.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityValidateDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Called by the concrete binding with views it has already located; this class only stores them
   * in final fields.
   */
  public ActivityValidateDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityValidateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityValidateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is inflated unattached and without parent layout parameters, so
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityValidateDeviceBinding>inflateInternal(inflater, R.layout.activity_validate_device, null, false, component);
  }

  /**
   * Expects a view inflated from activity_validate_device and uses the default component.
   */
  public static ActivityValidateDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityValidateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityValidateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the new view only when attachToRoot is true.
    return ViewDataBinding.<ActivityValidateDeviceBinding>inflateInternal(inflater, R.layout.activity_validate_device, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityValidateDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_validate_device.
    return (ActivityValidateDeviceBinding)bind(component, view, R.layout.activity_validate_device);
  }
}
