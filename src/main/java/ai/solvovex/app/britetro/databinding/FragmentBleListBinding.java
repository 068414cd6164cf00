/*
 * Exposes a RecyclerView and a Button from the fragment_ble_list layout as final fields. Static
 * inflate and bind methods add the default component and forward to deprecated overloads that work
 * on that resource. The subclass resolves the views and supplies them through the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_ble_list.
 */
public abstract class FragmentBleListBinding extends ViewDataBinding {
  /**
   * The layout gives this view the platform id android.R.id.list rather than an app id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button nextButton;

  public FragmentBleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.nextButton = nextButton;
  }

  @NonNull
  public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBleListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_ble_list, such as one a fragment
    // inflated itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and builds the binding that matches it.
    return ViewDataBinding.<FragmentBleListBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_ble_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleListBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_ble_list, null, false, component);
  }

  @Deprecated
  public static FragmentBleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_ble_list.
    return (FragmentBleListBinding)bind(component, view, ai.star.oem.R.layout.fragment_ble_list);
  }
}
