/*
 * Exposes the room-choice RecyclerView of fragment_device_modify_room as roomList and gives static
 * ways to inflate or bind that layout. The short forms supply DataBindingUtil's default component
 * and forward to the deprecated forms, which call ViewDataBinding.inflateInternal or bind with the
 * layout id.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_device_modify_room.
 */
public abstract class FragmentDeviceModifyRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roomList;

  /**
   * roomList is passed in already cast by the subclass, and the local field count is handed to
   * ViewDataBinding unchanged.
   */
  public FragmentDeviceModifyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView roomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomList = roomList;
  }

  @NonNull
  public static FragmentDeviceModifyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceModifyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceModifyRoomBinding bind(@NonNull View view) {
    // Uses the default component, so any DataBindingComponent set globally through DataBindingUtil
    // applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceModifyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceModifyRoomBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_device_modify_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceModifyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceModifyRoomBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_device_modify_room, null, false, component);
  }

  @Deprecated
  public static FragmentDeviceModifyRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is narrowed to this type by the cast.
    return (FragmentDeviceModifyRoomBinding)bind(component, view, ai.star.oem.R.layout.fragment_device_modify_room);
  }
}
