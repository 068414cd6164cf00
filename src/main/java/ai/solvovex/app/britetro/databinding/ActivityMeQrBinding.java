/*
 * Holds the QR layout's QR image, two scan-guide images and toolbar as final fields. Its static
 * factories either inflate activity_me_qr or bind a view already inflated from it. The shorter
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call into ViewDataBinding with the layout id.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_me_qr.
 */
public abstract class ActivityMeQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrContent;

  @NonNull
  public final ImageView scanGuide0;

  @NonNull
  public final ImageView scanGuide1;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The four views arrive already resolved by the caller. This constructor only stores them and
   * hands the root, the component and the observed-field count to ViewDataBinding.
   */
  public ActivityMeQrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qrContent, ImageView scanGuide0, ImageView scanGuide1, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrContent = qrContent;
    this.scanGuide0 = scanGuide0;
    this.scanGuide1 = scanGuide1;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies layout params only and the tree
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeQrBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_me_qr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeQrBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_me_qr, null, false, component);
  }

  @Deprecated
  public static ActivityMeQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view without inflating. The cast relies on that view coming from
    // activity_me_qr.
    return (ActivityMeQrBinding)bind(component, view, ai.star.oem.R.layout.activity_me_qr);
  }
}
