/*
 * Holds the four typed views of the multi-select room layout: a toolbar, a scroll view and two
 * lists. Static factories create it: inflate builds the tree from
 * R.layout.fragment_multi_select_room, and bind wraps a view already inflated from that layout.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated forms, which carry the layout id.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMultiSelectRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFailedList;

  @NonNull
  public final RecyclerView rvSuccessList;

  @NonNull
  public final NestedScrollView svProvisionResult;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Views arrive in alphabetical order by field name, and subclasses must keep that order.
   */
  public FragmentMultiSelectRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFailedList, RecyclerView rvSuccessList,
      NestedScrollView svProvisionResult, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFailedList = rvFailedList;
    this.rvSuccessList = rvSuccessList;
    this.svProvisionResult = svProvisionResult;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static FragmentMultiSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMultiSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiSelectRoomBinding>inflateInternal(inflater, R.layout.fragment_multi_select_room, null, false, component);
  }

  @NonNull
  public static FragmentMultiSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the root view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMultiSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiSelectRoomBinding>inflateInternal(inflater, R.layout.fragment_multi_select_room, root, attachToRoot, component);
  }

  /**
   * The view must come from fragment_multi_select_room for the cast in the delegated overload to
   * hold.
   */
  public static FragmentMultiSelectRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiSelectRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMultiSelectRoomBinding)bind(component, view, R.layout.fragment_multi_select_room);
  }
}
