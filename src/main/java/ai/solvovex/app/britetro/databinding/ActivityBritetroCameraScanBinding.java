/*
 * Declares the view contract for the code-scanning screen and the static entry points that produce
 * it. bind wraps a view already inflated from activity_britetro__camera_scan, and inflate creates
 * a new one. All overloads end in ViewDataBinding with that layout id, and those without a
 * component argument use DataBindingUtil's default. The eight fields are final and set once by the
 * constructor, so callers reach each control directly without looking it up.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Typed view holder for activity_britetro__camera_scan. It holds the ZXingView scanner plus the
 * back, title, input-code, photo and flashlight controls. The layout has no variables.
 */
public abstract class ActivityBritetroCameraScanBinding extends ViewDataBinding {

  @NonNull public final TextView flashlightTip;

  @NonNull public final ImageView ivBack;

  @NonNull public final LinearLayout layoutFlashlight;

  @NonNull public final LinearLayout layoutPhoto;

  @NonNull public final LinearLayout switchFlashlight;

  @NonNull public final TextView tvInputCode;

  @NonNull public final TextView tvTitle;

  @NonNull public final ZXingView zxingView;

  /**
   * Views arrive in the same order as the fields are declared. A caller must keep that order,
   * because a swapped argument of the same type would silently fill the wrong field.
   */
  public ActivityBritetroCameraScanBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, TextView flashlightTip,
                                            ImageView ivBack, LinearLayout layoutFlashlight,
                                            LinearLayout layoutPhoto, LinearLayout switchFlashlight,
                                            TextView tvInputCode, TextView tvTitle, ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashlightTip = flashlightTip;
    this.ivBack = ivBack;
    this.layoutFlashlight = layoutFlashlight;
    this.layoutPhoto = layoutPhoto;
    this.switchFlashlight = switchFlashlight;
    this.tvInputCode = tvInputCode;
    this.tvTitle = tvTitle;
    this.zxingView = zxingView;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityBritetroCameraScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBritetroCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroCameraScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding result for this layout id to this type.
    return (ActivityBritetroCameraScanBinding)bind(component, view, R.layout.activity_britetro__camera_scan);
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBritetroCameraScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_britetro__camera_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBritetroCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBritetroCameraScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_britetro__camera_scan, null, false, component);
  }
}
