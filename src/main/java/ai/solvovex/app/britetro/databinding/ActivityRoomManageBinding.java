/*
 * Exposes the four views of the activity_room_manage layout that carry ids as final fields, and
 * provides static inflate and bind entry points for that layout. Each non-deprecated entry point
 * adds the default component from DataBindingUtil and forwards to a deprecated overload. That
 * overload either inflates the layout resource or binds a view that already exists. The concrete
 * subclass finds the views and passes them into the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_room_manage.
 */
public abstract class ActivityRoomManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRoomManageAddRoom;

  @NonNull
  public final RecyclerView rvRoomManageList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Receives views the subclass has already found. The fields are final, so they keep pointing at
   * the same view objects for the life of the binding and callers may cache them.
   */
  public ActivityRoomManageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRoomManageAddRoom, RecyclerView rvRoomManageList, NestedScrollView scrollView, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoomManageAddRoom = btnRoomManageAddRoom;
    this.rvRoomManageList = rvRoomManageList;
    this.scrollView = scrollView;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut that uses the default component. When attachToRoot is false and root is non-null,
    // the parent only supplies layout params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRoomManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomManageBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_room_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityRoomManageBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_room_manage, null, false, component);
  }

  @Deprecated
  public static ActivityRoomManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_room_manage.
    return (ActivityRoomManageBinding)bind(component, view, ai.star.oem.R.layout.activity_room_manage);
  }
}
