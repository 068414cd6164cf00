/*
 * Exposes the single FragmentContainerView of the activity_ble_device layout, along with the entry
 * points that inflate or bind it. The constructor stores the container that a subclass hands in.
 * The non-deprecated inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which call ViewDataBinding with the ai.star.oem layout id.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the views of activity_ble_device.
 */
public abstract class ActivityBleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fclContent;

  /**
   * fclContent is the only view a subclass must provide, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ActivityBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fclContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fclContent = fclContent;
  }

  @NonNull
  public static ActivityBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, passing a null parent and false for attachment, so the root view gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_ble_device layout, and the result is cast to this
   * type.
   */
  public static ActivityBleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleDeviceBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_ble_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleDeviceBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_ble_device, null, false, component);
  }

  @Deprecated
  public static ActivityBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleDeviceBinding)bind(component, view, ai.star.oem.R.layout.activity_ble_device);
  }
}
