/*
 * Abstract binding for the copy-or-replace progress screen. It exposes four step views, the
 * toolbar, title, summary, progress bar, progress texts, message and state containers, and the
 * next button as public final fields. It has no tip texts or change button. The bindable mBtnText
 * is set through an abstract setter that a subclass supplies. The inflate and bind factories go
 * through ViewDataBinding with R.layout.activity_device_copy_or_replace_progress and the default
 * component unless one is passed.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.YGDeviceConnectStateView;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.YGProgressBar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceCopyOrReplaceProgressBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout configurationMessage;

  @NonNull
  public final LinearLayout configurationState;

  @NonNull
  public final LinearLayout loadingBox;

  @NonNull
  public final View messageCenter;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final YGProgressBar progressBar;

  @NonNull
  public final TextView progressStateMessage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final YGDeviceConnectStateView step0;

  @NonNull
  public final YGDeviceConnectStateView step1;

  @NonNull
  public final YGDeviceConnectStateView step2;

  @NonNull
  public final YGDeviceConnectStateView step3;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView title;

  /**
   * Assigning this field directly raises no dirty bit, so the button text changes only through
   * setBtnText.
   */
  @Bindable
  public String mBtnText;

  /**
   * The view arguments must match the fields of the same name; the subclass supplies them from its
   * mapped bindings array.
   */
  public ActivityDeviceCopyOrReplaceProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout configurationMessage,
      LinearLayout configurationState, LinearLayout loadingBox, View messageCenter,
      Button nextButton, YGProgressBar progressBar, TextView progressStateMessage,
      TextView progressText, YGDeviceConnectStateView step0, YGDeviceConnectStateView step1,
      YGDeviceConnectStateView step2, YGDeviceConnectStateView step3, TextView summary,
      ExToolbar tbToolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configurationMessage = configurationMessage;
    this.configurationState = configurationState;
    this.loadingBox = loadingBox;
    this.messageCenter = messageCenter;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.progressStateMessage = progressStateMessage;
    this.progressText = progressText;
    this.step0 = step0;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.summary = summary;
    this.tbToolbar = tbToolbar;
    this.title = title;
  }

  /**
   * Implementations are expected to store the text and request a rebind.
   */
  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static ActivityDeviceCopyOrReplaceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceCopyOrReplaceProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceCopyOrReplaceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityDeviceCopyOrReplaceProgressBinding>inflateInternal(inflater, R.layout.activity_device_copy_or_replace_progress, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceCopyOrReplaceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDeviceCopyOrReplaceProgressBinding>inflateInternal(inflater, R.layout.activity_device_copy_or_replace_progress, root, attachToRoot, component);
  }

  public static ActivityDeviceCopyOrReplaceProgressBinding bind(@NonNull View view) {
    // The view must already come from activity_device_copy_or_replace_progress; no new layout is
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceCopyOrReplaceProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper returns a binding of this type for the layout id.
    return (ActivityDeviceCopyOrReplaceProgressBinding)bind(component, view, R.layout.activity_device_copy_or_replace_progress);
  }
}
