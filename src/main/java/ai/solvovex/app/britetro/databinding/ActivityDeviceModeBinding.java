/*
 * Declares the two views of activity_device_mode, a FragmentContainerView and an ExToolbar, and
 * the static methods that produce a binding for that layout. The overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads marked @Deprecated. Those pass
 * the layout id to ViewDataBinding, which builds the concrete subclass. Both fields are final and
 * are set only in the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the views of activity_device_mode.
 */
public abstract class ActivityDeviceModeBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fclContent;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Parameter order is fclContent then tbToolbar. The subclass passes its slots in that order.
   */
  public ActivityDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fclContent, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_device_mode and returns it typed as this binding through the type
    // parameter on inflateInternal.
    return ViewDataBinding.<ActivityDeviceModeBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceModeBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_mode, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id. The view must be the root of an activity_device_mode
    // layout.
    return (ActivityDeviceModeBinding)bind(component, view, ai.star.oem.R.layout.activity_device_mode);
  }
}
