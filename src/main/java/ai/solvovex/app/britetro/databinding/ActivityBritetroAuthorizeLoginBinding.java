/*
 * Declares the view contract for the authorize-login screen and the static entry points that
 * produce it. bind wraps a view already inflated from activity_britetro_authorize_login, and
 * inflate creates a new one. Every entry point ends in ViewDataBinding with that layout id. The
 * overloads without a component argument pass DataBindingUtil's default component. All eight
 * fields are final and filled once by the constructor, so a subclass must supply every view when
 * it is built.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_britetro_authorize_login. Each field is the view with the matching
 * id. The layout declares no variables, so this binding only exposes views.
 */
public abstract class ActivityBritetroAuthorizeLoginBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton btnConfirmLogin;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final LinearLayoutCompat llContainer;

  @NonNull public final LinearLayoutCompat llLoginSuccess;

  @NonNull public final ExToolbar tbToolbar;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvTipsOne;

  @NonNull public final View viewDivision;

  /**
   * The argument order, not the view ids, decides which view lands in which field. A subclass must
   * pass the views in exactly this sequence after the component, the root and the observed-field
   * count.
   */
  public ActivityBritetroAuthorizeLoginBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, AppCompatButton btnConfirmLogin,
                                                AppCompatImageView icon, LinearLayoutCompat llContainer,
                                                LinearLayoutCompat llLoginSuccess, ExToolbar tbToolbar,
                                                TextView tvCancel, TextView tvTipsOne, View viewDivision) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLogin = btnConfirmLogin;
    this.icon = icon;
    this.llContainer = llContainer;
    this.llLoginSuccess = llLoginSuccess;
    this.tbToolbar = tbToolbar;
    this.tvCancel = tvCancel;
    this.tvTipsOne = tvTipsOne;
    this.viewDivision = viewDivision;
  }

  /**
   * Wraps an existing view inflated from this layout without inflating anything new, using the
   * default component.
   */
  public static ActivityBritetroAuthorizeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBritetroAuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroAuthorizeLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id and casts whatever it returns to this
    // type.
    return (ActivityBritetroAuthorizeLoginBinding)bind(component, view, R.layout.activity_britetro_authorize_login);
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroAuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBritetroAuthorizeLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_britetro_authorize_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBritetroAuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to its own hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroAuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBritetroAuthorizeLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_britetro_authorize_login, null, false, component);
  }
}
