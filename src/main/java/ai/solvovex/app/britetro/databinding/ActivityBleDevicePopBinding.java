/*
 * Gives a binding for the activity_ble_device_pop layout that exposes no view fields, only the
 * root that ViewDataBinding keeps. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated overloads that call
 * ViewDataBinding with the layout id from the ai.star.oem resource class.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_ble_device_pop.
 */
public abstract class ActivityBleDevicePopBinding extends ViewDataBinding {
  /**
   * Takes no views, so a subclass passes only the component, the root and the observed field
   * count.
   */
  public ActivityBleDevicePopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Adds the new view to root when attachToRoot is true. Otherwise root only guides the layout
   * parameters.
   */
  @NonNull
  public static ActivityBleDevicePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleDevicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBleDevicePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleDevicePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleDevicePopBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_ble_device_pop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleDevicePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleDevicePopBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_ble_device_pop, null, false, component);
  }

  /**
   * Casts whatever binding ViewDataBinding finds for the view, so the view should be the root of
   * this layout.
   */
  @Deprecated
  public static ActivityBleDevicePopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleDevicePopBinding)bind(component, view, ai.star.oem.R.layout.activity_ble_device_pop);
  }
}
