/*
 * Holds typed references to the views of the delete-device tips dialog: two constraint groups,
 * seven images, tips, delete and cancel texts, and two dividers. Every static inflate overload
 * reaches inflateInternal with R.layout.dialog_delete_device_tips. The overloads lacking a
 * component use DataBindingUtil.getDefaultComponent(). bind returns the binding for a view already
 * inflated from that layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteDeviceTipsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding or
   * showing it changes several views at once.
   */
  @NonNull
  public final Group groupBodySensor;

  @NonNull
  public final Group groupNotePager;

  @NonNull
  public final ImageView ivBodySensor;

  @NonNull
  public final ImageView ivBodySensorHand;

  @NonNull
  public final ImageView ivDoorSensor;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivNotepager;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final ImageView ivRotateSwitch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerVertical;

  /**
   * Fourteen views come in alphabetical field order: seven ImageView, three TextView, two Group
   * and two plain View. A swapped argument of the same type still compiles and binds the wrong
   * view.
   */
  public DialogDeleteDeviceTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupBodySensor, Group groupNotePager, ImageView ivBodySensor,
      ImageView ivBodySensorHand, ImageView ivDoorSensor, ImageView ivHand, ImageView ivNotepager,
      ImageView ivRemoteControl, ImageView ivRotateSwitch, TextView tvCancel, TextView tvDelete,
      TextView tvTips, View viewDivider, View viewDividerVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBodySensor = groupBodySensor;
    this.groupNotePager = groupNotePager;
    this.ivBodySensor = ivBodySensor;
    this.ivBodySensorHand = ivBodySensorHand;
    this.ivDoorSensor = ivDoorSensor;
    this.ivHand = ivHand;
    this.ivNotepager = ivNotepager;
    this.ivRemoteControl = ivRemoteControl;
    this.ivRotateSwitch = ivRotateSwitch;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTips = tvTips;
    this.viewDivider = viewDivider;
    this.viewDividerVertical = viewDividerVertical;
  }

  @NonNull
  public static DialogDeleteDeviceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, passing the default one and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteDeviceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteDeviceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteDeviceTipsBinding>inflateInternal(inflater, R.layout.dialog_delete_device_tips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDeleteDeviceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot leave the new root unattached.
    return ViewDataBinding.<DialogDeleteDeviceTipsBinding>inflateInternal(inflater, R.layout.dialog_delete_device_tips, null, false, component);
  }

  public static DialogDeleteDeviceTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteDeviceTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from dialog_delete_device_tips.
    return (DialogDeleteDeviceTipsBinding)bind(component, view, R.layout.dialog_delete_device_tips);
  }
}
