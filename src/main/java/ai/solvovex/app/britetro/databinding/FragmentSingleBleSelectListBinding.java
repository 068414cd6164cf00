/*
 * Holds the views of the single BLE select list layout: a toolbar and a nested binding for the
 * included fragment_ble_list layout. It has the same shape as the single BLE list binding but is
 * tied to a different layout resource. The component-less inflate and bind overloads forward with
 * DataBindingUtil's default component.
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

public abstract class FragmentSingleBleSelectListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
  public final FragmentBleListBinding bleList;
    @androidx.annotation.NonNull
  public final ExToolbar tbToolbar;
  /**
   * Fields are final and set once here from the views a subclass found in the inflated tree.
   */
  public FragmentSingleBleSelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentBleListBinding bleList, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleList = bleList;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
    public static FragmentSingleBleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentSingleBleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
    public static FragmentSingleBleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id to inflateInternal; root and attachToRoot follow LayoutInflater's
    // rules.
    return ViewDataBinding.<FragmentSingleBleSelectListBinding>inflateInternal(inflater, R.layout.fragment_single_ble_select_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
    public static FragmentSingleBleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the returned root is detached and carries no parent layout
    // params.
    return ViewDataBinding.<FragmentSingleBleSelectListBinding>inflateInternal(inflater, R.layout.fragment_single_ble_select_list, null, false, component);
  }

  @NonNull
    public static FragmentSingleBleSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
    public static FragmentSingleBleSelectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, whose binding is then cast to this type.
    return (FragmentSingleBleSelectListBinding)bind(component, view, R.layout.fragment_single_ble_select_list);
  }

}
