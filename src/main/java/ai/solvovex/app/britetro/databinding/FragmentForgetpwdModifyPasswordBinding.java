/*
 * Provides typed fields for the seven views of fragment_forgetpwd_modify_password: a finish
 * button, two image views, a linear layout, a PasswordEditText and two text views. It also
 * provides the static factories that create or attach a binding for that layout. The factories
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass the layout id on to ViewDataBinding. The constructor receives
 * the views already cast by a subclass and only stores them.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.PasswordEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_forgetpwd_modify_password.
 */
public abstract class FragmentForgetpwdModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivPasswordRight;

  @NonNull
  public final ImageView ivPasswordTips;

  @NonNull
  public final LinearLayout llPasswordRules;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final TextView tvForgetPwdTitle;

  @NonNull
  public final TextView tvPasswordRule;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores each view.
   * Two ImageViews and two TextViews differ only by position, so a subclass that passes them in
   * the wrong order would still compile but bind the wrong views.
   */
  public FragmentForgetpwdModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFinish, ImageView ivPasswordRight, ImageView ivPasswordTips, LinearLayout llPasswordRules, PasswordEditText petPassword, TextView tvForgetPwdTitle, TextView tvPasswordRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.ivPasswordRight = ivPasswordRight;
    this.ivPasswordTips = ivPasswordTips;
    this.llPasswordRules = llPasswordRules;
    this.petPassword = petPassword;
    this.tvForgetPwdTitle = tvForgetPwdTitle;
    this.tvPasswordRule = tvPasswordRule;
  }

  @NonNull
  public static FragmentForgetpwdModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so this call ends in the same inflateInternal call as the
    // explicit overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgetpwdModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentForgetpwdModifyPasswordBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component. The cast assumes the view was
    // inflated from fragment_forgetpwd_modify_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows the LayoutInflater rules for root and attachToRoot: root provides layout parameters,
    // and the views are attached to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentForgetpwdModifyPasswordBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_modify_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<FragmentForgetpwdModifyPasswordBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_modify_password, null, false, component);
  }

  @Deprecated
  public static FragmentForgetpwdModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id to this binding type.
    return (FragmentForgetpwdModifyPasswordBinding)bind(component, view, ai.star.oem.R.layout.fragment_forgetpwd_modify_password);
  }
}
