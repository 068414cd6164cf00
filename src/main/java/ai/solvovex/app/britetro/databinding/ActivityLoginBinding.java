/*
 * Gives the login screen typed access to the views of R.layout.activity_login and to four bindable
 * inputs: a user name, a password, a CN flag and an ObservableBoolean that picks code or password
 * login. The static inflate and bind factories pass the layout id and a binding component to
 * ViewDataBinding, so callers get this type back without naming a subclass. The setters are
 * abstract. The subclass stores each value, marks it dirty and requests a rebind, while the
 * getters here just return the stored fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * The views are public final fields fixed at construction, so the same view instances stay
 * reachable for the life of the binding. Only the four m-prefixed variables change afterwards.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView ctvServicePrivacy;

  @NonNull
  public final ConstraintLayout flPassword;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivClearPassword;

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
  public final Group passwordGroup;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginSelectedCountry;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMoreWaysLogin;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterLeft;

  @NonNull
  public final TextView tvUsernameRule;

  /**
   * Public, but meant to be written through setUserName. Assigning the field directly sets no
   * dirty bit and requests no rebind, so the view keeps its old text.
   */
  @Bindable
  public String mUserName;

  /**
   * Boxed so it can be null. The subclass unboxes null as false, which hides the views shown only
   * for CN.
   */
  @Bindable
  public Boolean mIsCN;

  @Bindable
  public String mPassword;

  /**
   * Held as an observable, so flipping its value later refreshes the views without another call to
   * setIsCodeLogin. A null value reads as password login.
   */
  @Bindable
  public ObservableBoolean mIsCodeLogin;

  /**
   * Receives views already looked up from the inflated tree, in the same order as the fields.
   * _localFieldCount is how many observable slots the base class reserves for listeners.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbPrivacy, ClearableEditText cetUserName, ConstraintLayout container,
      TextView ctvServicePrivacy, ConstraintLayout flPassword, Guideline guideline3,
      ImageView ivClearPassword, ImageView ivPasswordRight, ImageView ivPasswordTips,
      ImageView ivUsernameRight, ImageView ivUsernameTips, LinearLayout llPasswordRules,
      LinearLayout llUsernameRules, Group passwordGroup, PasswordEditText petPassword,
      ExToolbar tbToolbar, TextView tvCodeLogin, TextView tvForgetPassword,
      TextView tvLoginSelectedCountry, TextView tvLoginTitle, TextView tvMoreWaysLogin,
      TextView tvPasswordRule, TextView tvRegister, TextView tvRegisterLeft, TextView tvUsernameRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbPrivacy = cbPrivacy;
    this.cetUserName = cetUserName;
    this.container = container;
    this.ctvServicePrivacy = ctvServicePrivacy;
    this.flPassword = flPassword;
    this.guideline3 = guideline3;
    this.ivClearPassword = ivClearPassword;
    this.ivPasswordRight = ivPasswordRight;
    this.ivPasswordTips = ivPasswordTips;
    this.ivUsernameRight = ivUsernameRight;
    this.ivUsernameTips = ivUsernameTips;
    this.llPasswordRules = llPasswordRules;
    this.llUsernameRules = llUsernameRules;
    this.passwordGroup = passwordGroup;
    this.petPassword = petPassword;
    this.tbToolbar = tbToolbar;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginSelectedCountry = tvLoginSelectedCountry;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMoreWaysLogin = tvMoreWaysLogin;
    this.tvPasswordRule = tvPasswordRule;
    this.tvRegister = tvRegister;
    this.tvRegisterLeft = tvRegisterLeft;
    this.tvUsernameRule = tvUsernameRule;
  }

  /**
   * Implementations must record the change and schedule a rebind. The views are updated on the
   * next binding pass, not inside this call.
   */
  public abstract void setUserName(@Nullable String userName);

  /**
   * Returns the last value given to the setter, or null before any call. Text typed into the view
   * is never read back into this field.
   */
  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setIsCN(@Nullable Boolean isCN);

  @Nullable
  public Boolean getIsCN() {
    return mIsCN;
  }

  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setIsCodeLogin(@Nullable ObservableBoolean isCodeLogin);

  @Nullable
  public ObservableBoolean getIsCodeLogin() {
    return mIsCodeLogin;
  }

  /**
   * With attachToRoot true the new views are added to root. With false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves it to the caller to attach the returned root
    // view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Wraps an activity_login view tree that is already inflated, instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
