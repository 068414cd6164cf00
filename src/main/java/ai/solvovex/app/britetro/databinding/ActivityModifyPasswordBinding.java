/*
 * Abstract binding for a layout with a button, a password field and a toolbar, plus four bindable
 * values: button text, hint, an enable flag and a title. The static inflate methods create the
 * layout from one resource, and the bind methods wrap a view already inflated from it. When no
 * component is given, both use DataBindingUtil's default component. The subclass implements the
 * four setters and pushes the stored values into the views, while the getters here only read the
 * fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.PasswordEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityModifyPasswordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The subclass uses this one value for two things: the button's label and the password field's
   * IME action label.
   */
  @Bindable
  public String mButtonText;

  @Bindable
  public String mHint;

  /**
   * Boxed, so it can be null. The subclass turns null into false before enabling the button.
   */
  @Bindable
  public Boolean mNextButtonEnable;

  @Bindable
  public String mTitle;

  /**
   * Receives the three views already looked up by the subclass. _localFieldCount is the number of
   * observed fields, which is zero in the shown subclass.
   */
  public ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, PasswordEditText petPassword, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.petPassword = petPassword;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Left abstract so the subclass can flag the change and schedule a rebind. Writing the public
   * field directly stores the value without that step.
   */
  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setNextButtonEnable(@Nullable Boolean nextButtonEnable);

  @Nullable
  public Boolean getNextButtonEnable() {
    return mNextButtonEnable;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, this falls through to the four-argument form with DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is not in any container.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast assumes the view came from this layout.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
