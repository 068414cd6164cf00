/*
 * Exposes the two views of the activity_scene_device_property_list layout, a ListView and an
 * ExToolbar, as final fields on a ViewDataBinding, and offers static factories that create the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * the default DataBindingUtil component is filled in when the caller gives none. bind wraps a view
 * that was already inflated. A concrete subclass finds the views and fills the fields through the
 * constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySceneDevicePropertyListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listviewProperty;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Takes views already found in the inflated hierarchy. The fields are final, so these view
   * references stay fixed for the life of the binding.
   */
  public ActivitySceneDevicePropertyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listviewProperty, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewProperty = listviewProperty;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivitySceneDevicePropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneDevicePropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneDevicePropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneDevicePropertyListBinding>inflateInternal(inflater, R.layout.activity_scene_device_property_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySceneDevicePropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneDevicePropertyListBinding>inflateInternal(inflater, R.layout.activity_scene_device_property_list, root, attachToRoot, component);
  }

  /**
   * The view passed in must be the root of this same layout, because the lookup result is cast to
   * this class.
   */
  public static ActivitySceneDevicePropertyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneDevicePropertyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySceneDevicePropertyListBinding)bind(component, view, R.layout.activity_scene_device_property_list);
  }
}
