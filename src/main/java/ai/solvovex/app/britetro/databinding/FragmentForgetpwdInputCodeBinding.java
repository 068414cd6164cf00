/*
 * Exposes the four views of the fragment_forgetpwd_input_code layout as final fields: a button,
 * two text views and a VerificationCodeView. It also provides static factories that inflate that
 * layout or bind an existing view. The short overloads add DataBindingUtil's default component and
 * call the deprecated component-taking overloads. Those overloads pass this layout's id to
 * ViewDataBinding.inflateInternal or bind. A subclass builds the instance by mapping the inflated
 * tree and passing the views to the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.VerificationCodeView;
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
 * Holds the views of fragment_forgetpwd_input_code.
 */
public abstract class FragmentForgetpwdInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvForgetPwdSendAgain;

  @NonNull
  public final TextView tvForgetPwdSendResult;

  @NonNull
  public final VerificationCodeView vcvForgetPwdCode;

  /**
   * Hands the component, root and observed field count to ViewDataBinding and stores the views
   * unchanged. The two TextView parameters are told apart only by position, so callers must keep
   * the order again, then result.
   */
  public FragmentForgetpwdInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, TextView tvForgetPwdSendAgain, TextView tvForgetPwdSendResult, VerificationCodeView vcvForgetPwdCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvForgetPwdSendAgain = tvForgetPwdSendAgain;
    this.tvForgetPwdSendResult = tvForgetPwdSendResult;
    this.vcvForgetPwdCode = vcvForgetPwdCode;
  }

  @NonNull
  public static FragmentForgetpwdInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then takes the same inflateInternal path as the
    // explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgetpwdInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from fragment_forgetpwd_input_code. The cast to
   * this type assumes that layout produced the view.
   */
  public static FragmentForgetpwdInputCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root parameter gives the inflated root its layout parameters, and the new views are
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentForgetpwdInputCodeBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_input_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgetpwdInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // to be added to a container by the caller.
    return ViewDataBinding.<FragmentForgetpwdInputCodeBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_forgetpwd_input_code, null, false, component);
  }

  @Deprecated
  public static FragmentForgetpwdInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetpwdInputCodeBinding)bind(component, view, ai.star.oem.R.layout.fragment_forgetpwd_input_code);
  }
}
