/*
 * Exposes the four views of the activity_device_virtual layout, where clContent is filled from the
 * root slot and list is a RecyclerView. Static factories inflate that layout or bind to a view
 * that already shows it. The convenience overloads substitute DataBindingUtil's default component
 * and forward to the deprecated variants, which pass the layout ID to ViewDataBinding. Every view
 * field is final and assigned once in the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceVirtualBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, the slot the binding uses for the layout's root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvRoomDetailName;

  /**
   * Stores the views as passed. The RecyclerView gets no adapter or layout manager here, so the
   * caller must set those before any items appear.
   */
  public ActivityDeviceVirtualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, RecyclerView list, ExToolbar tbToolbar, TextView tvRoomDetailName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.list = list;
    this.tbToolbar = tbToolbar;
    this.tvRoomDetailName = tvRoomDetailName;
  }

  @NonNull
  public static ActivityDeviceVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload with a null parent, so the returned tree is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceVirtualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceVirtualBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_virtual, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the tree detached, and the caller then adds it,
    // for example with setContentView on getRoot().
    return ViewDataBinding.<ActivityDeviceVirtualBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_device_virtual, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceVirtualBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the given component and this layout's ID, then narrows the result.
    return (ActivityDeviceVirtualBinding)bind(component, view, ai.star.oem.R.layout.activity_device_virtual);
  }
}
