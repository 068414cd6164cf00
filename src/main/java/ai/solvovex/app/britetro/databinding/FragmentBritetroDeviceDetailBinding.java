/*
 * Exposes this layout's views as final fields and adds the usual factory methods. inflate builds
 * the layout through ViewDataBinding.inflateInternal, either under a given parent or detached, and
 * bind wraps a view already inflated from it. Overloads without a component supply
 * DataBindingUtil's default one and forward to the deprecated overloads that take it explicitly.
 * The constructor only stores views that the generated subclass has located and cast.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_britetro__device_detail, with two underscores in the name. It
 * exposes ten views and has no binding variables.
 */
public abstract class FragmentBritetroDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final ConstraintLayout modeContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * space is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvIsbind;

  /**
   * Takes the views in field-name order, ten after _localFieldCount, and stores each one
   * unchanged.
   */
  public FragmentBritetroDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, TextView checkboxText, AppCompatImageView icon,
      LinearLayout layoutIcon, ConstraintLayout modeContent, Button nextButton,
      NestedScrollView scrollView, View space, TextView tvCameraName, TextView tvIsbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.checkboxText = checkboxText;
    this.icon = icon;
    this.layoutIcon = layoutIcon;
    this.modeContent = modeContent;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.space = space;
    this.tvCameraName = tvCameraName;
    this.tvIsbind = tvIsbind;
  }

  @NonNull
  public static FragmentBritetroDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBritetroDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBritetroDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_britetro__device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBritetroDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBritetroDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root view.
    return ViewDataBinding.<FragmentBritetroDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_britetro__device_detail, null, false, component);
  }

  public static FragmentBritetroDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBritetroDeviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_britetro__device_detail, because that
    // layout id decides the binding type returned.
    return (FragmentBritetroDeviceDetailBinding)bind(component, view, R.layout.fragment_britetro__device_detail);
  }
}
