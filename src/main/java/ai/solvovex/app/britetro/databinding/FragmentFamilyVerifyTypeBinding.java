/*
 * Holds the five views of the family verify-type screen: the action Button, a ClearableEditText
 * for the user name, the logo ImageView, and TextViews for switching the verify type and for tips.
 * Static inflate and bind helpers create the binding from fragment_family_verify_type or attach it
 * to an existing view. The short forms add DataBindingUtil's default component and delegate to the
 * deprecated forms, which call ViewDataBinding.inflateInternal or bind.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_family_verify_type.
 */
public abstract class FragmentFamilyVerifyTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpt;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final ImageView ivVerifyLogo;

  @NonNull
  public final TextView tvSwitchVerifyType;

  @NonNull
  public final TextView tvTips;

  /**
   * The subclass supplies these views from slots 5, 3, 1, 4 and 2, so the parameter order here and
   * its casts must stay aligned.
   */
  public FragmentFamilyVerifyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOpt, ClearableEditText cetUserName, ImageView ivVerifyLogo, TextView tvSwitchVerifyType, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpt = btnOpt;
    this.cetUserName = cetUserName;
    this.ivVerifyLogo = ivVerifyLogo;
    this.tvSwitchVerifyType = tvSwitchVerifyType;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentFamilyVerifyTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false lends layout parameters without adding the view as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyVerifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFamilyVerifyTypeBinding bind(@NonNull View view) {
    // Passes the current default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyVerifyTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyVerifyTypeBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_family_verify_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyVerifyTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyVerifyTypeBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_family_verify_type, null, false, component);
  }

  @Deprecated
  public static FragmentFamilyVerifyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is narrowed to this class by the cast.
    return (FragmentFamilyVerifyTypeBinding)bind(component, view, ai.star.oem.R.layout.fragment_family_verify_type);
  }
}
