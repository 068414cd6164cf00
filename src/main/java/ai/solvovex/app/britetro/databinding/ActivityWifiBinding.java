/*
 * Declares typed references to the views of the activity_wifi layout, together with three bindable
 * values: one Boolean and two Strings. The getters return the m-prefixed fields directly. The
 * setters are abstract, so storing a value and updating the views is left to the concrete
 * subclass. Static inflate and bind overloads create or wrap activity_wifi, passing
 * DataBindingUtil's default component when none is given.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWiredConfig;

  /**
   * Guidelines appear here because they carry ids in the layout; in ConstraintLayout they only
   * position other views and draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ExToolbar tbToolbar;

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
   * Boxed Boolean, so null is a possible value before anything has been assigned.
   */
  @Bindable
  public Boolean mNextBtnEnable;

  @Bindable
  public String mWifiName;

  /**
   * Assigning this public field directly skips setWifiPassword; use the setter so the subclass
   * sees the change.
   */
  @Bindable
  public String mWifiPassword;

  /**
   * Thirteen views are passed in, and several share a type: two Buttons, two Guidelines, three
   * TextViews and two AppCompatImageViews. Swapping arguments of the same type still compiles but
   * wires the wrong view.
   */
  public ActivityWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWiredConfig, Guideline guideline, Guideline guideline1, Button nextButton,
      NestedScrollView scrollView, TextView summary, ExToolbar tbToolbar, TextView text1,
      TextView title, AppCompatImageView wifiIcon, CustomIconEditText wifiInput,
      PasswordEditText wifiPasswordEdit, AppCompatImageView wifiPasswordIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWiredConfig = btnWiredConfig;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.summary = summary;
    this.tbToolbar = tbToolbar;
    this.text1 = text1;
    this.title = title;
    this.wifiIcon = wifiIcon;
    this.wifiInput = wifiInput;
    this.wifiPasswordEdit = wifiPasswordEdit;
    this.wifiPasswordIcon = wifiPasswordIcon;
  }

  @Nullable
  public Boolean getNextBtnEnable() {
    // Returns the field as is, which is null if nothing has been assigned.
    return mNextBtnEnable;
  }

  @Nullable
  public String getWifiName() {
    return mWifiName;
  }

  @Nullable
  public String getWifiPassword() {
    return mWifiPassword;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored and reaches the views.
   */
  public abstract void setNextBtnEnable(@Nullable Boolean nextBtnEnable);

  public abstract void setWifiName(@Nullable String wifiName);

  public abstract void setWifiPassword(@Nullable String wifiPassword);

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with no parent layout parameters.
    return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, null, false, component);
  }

  /**
   * Wraps an already inflated activity_wifi view, using the default component.
   */
  public static ActivityWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_wifi.
    return (ActivityWifiBinding)bind(component, view, R.layout.activity_wifi);
  }
}
