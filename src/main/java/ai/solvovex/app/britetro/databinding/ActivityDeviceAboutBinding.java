/*
 * Exposes the activity_device_about layout as typed views plus one bindable value, an ArgDevice
 * held in mDetail. Inflating or binding goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_device_about, and the component defaults to
 * DataBindingUtil.getDefaultComponent(). setDetail is abstract, so the subclass that implements it
 * decides how a new device reaches mDetail and the views. getDetail only reads the field back.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public abstract class ActivityDeviceAboutBinding extends ViewDataBinding {
  @Bindable
  public ArgDevice mDetail;

  @NonNull
  public final YGListItemView deviceuuid;

  @NonNull
  public final YGListItemView gatewayMasterFlag;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The four views are stored in the given order: two YGListItemView entries, then the
   * LinearLayout, then the ExToolbar.
   */
  public ActivityDeviceAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YGListItemView deviceuuid, YGListItemView gatewayMasterFlag, LinearLayout llFirst,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceuuid = deviceuuid;
    this.gatewayMasterFlag = gatewayMasterFlag;
    this.llFirst = llFirst;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_device_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_device_about, null, false, component);
  }

  public static ActivityDeviceAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_device_about.
    return (ActivityDeviceAboutBinding)bind(component, view, R.layout.activity_device_about);
  }

  /**
   * Abstract, so each concrete binding supplies the assignment and rebind for a new ArgDevice;
   * null is accepted.
   */
  public abstract void setDetail(@Nullable ArgDevice detail);

  @Nullable
  public ArgDevice getDetail() {
    return mDetail;
  }
}
