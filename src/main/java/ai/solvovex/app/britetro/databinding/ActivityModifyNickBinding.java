/*
 * Holds the nickname-editing layout's toolbar and ClearableEditText as final fields. Static
 * factories either inflate activity_modify_nick or bind an existing view to it. Each overload
 * without a component supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * one, which hands the layout id to ViewDataBinding to build the binding.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_modify_nick.
 */
public abstract class ActivityModifyNickBinding extends ViewDataBinding {
  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final ClearableEditText userNick;

  /**
   * Stores both views exactly as passed and does not look them up, so the caller must supply views
   * from this layout.
   */
  public ActivityModifyNickBinding(Object _bindingComponent, View _root, int _localFieldCount, ExToolbar tbToolbar, ClearableEditText userNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
    this.userNick = userNick;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned tree is detached and its root's XML layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModifyNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyNickBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_modify_nick, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyNickBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_modify_nick, null, false, component);
  }

  @Deprecated
  public static ActivityModifyNickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_modify_nick.
    return (ActivityModifyNickBinding)bind(component, view, ai.star.oem.R.layout.activity_modify_nick);
  }
}
