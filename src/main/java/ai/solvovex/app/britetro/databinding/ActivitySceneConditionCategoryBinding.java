/*
 * Holds the five views of the activity_scene_condition_category layout: a divider, an ImageView,
 * two LinearLayout containers and an ExToolbar. Callers either inflate the layout through an
 * inflate overload or wrap an already inflated tree with bind. The overloads without a component
 * argument pass DataBindingUtil's default component down to the two deprecated overloads, which
 * make the actual library call.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySceneConditionCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTimerTag;

  @NonNull
  public final LinearLayout llDeviceCondition;

  @NonNull
  public final LinearLayout llTimerCondition;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Parameters are in alphabetical order of field name, which differs from the slot order the
   * subclass uses, so each argument must line up by name rather than position in the layout.
   */
  public ActivitySceneConditionCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivTimerTag, LinearLayout llDeviceCondition,
      LinearLayout llTimerCondition, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivTimerTag = ivTimerTag;
    this.llDeviceCondition = llDeviceCondition;
    this.llTimerCondition = llTimerCondition;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivitySceneConditionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the tree comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneConditionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySceneConditionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivitySceneConditionCategoryBinding>inflateInternal(inflater, R.layout.activity_scene_condition_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySceneConditionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach, giving the same result as the three-argument overload
    // called that way.
    return ViewDataBinding.<ActivitySceneConditionCategoryBinding>inflateInternal(inflater,
        R.layout.activity_scene_condition_category, null, false, component);
  }

  public static ActivitySceneConditionCategoryBinding bind(@NonNull View view) {
    // Wraps view using the default component; view has to be the root of a tree inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneConditionCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only when the library builds one for
    // activity_scene_condition_category.
    return (ActivitySceneConditionCategoryBinding)bind(component, view, R.layout.activity_scene_condition_category);
  }
}
