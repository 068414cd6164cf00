/*
 * Gives typed access to the forget-password layout's ConstraintLayout container, its
 * FragmentContainerView and its toolbar. It also offers static helpers that inflate
 * R.layout.activity_forget_password or bind to a view already inflated from it. No bindable
 * variables are declared. fclContent is an AndroidX FragmentContainerView, the kind of view that
 * fragment transactions target by its id.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

@SuppressWarnings("unchecked")
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fclContent;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The subclass must pass the container, the fragment host and the toolbar in this order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FragmentContainerView fclContent,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // The view must come from activity_forget_password, because the lookup is keyed on that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited ViewDataBinding result to this layout's type.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
