/*
 * Exposes nine views of the activity_room_settings layout that carry ids as final fields: two
 * RecyclerViews, a ConstraintLayout, an ImageView, a LinearLayout, two TextViews, the toolbar and
 * a Button. Static inflate and bind methods fill in the default component and forward to
 * deprecated overloads. Those overloads inflate or bind against the activity_room_settings
 * resource. The subclass passes the resolved views into the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_room_settings.
 */
public abstract class ActivityRoomSettingsBinding extends ViewDataBinding {
  /**
   * Has the same field name as the button in the room-manage binding, but it is a separate view
   * that belongs to this layout.
   */
  @NonNull
  public final Button btnRoomManageAddRoom;

  @NonNull
  public final ConstraintLayout clRoomNameRoot;

  @NonNull
  public final ImageView ivRoomNameRightArrow;

  @NonNull
  public final LinearLayout llAvailableDevicesRoot;

  @NonNull
  public final RecyclerView rvRoomSettingsAddedDevices;

  @NonNull
  public final RecyclerView rvRoomSettingsAvailableDevices;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomSettingsNoDevice;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order. The subclass must
   * pass them in exactly this sequence. Several parameters share a type, so swapping two of them
   * would still compile and would bind the wrong view.
   */
  public ActivityRoomSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRoomManageAddRoom, ConstraintLayout clRoomNameRoot, ImageView ivRoomNameRightArrow, LinearLayout llAvailableDevicesRoot, RecyclerView rvRoomSettingsAddedDevices, RecyclerView rvRoomSettingsAvailableDevices, ExToolbar tbToolbar, TextView tvRoomName, TextView tvRoomSettingsNoDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoomManageAddRoom = btnRoomManageAddRoom;
    this.clRoomNameRoot = clRoomNameRoot;
    this.ivRoomNameRightArrow = ivRoomNameRightArrow;
    this.llAvailableDevicesRoot = llAvailableDevicesRoot;
    this.rvRoomSettingsAddedDevices = rvRoomSettingsAddedDevices;
    this.rvRoomSettingsAvailableDevices = rvRoomSettingsAvailableDevices;
    this.tbToolbar = tbToolbar;
    this.tvRoomName = tvRoomName;
    this.tvRoomSettingsNoDevice = tvRoomSettingsNoDevice;
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated tree is added to that parent. The binding
    // is returned in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRoomSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomSettingsBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_room_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller is responsible for adding the root view.
    return ViewDataBinding.<ActivityRoomSettingsBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_room_settings, null, false, component);
  }

  @Deprecated
  public static ActivityRoomSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_room_settings.
    return (ActivityRoomSettingsBinding)bind(component, view, ai.star.oem.R.layout.activity_room_settings);
  }
}
