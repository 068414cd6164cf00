/*
 * Exposes the name EditText of the device rename screen as a public final field and offers static
 * factories for fragment_device_modify_name. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal. bind does the same through ViewDataBinding.bind and casts the
 * result.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_device_modify_name.
 */
public abstract class FragmentDeviceModifyNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText deviceName;

  /**
   * The view arrives already found and cast by the subclass constructor, and this class only
   * stores it.
   */
  public FragmentDeviceModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
  }

  @NonNull
  public static FragmentDeviceModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // This form ends in inflation with a null parent and attachToRoot false, so the returned root
    // is not attached anywhere and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceModifyNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceModifyNameBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_device_modify_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceModifyNameBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_device_modify_name, null, false, component);
  }

  @Deprecated
  public static FragmentDeviceModifyNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result from bind is narrowed to this type by the cast.
    return (FragmentDeviceModifyNameBinding)bind(component, view, ai.star.oem.R.layout.fragment_device_modify_name);
  }
}
