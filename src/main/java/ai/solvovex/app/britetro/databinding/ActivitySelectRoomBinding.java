/*
 * Holds the four views of the activity_select_room layout as final fields set once by the
 * constructor: an AppCompatImageView, a RecyclerView, a Button and the toolbar. Static inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.activity_select_room, using
 * DataBindingUtil's default component unless one is given. bind wraps a view already inflated from
 * that layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * View arguments come in field-name order. A concrete subclass must pass them in the same order,
   * or they land in the wrong fields.
   */
  public ActivitySelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RecyclerView list, Button nextButton, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.nextButton = nextButton;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so attachToRoot true
    // adds the root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectRoomBinding>inflateInternal(inflater, R.layout.activity_select_room, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectRoomBinding>inflateInternal(inflater, R.layout.activity_select_room, root, attachToRoot, component);
  }

  public static ActivitySelectRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the lookup result to this class, so the view passed in must be the root of an inflated
    // activity_select_room layout.
    return (ActivitySelectRoomBinding)bind(component, view, R.layout.activity_select_room);
  }
}
