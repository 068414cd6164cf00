/*
 * Gives typed access to the views of fragment_camera_wifi, which include a network-name input, a
 * password input, their icons, two guidelines and a next button. It also declares three bindable
 * values: the network name, the password and whether next is enabled. The inflate overloads create
 * the view tree and bind wraps an existing one, both through base ViewDataBinding helpers with
 * this layout's id. The setters are abstract; the subclass makes each one store its value, mark it
 * dirty and request a rebind that pushes the values into the two inputs and the button. The
 * getters return the stored fields unchanged.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.akeetabone.widget.CustomIconEditText;
import ai.solvovex.app.akeetabone.widget.PasswordEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so inflate and bind return a subclass instance that implements the three setters.
 */
public abstract class FragmentCameraWifiBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout modeContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView wifiIcon;

  @NonNull
  public final CustomIconEditText wifiInput;

  @NonNull
  public final PasswordEditText wifiPasswordEdit;

  @NonNull
  public final AppCompatImageView wifiPasswordIcon;

  /**
   * getNextBtnEnable returns this value. It may be null, and the subclass treats null as false
   * when it enables the button.
   */
  @Bindable
  public Boolean mNextBtnEnable;

  /**
   * Holds the text set on wifiInput. Only setWifiName marks it for refresh, so writing the public
   * field directly leaves the view unchanged until a setter or invalidateAll triggers a pass.
   */
  @Bindable
  public String mWifiName;

  /**
   * Holds the text set on wifiPasswordEdit. As with the name, only the setter or invalidateAll
   * makes a new value reach the view.
   */
  @Bindable
  public String mWifiPassword;

  /**
   * The argument order must match the order in which the subclass casts its lookup slots, and each
   * view field is assigned only here.
   */
  public FragmentCameraWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline1, ConstraintLayout modeContent, Button nextButton,
      NestedScrollView scrollView, View space, TextView summary, TextView text1, TextView title,
      AppCompatImageView wifiIcon, CustomIconEditText wifiInput, PasswordEditText wifiPasswordEdit,
      AppCompatImageView wifiPasswordIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.modeContent = modeContent;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.space = space;
    this.summary = summary;
    this.text1 = text1;
    this.title = title;
    this.wifiIcon = wifiIcon;
    this.wifiInput = wifiInput;
    this.wifiPasswordEdit = wifiPasswordEdit;
    this.wifiPasswordIcon = wifiPasswordIcon;
  }

  @NonNull
  public static FragmentCameraWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraWifiBinding>inflateInternal(inflater, R.layout.fragment_camera_wifi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentCameraWifiBinding>inflateInternal(inflater, R.layout.fragment_camera_wifi, null, false, component);
  }

  public static FragmentCameraWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_camera_wifi.
    return (FragmentCameraWifiBinding)bind(component, view, R.layout.fragment_camera_wifi);
  }

  /**
   * The implementation stores the value and requests a rebind, which sets nextButton's enabled
   * state.
   */
  public abstract void setNextBtnEnable(@Nullable Boolean nextBtnEnable);

  @Nullable
  public Boolean getNextBtnEnable() {
    return mNextBtnEnable;
  }

  /**
   * The implementation stores the value and requests a rebind, which sets the text of wifiInput.
   */
  public abstract void setWifiName(@Nullable String wifiName);

  @Nullable
  public String getWifiName() {
    return mWifiName;
  }

  /**
   * The implementation stores the value and requests a rebind, which sets the text of
   * wifiPasswordEdit.
   */
  public abstract void setWifiPassword(@Nullable String wifiPassword);

  @Nullable
  public String getWifiPassword() {
    return mWifiPassword;
  }
}
