/*
 * Exposes the activity_code_login_verification layout as typed fields for a ConstraintLayout, a
 * FragmentContainerView and an ExToolbar. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind for a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component form. The constructor only
 * stores the views it is handed, so its caller must have found them in the tree first.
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

public abstract class ActivityCodeLoginVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fclContent;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
   * watch; the view arguments are stored as given.
   */
  public ActivityCodeLoginVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FragmentContainerView fclContent,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityCodeLoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityCodeLoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeLoginVerificationBinding>inflateInternal(inflater, R.layout.activity_code_login_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters until it is
    // attached elsewhere.
    return ViewDataBinding.<ActivityCodeLoginVerificationBinding>inflateInternal(inflater, R.layout.activity_code_login_verification, null, false, component);
  }

  public static ActivityCodeLoginVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from activity_code_login_verification.
    return (ActivityCodeLoginVerificationBinding)bind(component, view, R.layout.activity_code_login_verification);
  }
}
