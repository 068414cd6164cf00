/*
 * Holds typed references to the views of the delete-device steps dialog layout. These are a
 * processing area with circle and logo images, status and option texts, a cancel text, a divider,
 * and two stubs for success and failure content. Every static inflate overload resolves to
 * inflateInternal with R.layout.dialog_delete_device_steps. The overloads lacking a component fill
 * in DataBindingUtil.getDefaultComponent(). bind returns the binding for a view already inflated
 * from that layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class DialogDeleteDeviceStepsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProcessing;

  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final AppCompatImageView ivBigCircle;

  @NonNull
  public final ImageView ivLogoCenter;

  @NonNull
  public final AppCompatImageView ivMiniCircle;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteOption;

  @NonNull
  public final TextView tvDeleteStatus;

  @NonNull
  public final View viewDivider;

  /**
   * The proxy wraps a ViewStub whose layout is inflated only on demand; until then it holds no
   * inflated view.
   */
  @NonNull
  public final ViewStubProxy viewStubDeleteFailed;

  @NonNull
  public final ViewStubProxy viewStubDeleteSuccess;

  /**
   * Parameters arrive in alphabetical field order, not layout order. Several share a type, so a
   * swapped argument still compiles but binds the wrong view.
   */
  public DialogDeleteDeviceStepsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProcessing, FrameLayout flCircle,
      AppCompatImageView ivBigCircle, ImageView ivLogoCenter, AppCompatImageView ivMiniCircle,
      ImageView ivProductLogo, TextView tvCancel, TextView tvDeleteOption, TextView tvDeleteStatus,
      View viewDivider, ViewStubProxy viewStubDeleteFailed, ViewStubProxy viewStubDeleteSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProcessing = clProcessing;
    this.flCircle = flCircle;
    this.ivBigCircle = ivBigCircle;
    this.ivLogoCenter = ivLogoCenter;
    this.ivMiniCircle = ivMiniCircle;
    this.ivProductLogo = ivProductLogo;
    this.tvCancel = tvCancel;
    this.tvDeleteOption = tvDeleteOption;
    this.tvDeleteStatus = tvDeleteStatus;
    this.viewDivider = viewDivider;
    this.viewStubDeleteFailed = viewStubDeleteFailed;
    this.viewStubDeleteSuccess = viewStubDeleteSuccess;
  }

  @NonNull
  public static DialogDeleteDeviceStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteDeviceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteDeviceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteDeviceStepsBinding>inflateInternal(inflater, R.layout.dialog_delete_device_steps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDeleteDeviceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<DialogDeleteDeviceStepsBinding>inflateInternal(inflater, R.layout.dialog_delete_device_steps, null, false, component);
  }

  public static DialogDeleteDeviceStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteDeviceStepsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from dialog_delete_device_steps.
    return (DialogDeleteDeviceStepsBinding)bind(component, view, R.layout.dialog_delete_device_steps);
  }
}
