/*
 * Abstract binding for the device-connect progress screen. It holds public final references to the
 * toolbar, title, summary, progress bar, three step views, tip texts, containers and two buttons,
 * plus the bindable mBtnText. The inflate and bind factories load or attach
 * R.layout.activity_device_connect_progress through ViewDataBinding, which yields a concrete
 * subclass such as ActivityDeviceConnectProgressBindingImpl. That subclass fills these fields
 * through the constructor and implements setBtnText.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.DrawableTextView;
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

public abstract class ActivityDeviceConnectProgressBinding extends ViewDataBinding {

  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView configDeviceTip0;

  @NonNull
  public final TextView configDeviceTip1;

  @NonNull
  public final TextView configDeviceTip2;

  @NonNull
  public final DrawableTextView configDeviceTip3;

  @NonNull
  public final TextView configDeviceTipYs;

  @NonNull
  public final LinearLayout configurationErrorTips;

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
  public final TextView summary;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView title;

  /**
   * Writing this public field directly skips the dirty bit and the rebind; the subclass's
   * setBtnText is the path that updates the next button.
   */
  @Bindable
  public String mBtnText;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the shown subclass
   * passes 0. The view arguments must line up with the fields of the same name.
   */
  public ActivityDeviceConnectProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeButton, TextView configDeviceTip0,
      TextView configDeviceTip1, TextView configDeviceTip2, DrawableTextView configDeviceTip3,
      TextView configDeviceTipYs, LinearLayout configurationErrorTips,
      ConstraintLayout configurationMessage, LinearLayout configurationState,
      LinearLayout loadingBox, View messageCenter, Button nextButton, YGProgressBar progressBar,
      TextView progressStateMessage, TextView progressText, YGDeviceConnectStateView step0,
      YGDeviceConnectStateView step1, YGDeviceConnectStateView step2, TextView summary,
      ExToolbar tbToolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.configDeviceTip0 = configDeviceTip0;
    this.configDeviceTip1 = configDeviceTip1;
    this.configDeviceTip2 = configDeviceTip2;
    this.configDeviceTip3 = configDeviceTip3;
    this.configDeviceTipYs = configDeviceTipYs;
    this.configurationErrorTips = configurationErrorTips;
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
    this.summary = summary;
    this.tbToolbar = tbToolbar;
    this.title = title;
  }

  /**
   * Implementations store the text, raise a dirty bit and schedule a rebind.
   */
  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectProgressBinding>inflateInternal(inflater, R.layout.activity_device_connect_progress, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDeviceConnectProgressBinding>inflateInternal(inflater, R.layout.activity_device_connect_progress, root, attachToRoot, component);
  }

  public static ActivityDeviceConnectProgressBinding bind(@NonNull View view) {
    // The view must already be inflated from activity_device_connect_progress; bind maps it
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper returns a binding for this layout id.
    return (ActivityDeviceConnectProgressBinding)bind(component, view, R.layout.activity_device_connect_progress);
  }
}
