/*
 * Declares the views of activity_code_family_verification: a ConstraintLayout, a
 * FragmentContainerView and an ExToolbar. It also declares the factory methods that inflate or
 * bind that layout. Callers use the short inflate and bind overloads, which pass DataBindingUtil's
 * default component to the overloads marked @Deprecated. Those overloads pass the layout id to
 * ViewDataBinding to create the implementing subclass. The constructor sets each field once, so
 * the fields are fixed for the life of the binding.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the views of activity_code_family_verification.
 */
public abstract class ActivityCodeFamilyVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fclContent;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The three views are assigned exactly as passed in. The subclass must resolve them in the order
   * container, fclContent, tbToolbar.
   */
  public ActivityCodeFamilyVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, FragmentContainerView fclContent, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityCodeFamilyVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component argument is supplied here; root and attachToRoot go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeFamilyVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the inflated root is attached nowhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCodeFamilyVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeFamilyVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root as it
    // is inflated.
    return ViewDataBinding.<ActivityCodeFamilyVerificationBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_code_family_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCodeFamilyVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeFamilyVerificationBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_code_family_verification, null, false, component);
  }

  @Deprecated
  public static ActivityCodeFamilyVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_code_family_verification layout, because the
    // binding is resolved by that layout id.
    return (ActivityCodeFamilyVerificationBinding)bind(component, view, ai.star.oem.R.layout.activity_code_family_verification);
  }
}
