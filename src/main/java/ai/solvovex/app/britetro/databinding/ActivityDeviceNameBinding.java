/*
 * Declares the views of activity_device_name: an EditText, an ImageView, a next Button and an
 * ExToolbar. It also declares the static methods that inflate or bind that layout. Overloads
 * without a component use DataBindingUtil's default component and delegate to the overloads marked
 * @Deprecated. Those pass the layout id to ViewDataBinding to create the concrete binding. All
 * four fields are final and set once in the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_device_name.
 */
public abstract class ActivityDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The order edit, icon, nextButton, tbToolbar is the order in which the subclass must pass its
   * resolved views.
   */
  public ActivityDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edit, ImageView icon, Button nextButton, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.icon = icon;
    this.nextButton = nextButton;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is filled in; the caller's root and attachToRoot are kept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root view is not yet attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_device_name and returns the binding that ViewDataBinding creates for it.
    return ViewDataBinding.<ActivityDeviceNameBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceNameBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_name, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by layout id, so the view must be the root of an activity_device_name
    // layout.
    return (ActivityDeviceNameBinding)bind(component, view, ai.star.oem.R.layout.activity_device_name);
  }
}
