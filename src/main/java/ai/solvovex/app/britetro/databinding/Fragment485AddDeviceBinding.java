/*
 * Declares the typed holder for layout fragment_485_add_device: five final view references set
 * once by the constructor, and no binding variables. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, either under a parent container or detached. The bind
 * overloads wrap a view already inflated from that layout. Each overload without a component fills
 * in DataBindingUtil's default component and forwards to the deprecated overload that takes one
 * explicitly.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Fragment485AddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final Button onClickCompleteBtn;

  @NonNull
  public final ListView rvDevices;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in field-name order, not in their slot order; the subclass maps each slot to the
   * right parameter, for example slot 2 to layoutTips.
   */
  public Fragment485AddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTips, Button onClickCompleteBtn, ListView rvDevices, TextView tvDeviceCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTips = layoutTips;
    this.onClickCompleteBtn = onClickCompleteBtn;
    this.rvDevices = rvDevices;
    this.tvDeviceCount = tvDeviceCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static Fragment485AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment485AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Fragment485AddDeviceBinding>inflateInternal(inflater, R.layout.fragment_485_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static Fragment485AddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Fragment485AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root view.
    return ViewDataBinding.<Fragment485AddDeviceBinding>inflateInternal(inflater, R.layout.fragment_485_add_device, null, false, component);
  }

  public static Fragment485AddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment485AddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_485_add_device, because that layout id
    // decides the binding type returned.
    return (Fragment485AddDeviceBinding)bind(component, view, R.layout.fragment_485_add_device);
  }
}
