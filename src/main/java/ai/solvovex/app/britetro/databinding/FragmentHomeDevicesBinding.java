/*
 * Typed access to the fragment_home_devices layout, whose single exposed view is a RecyclerView.
 * Static inflate and bind methods resolve the layout id and return an instance created through the
 * ViewDataBinding helpers; the two non-deprecated inflate overloads fill in DataBindingUtil's
 * default component.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeDevices;

  /**
   * _localFieldCount is the number of observable values watched; the devices subclass passes 0
   * because it has no variables.
   */
  public FragmentHomeDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeDevices = rvHomeDevices;
  }

  @NonNull
  public static FragmentHomeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home_devices into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentHomeDevicesBinding>inflateInternal(inflater, R.layout.fragment_home_devices, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view unattached; the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentHomeDevicesBinding>inflateInternal(inflater, R.layout.fragment_home_devices, null, false, component);
  }

  public static FragmentHomeDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_home_devices.
    return (FragmentHomeDevicesBinding)bind(component, view, R.layout.fragment_home_devices);
  }
}
