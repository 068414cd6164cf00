/*
 * Declares typed handles for the unregister screen: a button, a bottom CardView, a spacing View, a
 * toolbar, a title and four tip text views. It also provides static factories bound to
 * R.layout.activity_unregister. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking overloads call
 * ViewDataBinding.inflateInternal, to inflate a new tree, or ViewDataBinding.bind, to attach to an
 * existing view. Each returns the result as this type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnregister;

  @NonNull
  public final CardView flBottomContainer;

  /**
   * Typed only as View, so no widget-specific calls are available through this field.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvUnregisterTip1;

  @NonNull
  public final TextView tvUnregisterTip2;

  @NonNull
  public final TextView tvUnregisterTip3;

  @NonNull
  public final TextView tvUnregisterTip4;

  @NonNull
  public final TextView tvUnregisterTitle;

  /**
   * Assigns nine views in parameter order. The four tip text views share one type, so a subclass
   * that swaps two of their arguments would compile and run with the tips attached to the wrong
   * fields.
   */
  public ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUnregister, CardView flBottomContainer, View space, ExToolbar tbToolbar,
      TextView tvUnregisterTip1, TextView tvUnregisterTip2, TextView tvUnregisterTip3,
      TextView tvUnregisterTip4, TextView tvUnregisterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnregister = btnUnregister;
    this.flBottomContainer = flBottomContainer;
    this.space = space;
    this.tbToolbar = tbToolbar;
    this.tvUnregisterTip1 = tvUnregisterTip1;
    this.tvUnregisterTip2 = tvUnregisterTip2;
    this.tvUnregisterTip3 = tvUnregisterTip3;
    this.tvUnregisterTip4 = tvUnregisterTip4;
    this.tvUnregisterTitle = tvUnregisterTitle;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through unchanged, together with the unregister
    // layout id.
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the new root unattached for the caller to place.
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
  }

  public static ActivityUnregisterBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the overload below, which casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies the expected layout for the base bind, and the returned binding is
    // cast to this type.
    return (ActivityUnregisterBinding)bind(component, view, R.layout.activity_unregister);
  }
}
