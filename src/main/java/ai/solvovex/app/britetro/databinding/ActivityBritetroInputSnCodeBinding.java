/*
 * Gives callers a typed handle on the input SN code layout: seven views with ids, held in final
 * fields, and no bindable values. Views reach the fields only through the constructor, and the
 * static factories all pass R.layout.activity_britetro__input_sn_code to ViewDataBinding. The
 * inflate overloads build a new tree, while the bind overloads wrap one that already exists. Where
 * the caller gives no component, the overloads supply DataBindingUtil's default.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_britetro__input_sn_code, exposing seven id views and no bindable
 * values.
 */
public abstract class ActivityBritetroInputSnCodeBinding extends ViewDataBinding {
  /**
   * Never null; filled from the view mapped under the matching id, as is cetCommonName below.
   */
  @NonNull
  public final ClearableEditText cetCommonCode;

  @NonNull
  public final ClearableEditText cetCommonName;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvSn;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * The seven views must come in this exact parameter order; _localFieldCount is how many observed
   * fields the parent should track.
   */
  public ActivityBritetroInputSnCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText cetCommonCode, ClearableEditText cetCommonName,
      LinearLayout layout1, LinearLayout layout2, ExToolbar tbToolbar, TextView tvSn, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCommonCode = cetCommonCode;
    this.cetCommonName = cetCommonName;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tbToolbar = tbToolbar;
    this.tvSn = tvSn;
    this.view1 = view1;
  }

  /**
   * Supplies the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityBritetroInputSnCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root.
   */
  @NonNull
  public static ActivityBritetroInputSnCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBritetroInputSnCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroInputSnCodeBinding>inflateInternal(inflater, R.layout.activity_britetro__input_sn_code, null, false, component);
  }

  /**
   * With root null, attachToRoot is ignored and the tree is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityBritetroInputSnCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroInputSnCodeBinding>inflateInternal(inflater, R.layout.activity_britetro__input_sn_code, root, attachToRoot, component);
  }

  /**
   * Binds to views already inflated from this layout rather than inflating new ones.
   */
  public static ActivityBritetroInputSnCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroInputSnCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_britetro__input_sn_code, because the result is cast to
    // this type.
    return (ActivityBritetroInputSnCodeBinding)bind(component, view, R.layout.activity_britetro__input_sn_code);
  }
}
