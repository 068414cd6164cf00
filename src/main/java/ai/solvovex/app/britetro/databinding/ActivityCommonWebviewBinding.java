/*
 * Exposes the activity_common_webview layout as four typed views: a ProgressBar, an ExToolbar and
 * two FrameLayouts named wvContent and wvCustomView. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_common_webview, and static bind overloads
 * reach ViewDataBinding.bind for an inflated view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and set only in the constructor, so
 * they refer to the same views for the binding's lifetime.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final FrameLayout wvContent;

  @NonNull
  public final FrameLayout wvCustomView;

  /**
   * Parameter order is progressBar, tbToolbar, wvContent, wvCustomView, and a subclass must pass
   * its views in that same order.
   */
  public ActivityCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ExToolbar tbToolbar, FrameLayout wvContent,
      FrameLayout wvCustomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tbToolbar = tbToolbar;
    this.wvContent = wvContent;
    this.wvCustomView = wvCustomView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so whatever component DataBindingUtil currently holds
    // as default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebviewBinding>inflateInternal(inflater, R.layout.activity_common_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root is returned detached.
    return ViewDataBinding.<ActivityCommonWebviewBinding>inflateInternal(inflater, R.layout.activity_common_webview, null, false, component);
  }

  public static ActivityCommonWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_common_webview.
    return (ActivityCommonWebviewBinding)bind(component, view, R.layout.activity_common_webview);
  }
}
