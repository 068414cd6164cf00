/*
 * Declares the binding type for activity_fragment, which exposes no view fields, so callers work
 * only with the root view. Static overloads inflate the layout or bind an existing view. Those
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which
 * call ViewDataBinding.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_fragment.
 */
public abstract class ActivityFragmentBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign; callers reach the layout through getRoot().
   */
  public ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_fragment, null, false, component);
  }

  @Deprecated
  public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_fragment being this type.
    return (ActivityFragmentBinding)bind(component, view, ai.star.oem.R.layout.activity_fragment);
  }
}
