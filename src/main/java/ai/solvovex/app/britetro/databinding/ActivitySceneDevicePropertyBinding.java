/*
 * Abstract binding for activity_scene_device_property, holding thirteen views as public final
 * fields. They include a ConstraintLayout, an IndicatorSeekBar, two ImageViews, a ListView, two
 * LinearLayouts, an ExToolbar and five TextViews. Callers get an instance from an inflate
 * overload, which inflates the layout, or from bind, which wraps an existing tree. Overloads
 * without a component pass DataBindingUtil's default component on to the two deprecated overloads,
 * and only those make the library call that builds the concrete subclass.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.IndicatorSeekBar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySceneDevicePropertyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constaintCompareType;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduction;

  @NonNull
  public final ListView listviewPropertyValue;

  @NonNull
  public final LinearLayout llRangeModel;

  @NonNull
  public final LinearLayout llSelectModel;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRangeValues;

  /**
   * The thirteen view parameters follow alphabetical order of field name, from
   * constaintCompareType to tvRangeValues, rather than slot or layout order. The subclass passes
   * them positionally, so inserting a field means inserting its argument at the matching
   * alphabetical position there too.
   */
  public ActivitySceneDevicePropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constaintCompareType,
      IndicatorSeekBar indicatorSeekBar, ImageView ivAdd, ImageView ivReduction,
      ListView listviewPropertyValue, LinearLayout llRangeModel, LinearLayout llSelectModel,
      ExToolbar tbToolbar, TextView tvContent, TextView tvEqual, TextView tvLess,
      TextView tvMore, TextView tvRangeValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constaintCompareType = constaintCompareType;
    this.indicatorSeekBar = indicatorSeekBar;
    this.ivAdd = ivAdd;
    this.ivReduction = ivReduction;
    this.listviewPropertyValue = listviewPropertyValue;
    this.llRangeModel = llRangeModel;
    this.llSelectModel = llSelectModel;
    this.tbToolbar = tbToolbar;
    this.tvContent = tvContent;
    this.tvEqual = tvEqual;
    this.tvLess = tvLess;
    this.tvMore = tvMore;
    this.tvRangeValues = tvRangeValues;
  }

  @NonNull
  public static ActivitySceneDevicePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the component argument and forwards; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySceneDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; if attachToRoot is true the tree is added to root, otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivitySceneDevicePropertyBinding>inflateInternal(inflater, R.layout.activity_scene_device_property, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySceneDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so this matches the four-argument overload called with those
    // values.
    return ViewDataBinding.<ActivitySceneDevicePropertyBinding>inflateInternal(inflater,
        R.layout.activity_scene_device_property, null, false, component);
  }

  public static ActivitySceneDevicePropertyBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneDevicePropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class built for view, and the cast succeeds only for a tree
    // from activity_scene_device_property.
    return (ActivitySceneDevicePropertyBinding)bind(component, view, R.layout.activity_scene_device_property);
  }
}
