/*
 * Gives typed access to the six views of the fragment_forgetpwd_input_account layout: a button, a
 * ClearableEditText, two image views, a linear layout and a text view. A subclass supplies them
 * through the constructor once it has mapped the inflated tree. The static factories either
 * inflate the layout or wrap an existing view. The overloads without a component pass the
 * DataBindingUtil default component to the deprecated overloads, and those hand this layout's id
 * to ViewDataBinding.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.ClearableEditText;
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
 * Holds the views of fragment_forgetpwd_input_account.
 */
public abstract class FragmentForgetpwdInputAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final ImageView ivUsernameRight;

  @NonNull
  public final ImageView ivUsernameTips;

  @NonNull
  public final LinearLayout llUsernameRules;

  @NonNull
  public final TextView tvUsernameRule;

  /**
   * Passes the binding component, root and count of observed local fields to ViewDataBinding, then
   * keeps each view exactly as passed. A subclass must supply the views in this parameter order,
   * because two arguments share the ImageView type and swapping them would still compile.
   */
  public FragmentForgetpwdInputAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, ClearableEditText cetUserName, ImageView ivUsernameRight, ImageView ivUsernameTips, LinearLayout llUsernameRules, TextView tvUsernameRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cetUserName = cetUserName;
    this.ivUsernameRight = ivUsernameRight;
    this.ivUsernameTips = ivUsernameTips;
    this.llUsernameRules = llUsernameRules;
    this.tvUsernameRule = tvUsernameRule;
  }

  @NonNull
  public static FragmentForgetpwdInputAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload, so every inflate path
    // ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgetpwdInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component. The
   * result is cast to this type, so the view must come from fragment_forgetpwd_input_account.
   */
  public static FragmentForgetpwdInputAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdInputAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the usual LayoutInflater rule: root supplies layout parameters for the inflated root,
    // and the new views are added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentForgetpwdInputAccountBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_input_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdInputAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller receives a detached tree and must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentForgetpwdInputAccountBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_input_account, null, false, component);
  }

  @Deprecated
  public static FragmentForgetpwdInputAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetpwdInputAccountBinding)bind(component, view, ai.star.oem.R.layout.fragment_forgetpwd_input_account);
  }
}
