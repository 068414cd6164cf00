/*
 * Declares the single toolbar view of activity_device_share and the static factories that inflate
 * or bind that layout. The short overloads supply DataBindingUtil's default component and call the
 * overloads marked @Deprecated. Those give ViewDataBinding the layout id so it creates the
 * concrete subclass. The toolbar field is final and is set once in the constructor.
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

/**
 * Holds the views of activity_device_share.
 */
public abstract class ActivityDeviceShareBinding extends ViewDataBinding {
  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Only the toolbar is taken. The root view is handled by the ViewDataBinding superclass.
   */
  public ActivityDeviceShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects activity_device_share, and the result is cast through the type
    // parameter on inflateInternal.
    return ViewDataBinding.<ActivityDeviceShareBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceShareBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_share, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_device_share layout, because the lookup uses that
    // layout id.
    return (ActivityDeviceShareBinding)bind(component, view, ai.star.oem.R.layout.activity_device_share);
  }
}
