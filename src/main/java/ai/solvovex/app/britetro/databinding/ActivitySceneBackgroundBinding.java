/*
 * Exposes the views of the activity_scene_background layout, a RecyclerView and an ExToolbar, as
 * public final fields on an abstract binding. An instance comes either from an inflate overload,
 * which inflates the layout first, or from bind, which wraps a view tree already inflated from it.
 * Each overload funnels into one ViewDataBinding or DataBindingUtil call that builds a concrete
 * subclass and fills these fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySceneBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  public ActivitySceneBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBackground, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBackground = rvBackground;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivitySceneBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySceneBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a null root also means no
    // parent layout params are applied.
    return ViewDataBinding.<ActivitySceneBackgroundBinding>inflateInternal(inflater, R.layout.activity_scene_background, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySceneBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null root with attachToRoot false, so the returned tree is detached from any
    // parent.
    return ViewDataBinding.<ActivitySceneBackgroundBinding>inflateInternal(inflater,
        R.layout.activity_scene_background, null, false, component);
  }

  public static ActivitySceneBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; view must be the root of a tree
    // inflated from activity_scene_background.
    return (ActivitySceneBackgroundBinding)bind(component, view, R.layout.activity_scene_background);
  }
}
