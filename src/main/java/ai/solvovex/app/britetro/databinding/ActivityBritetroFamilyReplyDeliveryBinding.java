/*
 * Gives callers a typed handle on the family reply delivery layout: three id views in final
 * fields, and no bindable values. The inflate overloads pass
 * R.layout.activity_britetro__family_reply_delivery to ViewDataBinding.inflateInternal, and the
 * bind overloads pass the same id to the parent's bind. When the caller omits the component,
 * DataBindingUtil's default is used.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_britetro__family_reply_delivery. It has three id views and no
 * bindable values.
 */
public abstract class ActivityBritetroFamilyReplyDeliveryBinding extends ViewDataBinding {
  /**
   * Never null; the subclass fills it from the view mapped under R.id.recover_define.
   */
  @NonNull
  public final Button recoverDefine;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Views come in the order recoverDefine, tbToolbar, topLayout; the subclass passes 0 for
   * _localFieldCount because nothing is observed.
   */
  public ActivityBritetroFamilyReplyDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button recoverDefine, ExToolbar tbToolbar, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recoverDefine = recoverDefine;
    this.tbToolbar = tbToolbar;
    this.topLayout = topLayout;
  }

  /**
   * Adds the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityBritetroFamilyReplyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and nothing is attached; the caller places the returned root.
   */
  @NonNull
  public static ActivityBritetroFamilyReplyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBritetroFamilyReplyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroFamilyReplyDeliveryBinding>inflateInternal(inflater, R.layout.activity_britetro__family_reply_delivery, null, false, component);
  }

  /**
   * A null root leaves the inflated tree unattached whatever attachToRoot says.
   */
  @NonNull
  @Deprecated
  public static ActivityBritetroFamilyReplyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroFamilyReplyDeliveryBinding>inflateInternal(inflater, R.layout.activity_britetro__family_reply_delivery, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree with the default component instead of inflating again.
   */
  public static ActivityBritetroFamilyReplyDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroFamilyReplyDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of activity_britetro__family_reply_delivery.
    return (ActivityBritetroFamilyReplyDeliveryBinding)bind(component, view, R.layout.activity_britetro__family_reply_delivery);
  }
}
