/*
 * Holds typed references to the fifteen views of the account registration layout and provides
 * factories that create or attach them. The inflate overloads build the tree from
 * R.layout.fragment_register_input_account, and the bind overloads wrap a view already inflated
 * from that layout. The forms without a component pass DataBindingUtil's default component to the
 * deprecated forms, which alone name the layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.solvovex.app.akeetabone.widget.PasswordEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegisterInputAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final AppCompatTextView ctvServicePrivacy;

  @NonNull
  public final ImageView ivPasswordRight;

  @NonNull
  public final ImageView ivPasswordTips;

  @NonNull
  public final ImageView ivUsernameRight;

  @NonNull
  public final ImageView ivUsernameTips;

  @NonNull
  public final LinearLayout llPasswordRules;

  @NonNull
  public final LinearLayout llUsernameRules;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvRegisterSelectedCountry;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvUsernameRule;

  /**
   * Parameters follow alphabetical field order. A subclass reading views from its binding array
   * must pass them in exactly this order, or a field will hold the wrong view or a cast will fail.
   */
  public FragmentRegisterInputAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CheckBox cbPrivacy, ClearableEditText cetUserName,
      AppCompatTextView ctvServicePrivacy, ImageView ivPasswordRight, ImageView ivPasswordTips,
      ImageView ivUsernameRight, ImageView ivUsernameTips, LinearLayout llPasswordRules,
      LinearLayout llUsernameRules, PasswordEditText petPassword, TextView tvPasswordRule,
      TextView tvRegisterSelectedCountry, TextView tvRegisterTitle, TextView tvUsernameRule) {
    // _localFieldCount tells the parent how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbPrivacy = cbPrivacy;
    this.cetUserName = cetUserName;
    this.ctvServicePrivacy = ctvServicePrivacy;
    this.ivPasswordRight = ivPasswordRight;
    this.ivPasswordTips = ivPasswordTips;
    this.ivUsernameRight = ivUsernameRight;
    this.ivUsernameTips = ivUsernameTips;
    this.llPasswordRules = llPasswordRules;
    this.llUsernameRules = llUsernameRules;
    this.petPassword = petPassword;
    this.tvPasswordRule = tvPasswordRule;
    this.tvRegisterSelectedCountry = tvRegisterSelectedCountry;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvUsernameRule = tvUsernameRule;
  }

  @NonNull
  public static FragmentRegisterInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the root view comes back unattached and the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterInputAccountBinding>inflateInternal(inflater, R.layout.fragment_register_input_account, null, false, component);
  }

  @NonNull
  public static FragmentRegisterInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the root view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterInputAccountBinding>inflateInternal(inflater, R.layout.fragment_register_input_account, root, attachToRoot, component);
  }

  /**
   * Intended for a view inflated from fragment_register_input_account, because the delegated
   * overload casts the result to this type.
   */
  public static FragmentRegisterInputAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterInputAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id here must match the one used by inflate, so that both bind and inflate produce
    // a binding for the same view tree.
    return (FragmentRegisterInputAccountBinding)bind(component, view, R.layout.fragment_register_input_account);
  }
}
