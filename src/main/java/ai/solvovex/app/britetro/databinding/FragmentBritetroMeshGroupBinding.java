/*
 * Declares the views and the one bound value of the mesh-group screen: the empty-state
 * LinearLayout, the RecyclerView of groups, and a nullable Boolean flag whose setter a subclass
 * must supply. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or
 * bind with the fragment_britetro_mesh_group layout. The short forms pass DataBindingUtil's
 * default component.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_britetro_mesh_group and its bound values.
 */
public abstract class FragmentBritetroMeshGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvMeshGroups;

  /**
   * This stays null until setDataIsEmpty is called, and getDataIsEmpty returns it as is, so
   * callers must allow null.
   */
  @Bindable
  public Boolean mDataIsEmpty;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and FragmentBritetroMeshGroupBindingImpl
   * passes 0 because nothing observable is bound.
   */
  public FragmentBritetroMeshGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoData, RecyclerView rvMeshGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvMeshGroups = rvMeshGroups;
  }

  public abstract void setDataIsEmpty(@Nullable Boolean dataIsEmpty);

  @Nullable
  public Boolean getDataIsEmpty() {
    return mDataIsEmpty;
  }

  @NonNull
  public static FragmentBritetroMeshGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBritetroMeshGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBritetroMeshGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBritetroMeshGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters to the inflated
    // view and does not receive it as a child.
    return ViewDataBinding.<FragmentBritetroMeshGroupBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_britetro_mesh_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBritetroMeshGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBritetroMeshGroupBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_britetro_mesh_group, null, false, component);
  }

  @Deprecated
  public static FragmentBritetroMeshGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the general ViewDataBinding type.
    return (FragmentBritetroMeshGroupBinding)bind(component, view, ai.star.oem.R.layout.fragment_britetro_mesh_group);
  }
}
