/*
 * Gives typed access to the room list and toolbar of the floor-add layout, and offers static
 * helpers that inflate R.layout.activity_floor_add or bind to a view already inflated from it. No
 * bindable variables are declared, so the binding only provides typed view access.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no setters; the concrete subclass only has to supply the two views.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFloorAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The list comes before the toolbar, and the subclass's casts follow that order.
   */
  public ActivityFloorAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRoomList, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRoomList = rvRoomList;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityFloorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloorAddBinding bind(@NonNull View view) {
    // The view must have been built from activity_floor_add for the lookup to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<ActivityFloorAddBinding>inflateInternal(inflater, R.layout.activity_floor_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFloorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached.
    return ViewDataBinding.<ActivityFloorAddBinding>inflateInternal(inflater, R.layout.activity_floor_add, null, false, component);
  }

  @Deprecated
  public static ActivityFloorAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited ViewDataBinding result to this layout's type.
    return (ActivityFloorAddBinding)bind(component, view, R.layout.activity_floor_add);
  }
}
