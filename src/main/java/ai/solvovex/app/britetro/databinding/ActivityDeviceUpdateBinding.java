/*
 * Gives typed access to the nine views of the activity_device_update layout: a toolbar, a
 * YGProgressBar with a text view, an ImageView, four more text views and a button. Static
 * factories either inflate the layout or wrap a view that already shows it. The short overloads
 * add DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * layout ID to ViewDataBinding. Fields are final and filled only in the constructor, so a binding
 * always refers to the views of the one tree it was built from.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.YGProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivUpdateResult;

  @NonNull
  public final YGProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvUpdateResult;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvUpdateTip;

  @NonNull
  public final TextView tvUpdateVersion;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. Five
   * parameters share the TextView type, so passing two of them in swapped positions would still
   * compile but wire the wrong views.
   */
  public ActivityDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, ImageView ivUpdateResult, YGProgressBar progressBar, TextView progressText,
      ExToolbar tbToolbar, TextView tvUpdateResult, TextView tvUpdateStatus, TextView tvUpdateTip,
      TextView tvUpdateVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.ivUpdateResult = ivUpdateResult;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.tbToolbar = tbToolbar;
    this.tvUpdateResult = tvUpdateResult;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvUpdateTip = tvUpdateTip;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. When attachToRoot is true, the inflated tree is
    // added to that parent as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload with a null parent, so the returned tree is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place getRoot() in a
    // window or container.
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_update, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the given component unchanged, together with this layout's ID, then narrows the
    // result to this type.
    return (ActivityDeviceUpdateBinding)bind(component, view, ai.star.oem.R.layout.activity_device_update);
  }
}
