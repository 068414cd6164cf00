/*
 * Holds typed references to the three views of the activity_device_slow_flash_wifi layout. It also
 * offers static factories that either inflate that layout or attach to a view that already shows
 * it. The short inflate and bind overloads fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand the layout ID to ViewDataBinding. The view fields are
 * final and set only in the constructor, so each binding stays tied to one view tree.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceSlowFlashWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Only stores the views it is given. The caller decides which view goes into which field, so a
   * subclass must pass them in this parameter order.
   */
  public ActivityDeviceSlowFlashWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, Button nextButton, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nextButton = nextButton;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDeviceSlowFlashWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSlowFlashWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceSlowFlashWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSlowFlashWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSlowFlashWifiBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_slow_flash_wifi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSlowFlashWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and no parent layout
    // parameters are applied to its root.
    return ViewDataBinding.<ActivityDeviceSlowFlashWifiBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_slow_flash_wifi, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceSlowFlashWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID travels with the view so the base class can pick the binding for this layout
    // before the cast narrows it.
    return (ActivityDeviceSlowFlashWifiBinding)bind(component, view, ai.star.oem.R.layout.activity_device_slow_flash_wifi);
  }
}
