/*
 * Holds typed references to the nineteen views of the activity_family_add layout, among them a
 * ClearableEditText, three AreaWheelView fields and three ImageView fields, plus one bindable
 * Boolean, mIsChina. Static factories inflate the layout or attach to an existing view. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated ones, which give
 * the layout ID to ViewDataBinding. The view fields are final and set once in the constructor.
 * mIsChina starts as null and is read back through getIsChina, while setIsChina is left abstract
 * for a concrete binding to implement.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.AreaWheelView;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.ClearableEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFamilyAddBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText cetNewFamilyName;

  @NonNull
  public final ConstraintLayout clCountryArea;

  @NonNull
  public final ConstraintLayout clFamilyArea;

  @NonNull
  public final ConstraintLayout clNewFamilyRoomsItem1;

  @NonNull
  public final ConstraintLayout clNewFamilyRoomsItem2;

  @NonNull
  public final ConstraintLayout clNewFamilyRoomsItem3;

  @NonNull
  public final ImageView ivNewFamilyRoomsChecked1;

  @NonNull
  public final ImageView ivNewFamilyRoomsChecked2;

  @NonNull
  public final ImageView ivNewFamilyRoomsChecked3;

  @NonNull
  public final LinearLayout llWheelView;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryNameLabel;

  @NonNull
  public final TextView tvFamilyArea;

  @NonNull
  public final TextView tvFamilyAreaLabel;

  @NonNull
  public final TextView tvFamilyNameLabel;

  @NonNull
  public final AreaWheelView wheelView1;

  @NonNull
  public final AreaWheelView wheelView2;

  @NonNull
  public final AreaWheelView wheelView3;

  /**
   * A boxed Boolean, so it may be null. Layout expressions that need a primitive value read a null
   * here as false.
   */
  @Bindable
  public Boolean mIsChina;

  /**
   * Takes the nineteen views in alphabetical field order, and _localFieldCount tells the base
   * class how many observable fields a concrete binding may watch. mIsChina is not a parameter, so
   * it stays null until setIsChina runs.
   */
  public ActivityFamilyAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText cetNewFamilyName, ConstraintLayout clCountryArea, ConstraintLayout clFamilyArea,
      ConstraintLayout clNewFamilyRoomsItem1, ConstraintLayout clNewFamilyRoomsItem2,
      ConstraintLayout clNewFamilyRoomsItem3, ImageView ivNewFamilyRoomsChecked1,
      ImageView ivNewFamilyRoomsChecked2, ImageView ivNewFamilyRoomsChecked3, LinearLayout llWheelView,
      ExToolbar tbToolbar, TextView tvCountryName, TextView tvCountryNameLabel, TextView tvFamilyArea,
      TextView tvFamilyAreaLabel, TextView tvFamilyNameLabel, AreaWheelView wheelView1,
      AreaWheelView wheelView2, AreaWheelView wheelView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetNewFamilyName = cetNewFamilyName;
    this.clCountryArea = clCountryArea;
    this.clFamilyArea = clFamilyArea;
    this.clNewFamilyRoomsItem1 = clNewFamilyRoomsItem1;
    this.clNewFamilyRoomsItem2 = clNewFamilyRoomsItem2;
    this.clNewFamilyRoomsItem3 = clNewFamilyRoomsItem3;
    this.ivNewFamilyRoomsChecked1 = ivNewFamilyRoomsChecked1;
    this.ivNewFamilyRoomsChecked2 = ivNewFamilyRoomsChecked2;
    this.ivNewFamilyRoomsChecked3 = ivNewFamilyRoomsChecked3;
    this.llWheelView = llWheelView;
    this.tbToolbar = tbToolbar;
    this.tvCountryName = tvCountryName;
    this.tvCountryNameLabel = tvCountryNameLabel;
    this.tvFamilyArea = tvFamilyArea;
    this.tvFamilyAreaLabel = tvFamilyAreaLabel;
    this.tvFamilyNameLabel = tvFamilyNameLabel;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.wheelView3 = wheelView3;
  }

  /**
   * Left abstract, so the implementing binding decides how the value is stored and when views
   * update. The annotation allows null.
   */
  public abstract void setIsChina(@Nullable Boolean IsChina);

  /**
   * Returns the field directly, so the result is null both before any setIsChina call and after a
   * call with null.
   */
  @Nullable
  public Boolean getIsChina() {
    return mIsChina;
  }

  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload with a null parent, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFamilyAddBinding bind(@NonNull View view) {
    // Uses the default component and so ends in the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters for the inflated root even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityFamilyAddBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_family_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, any layout_ attributes on the root have no parent to build parameters from,
    // and the tree comes back detached.
    return ViewDataBinding.<ActivityFamilyAddBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_family_add, null, false, component);
  }

  @Deprecated
  public static ActivityFamilyAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID with the view and component, then narrows the ViewDataBinding result
    // to this type.
    return (ActivityFamilyAddBinding)bind(component, view, ai.star.oem.R.layout.activity_family_add);
  }
}
