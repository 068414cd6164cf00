/*
 * Declares the device detail screen's view fields and its four bindable variables, and offers
 * static factories that inflate or bind the activity_device_detail layout. Each inflate overload
 * ends in inflateInternal with that layout ID, using the default DataBindingComponent when none is
 * given. bind casts the binding found for an existing view. A concrete subclass supplies the views
 * through the constructor and implements the four setters. The getters return the stored m-fields
 * unchanged.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemoveDevice;

  @NonNull
  public final YGListItemView itemAlarmPushTime;

  @NonNull
  public final YGListItemView itemBleFirmwareUpdate;

  /**
   * A ConstraintLayout rather than a YGListItemView; its label is the separate tvCopyDevice.
   */
  @NonNull
  public final ConstraintLayout itemCopyDevice;

  @NonNull
  public final YGListItemView itemCreateGroup;

  @NonNull
  public final YGListItemView itemDeviceAbout;

  /**
   * Its clickable state follows canSelectRoom in the implementation's executeBindings.
   */
  @NonNull
  public final YGListItemView itemDeviceInRoom;

  /**
   * Its visibility follows showLinkRoom: VISIBLE when true, GONE when false or null.
   */
  @NonNull
  public final YGListItemView itemDeviceLinkRoom;

  @NonNull
  public final YGListItemView itemDeviceName;

  @NonNull
  public final YGListItemView itemFrequentlyUsed;

  @NonNull
  public final YGListItemView itemMoveAlarmPush;

  @NonNull
  public final YGListItemView itemPluginVersion;

  @NonNull
  public final ConstraintLayout itemReplaceDevice;

  @NonNull
  public final YGListItemView itemWifiFirmwareUpdate;

  @NonNull
  public final RecyclerView listviewMessageWarn;

  @NonNull
  public final RecyclerView listviewPropertyWarn;

  @NonNull
  public final LinearLayout llBodyMoveSensorConfigure;

  @NonNull
  public final LinearLayout llCommonDeviceContainer;

  /**
   * Passed to AppUtils.setVisibleGone with the unboxed showCopyOrReplace value whenever that
   * variable's dirty bit is set.
   */
  @NonNull
  public final LinearLayout llCopyOrReplace;

  @NonNull
  public final LinearLayout llDetailInfoContainer;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final LinearLayout titleLayout1;

  @NonNull
  public final LinearLayout titleLayout2;

  @NonNull
  public final TextView tvAlarmPushTip;

  @NonNull
  public final TextView tvCopyDevice;

  @NonNull
  public final TextView tvReplaceDevice;

  /**
   * May be null; the implementation unboxes null as false. Assigning this public field directly
   * skips the setter, so no dirty bit is set and no rebind is requested.
   */
  @Bindable
  public Boolean mShowCopyOrReplace;

  /**
   * Only stored; the implementation's executeBindings never reads it.
   */
  @Bindable
  public ArgDevice mDetail;

  /**
   * Nullable. When the bindings run, it is unboxed with null treated as false and drives whether
   * itemDeviceInRoom is clickable.
   */
  @Bindable
  public Boolean mCanSelectRoom;

  /**
   * Nullable. When the bindings run, it is unboxed with null treated as false and picks VISIBLE or
   * GONE for itemDeviceLinkRoom.
   */
  @Bindable
  public Boolean mShowLinkRoom;

  /**
   * Views arrive in alphabetical order of field name. Swapping two arguments of the same type
   * would still compile but bind the wrong view.
   */
  public ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemoveDevice, YGListItemView itemAlarmPushTime,
      YGListItemView itemBleFirmwareUpdate, ConstraintLayout itemCopyDevice,
      YGListItemView itemCreateGroup, YGListItemView itemDeviceAbout,
      YGListItemView itemDeviceInRoom, YGListItemView itemDeviceLinkRoom,
      YGListItemView itemDeviceName, YGListItemView itemFrequentlyUsed,
      YGListItemView itemMoveAlarmPush, YGListItemView itemPluginVersion,
      ConstraintLayout itemReplaceDevice, YGListItemView itemWifiFirmwareUpdate,
      RecyclerView listviewMessageWarn, RecyclerView listviewPropertyWarn,
      LinearLayout llBodyMoveSensorConfigure, LinearLayout llCommonDeviceContainer,
      LinearLayout llCopyOrReplace, LinearLayout llDetailInfoContainer, ExToolbar tbToolbar,
      LinearLayout titleLayout1, LinearLayout titleLayout2, TextView tvAlarmPushTip,
      TextView tvCopyDevice, TextView tvReplaceDevice) {
    // The implementation passes 0 as the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveDevice = btnRemoveDevice;
    this.itemAlarmPushTime = itemAlarmPushTime;
    this.itemBleFirmwareUpdate = itemBleFirmwareUpdate;
    this.itemCopyDevice = itemCopyDevice;
    this.itemCreateGroup = itemCreateGroup;
    this.itemDeviceAbout = itemDeviceAbout;
    this.itemDeviceInRoom = itemDeviceInRoom;
    this.itemDeviceLinkRoom = itemDeviceLinkRoom;
    this.itemDeviceName = itemDeviceName;
    this.itemFrequentlyUsed = itemFrequentlyUsed;
    this.itemMoveAlarmPush = itemMoveAlarmPush;
    this.itemPluginVersion = itemPluginVersion;
    this.itemReplaceDevice = itemReplaceDevice;
    this.itemWifiFirmwareUpdate = itemWifiFirmwareUpdate;
    this.listviewMessageWarn = listviewMessageWarn;
    this.listviewPropertyWarn = listviewPropertyWarn;
    this.llBodyMoveSensorConfigure = llBodyMoveSensorConfigure;
    this.llCommonDeviceContainer = llCommonDeviceContainer;
    this.llCopyOrReplace = llCopyOrReplace;
    this.llDetailInfoContainer = llDetailInfoContainer;
    this.tbToolbar = tbToolbar;
    this.titleLayout1 = titleLayout1;
    this.titleLayout2 = titleLayout2;
    this.tvAlarmPushTip = tvAlarmPushTip;
    this.tvCopyDevice = tvCopyDevice;
    this.tvReplaceDevice = tvReplaceDevice;
  }

  /**
   * The implementation also marks a dirty bit, notifies property id 18 and requests a rebind.
   */
  public abstract void setShowCopyOrReplace(@Nullable Boolean showCopyOrReplace);

  @Nullable
  public Boolean getShowCopyOrReplace() {
    return mShowCopyOrReplace;
  }

  /**
   * The implementation stores the value and does nothing else.
   */
  public abstract void setDetail(@Nullable ArgDevice detail);

  @Nullable
  public ArgDevice getDetail() {
    return mDetail;
  }

  public abstract void setCanSelectRoom(@Nullable Boolean canSelectRoom);

  @Nullable
  public Boolean getCanSelectRoom() {
    return mCanSelectRoom;
  }

  public abstract void setShowLinkRoom(@Nullable Boolean showLinkRoom);

  @Nullable
  public Boolean getShowLinkRoom() {
    return mShowLinkRoom;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any view.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout ID.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    // For a view that is already inflated from activity_device_detail; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout ID matches this binding type.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
