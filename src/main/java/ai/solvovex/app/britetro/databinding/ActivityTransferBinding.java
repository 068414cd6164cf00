/*
 * Declares typed handles for the transfer screen's seven views: an option button, a clearable
 * username field, a container, a toolbar and three text views. It also provides the usual inflate
 * and bind factories for R.layout.activity_transfer. Factory overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. Those overloads reach either ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id, and the result is returned as this type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so a binding keeps the same view objects
   * for its lifetime.
   */
  @NonNull
  public final Button btnOpt;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvLoginSelectedCountry;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  /**
   * Assigns all seven views in parameter order. A subclass must pass its mapped slots in exactly
   * this order, and a mismatch of two views of the same type, such as tvTips and tvTips2, would
   * not be caught by any cast.
   */
  public ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpt, ClearableEditText cetUserName, ConstraintLayout container, ExToolbar tbToolbar,
      TextView tvLoginSelectedCountry, TextView tvTips, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpt = btnOpt;
    this.cetUserName = cetUserName;
    this.container = container;
    this.tbToolbar = tbToolbar;
    this.tvLoginSelectedCountry = tvLoginSelectedCountry;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to inflateInternal together with the transfer layout
    // id.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false for attaching, the inflated root stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the binding for this layout before the cast to this
    // type.
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
