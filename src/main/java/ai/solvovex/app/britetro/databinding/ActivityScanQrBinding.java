/*
 * Exposes the scan-QR layout's TextView, ImageView, toolbar and ZXingView as final fields. Static
 * inflate and bind methods supply the default component and forward to deprecated overloads that
 * work on the activity_scan_qr resource. The subclass finds the views and passes them into the
 * constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Holds the views of activity_scan_qr.
 */
public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView flashlightTip;

  @NonNull
  public final ImageView switchFlashlight;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final ZXingView zxingView;

  /**
   * Parameter order is alphabetical by field name. That differs from the slot order the subclass
   * uses to look the views up.
   */
  public ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView flashlightTip, ImageView switchFlashlight, ExToolbar tbToolbar, ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashlightTip = flashlightTip;
    this.switchFlashlight = switchFlashlight;
    this.tbToolbar = tbToolbar;
    this.zxingView = zxingView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides the role of root. When true, the inflated view is added to root; when
    // false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_scan_qr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the root view itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_scan_qr, null, false, component);
  }

  @Deprecated
  public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_scan_qr.
    return (ActivityScanQrBinding)bind(component, view, ai.star.oem.R.layout.activity_scan_qr);
  }
}
