/*
 * Declares the view contract for the camera connection screen and its static bind and inflate
 * entry points. Each entry point resolves to ViewDataBinding with the
 * activity_britetro__camera_conn layout id. The overloads without a component argument use
 * DataBindingUtil's default one. Both fields are final and set once, so callers reach the views
 * directly.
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
import androidx.fragment.app.FragmentContainerView;

/**
 * Typed view holder for activity_britetro__camera_conn, holding a toolbar and a container that hosts
 * a fragment. The layout has no variables.
 */
public abstract class ActivityBritetroCameraConnBinding extends ViewDataBinding {

  @NonNull public final FragmentContainerView fclContent;

  @NonNull public final ExToolbar tbToolbar;

  /**
   * The argument order fixes which view goes into which field: the fragment container comes first,
   * then the toolbar.
   */
  public ActivityBritetroCameraConnBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, FragmentContainerView fclContent,
                                            ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityBritetroCameraConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBritetroCameraConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroCameraConnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding returns for this layout id to this type.
    return (ActivityBritetroCameraConnBinding)bind(component, view, R.layout.activity_britetro__camera_conn);
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroCameraConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBritetroCameraConnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_britetro__camera_conn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBritetroCameraConnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroCameraConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBritetroCameraConnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_britetro__camera_conn, null, false, component);
  }
}
