/*
 * Holds the nineteen views of the activity_scene_edit layout as final public fields, so screen
 * code can reach the image views, list views, layouts, text views and toolbar without
 * findViewById. The constructor takes every view as an argument in a fixed order, and the concrete
 * subclass must match that order slot for slot. All static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_scene_edit, and they substitute
 * DataBindingUtil's default component when none is given. bind attaches to a view already inflated
 * from that layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.MyListView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySceneEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionAdd;

  @NonNull
  public final ImageView ivConditionAdd;

  @NonNull
  public final ImageView ivSceneBg;

  @NonNull
  public final ImageView ivSettingBackgroud;

  @NonNull
  public final ImageView ivSymbolEdit;

  /**
   * Typed as MyListView rather than ListView. The subclass casts the matching slot to this type,
   * so the layout must use that widget for this id.
   */
  @NonNull
  public final MyListView listviewAction;

  @NonNull
  public final MyListView listviewCondition;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCondition;

  /**
   * A RelativeLayout, unlike the other four ll fields, which are LinearLayout.
   */
  @NonNull
  public final RelativeLayout llConditionType;

  @NonNull
  public final LinearLayout llManualExecution;

  @NonNull
  public final LinearLayout llSceneBg;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvActionAdd;

  @NonNull
  public final TextView tvConditionAdd;

  @NonNull
  public final TextView tvCurrentConditionType;

  @NonNull
  public final TextView tvSceneDelete;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Parameters after _localFieldCount follow field-name order, not the order in which views appear
   * in the layout. A new view must be inserted at the same position here and in the subclass call.
   * Otherwise views land in the wrong fields or fail their casts.
   */
  public ActivitySceneEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActionAdd, ImageView ivConditionAdd, ImageView ivSceneBg,
      ImageView ivSettingBackgroud, ImageView ivSymbolEdit, MyListView listviewAction,
      MyListView listviewCondition, LinearLayout llAction, LinearLayout llCondition,
      RelativeLayout llConditionType, LinearLayout llManualExecution, LinearLayout llSceneBg,
      TextView taskTitle, ExToolbar tbToolbar, TextView tvActionAdd, TextView tvConditionAdd,
      TextView tvCurrentConditionType, TextView tvSceneDelete, TextView tvSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionAdd = ivActionAdd;
    this.ivConditionAdd = ivConditionAdd;
    this.ivSceneBg = ivSceneBg;
    this.ivSettingBackgroud = ivSettingBackgroud;
    this.ivSymbolEdit = ivSymbolEdit;
    this.listviewAction = listviewAction;
    this.listviewCondition = listviewCondition;
    this.llAction = llAction;
    this.llCondition = llCondition;
    this.llConditionType = llConditionType;
    this.llManualExecution = llManualExecution;
    this.llSceneBg = llSceneBg;
    this.taskTitle = taskTitle;
    this.tbToolbar = tbToolbar;
    this.tvActionAdd = tvActionAdd;
    this.tvConditionAdd = tvConditionAdd;
    this.tvCurrentConditionType = tvCurrentConditionType;
    this.tvSceneDelete = tvSceneDelete;
    this.tvSceneName = tvSceneName;
  }

  @NonNull
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned binding's root view is not
    // added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneEditBinding>inflateInternal(inflater, R.layout.activity_scene_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneEditBinding>inflateInternal(inflater, R.layout.activity_scene_edit, root, attachToRoot, component);
  }

  /**
   * Use this on a root view already inflated from activity_scene_edit, because the lookup result
   * is cast to this class.
   */
  public static ActivitySceneEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySceneEditBinding)bind(component, view, R.layout.activity_scene_edit);
  }
}
