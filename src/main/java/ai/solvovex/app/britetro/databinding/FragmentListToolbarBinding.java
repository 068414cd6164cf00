/*
 * Gives typed access to the fragment_list_toolbar layout: an ExToolbar and the binding of an
 * included list layout, both captured once when the views are mapped. Each static factory without
 * a component argument takes DataBindingUtil's default component and delegates to an overload that
 * takes one. Those overloads pass this layout's id to ViewDataBinding, which builds the concrete
 * subclass, and bind casts the result back to this type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_list_toolbar.
 */
public abstract class FragmentListToolbarBinding extends ViewDataBinding {
  /**
   * Binding of the included list layout, so its views are reached through this object instead of
   * by id lookups.
   */
  @NonNull
  public final FragmentListBinding listContent;

  @NonNull
  public final ExToolbar tbToolbar;

  public FragmentListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentListBinding listContent, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContent = listContent;
    this.tbToolbar = tbToolbar;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree, using the
   * default component.
   */
  public static FragmentListToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListToolbarBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_list_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view comes back detached for the
    // caller to add.
    return ViewDataBinding.<FragmentListToolbarBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_list_toolbar, null, false, component);
  }

  @Deprecated
  public static FragmentListToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListToolbarBinding)bind(component, view, ai.star.oem.R.layout.fragment_list_toolbar);
  }
}
