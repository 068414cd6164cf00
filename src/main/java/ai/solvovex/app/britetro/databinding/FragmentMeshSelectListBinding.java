/*
 * Declares typed view fields for the mesh selection list layout, together with static factories
 * that produce them. The inflate overloads build the view tree from
 * R.layout.fragment_mesh_select_list, and the bind overloads wrap a view already inflated from
 * that layout. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated forms, and only those deprecated forms name the layout id.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMeshSelectListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnRescan;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RecyclerView rvFailedList;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final RecyclerView rvSuccessList;

  @NonNull
  public final NestedScrollView svProvisionResult;

  @NonNull
  public final ExToolbar tbToolbar1;

  @NonNull
  public final ExToolbar tbToolbar2;

  /**
   * Parameters are in alphabetical order by field name, and subclasses must pass views in exactly
   * this order. _localFieldCount is the number of observable fields the subclass watches.
   */
  public FragmentMeshSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDevice, Button btnRescan, LinearLayout llBottomContainer,
      RecyclerView rvFailedList, RecyclerView rvSelectList, RecyclerView rvSuccessList,
      NestedScrollView svProvisionResult, ExToolbar tbToolbar1, ExToolbar tbToolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnRescan = btnRescan;
    this.llBottomContainer = llBottomContainer;
    this.rvFailedList = rvFailedList;
    this.rvSelectList = rvSelectList;
    this.rvSuccessList = rvSuccessList;
    this.svProvisionResult = svProvisionResult;
    this.tbToolbar1 = tbToolbar1;
    this.tbToolbar2 = tbToolbar2;
  }

  @NonNull
  public static FragmentMeshSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeshSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeshSelectListBinding>inflateInternal(inflater, R.layout.fragment_mesh_select_list, null, false, component);
  }

  @NonNull
  public static FragmentMeshSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated root view even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeshSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeshSelectListBinding>inflateInternal(inflater, R.layout.fragment_mesh_select_list, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from fragment_mesh_select_list, because the delegated overload casts
   * the result to this type.
   */
  public static FragmentMeshSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeshSelectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the one used by inflate, or the binding will not fit
    // the view tree.
    return (FragmentMeshSelectListBinding)bind(component, view, R.layout.fragment_mesh_select_list);
  }
}
