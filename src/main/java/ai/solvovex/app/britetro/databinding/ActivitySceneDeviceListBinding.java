/*
 * Provides typed access to the views of activity_scene_device_list: a hint ImageView and TextView,
 * a ListView, a LinearLayout and an ExToolbar. Each inflate overload without a component uses
 * DataBindingUtil's default one and forwards to a deprecated overload that calls inflateInternal
 * with this layout. bind instead wraps a view tree that was inflated from the same layout earlier.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySceneDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ListView listviewDevice;

  @NonNull
  public final LinearLayout llNoDataDefault;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvHint;

  /**
   * Arguments come in alphabetical order of field name (ivHint, listviewDevice, llNoDataDefault,
   * tbToolbar, tvHint), not in the order the views appear in the layout.
   */
  public ActivitySceneDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHint, ListView listviewDevice, LinearLayout llNoDataDefault,
      ExToolbar tbToolbar, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHint = ivHint;
    this.listviewDevice = listviewDevice;
    this.llNoDataDefault = llNoDataDefault;
    this.tbToolbar = tbToolbar;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivitySceneDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays unattached.
    return ViewDataBinding.<ActivitySceneDeviceListBinding>inflateInternal(inflater, R.layout.activity_scene_device_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and no attach.
    return ViewDataBinding.<ActivitySceneDeviceListBinding>inflateInternal(inflater,
        R.layout.activity_scene_device_list, null, false, component);
  }

  public static ActivitySceneDeviceListBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; view must be the root of an
    // activity_scene_device_list tree.
    return (ActivitySceneDeviceListBinding)bind(component, view, R.layout.activity_scene_device_list);
  }
}
