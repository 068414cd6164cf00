/*
 * Exposes the button and text view of fragment_forgetpwd_verify_account as final fields, and
 * offers static factories that inflate that layout or bind an existing view. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, and those give
 * ViewDataBinding this layout's id. A subclass creates the instance by mapping the tree and
 * passing both views to the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_forgetpwd_verify_account.
 */
public abstract class FragmentForgetpwdVerifyAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvAccount;

  /**
   * Passes the component, root and observed field count to ViewDataBinding, then stores the two
   * views as given, in parameter order.
   */
  public FragmentForgetpwdVerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvAccount = tvAccount;
  }

  @NonNull
  public static FragmentForgetpwdVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the explicit overload, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgetpwdVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_forgetpwd_verify_account. The result is cast to
   * this type.
   */
  public static FragmentForgetpwdVerifyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the new root view its layout parameters, and the views are added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentForgetpwdVerifyAccountBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_verify_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to insert the returned
    // root into a container.
    return ViewDataBinding.<FragmentForgetpwdVerifyAccountBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_verify_account, null, false, component);
  }

  @Deprecated
  public static FragmentForgetpwdVerifyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetpwdVerifyAccountBinding)bind(component, view, ai.star.oem.R.layout.fragment_forgetpwd_verify_account);
  }
}
