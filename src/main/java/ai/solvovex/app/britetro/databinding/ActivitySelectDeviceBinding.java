/*
 * Binds the activity_select_device layout, exposing a button, a TagFlowLayout, a RecyclerView and
 * the toolbar as final fields, and carries one nullable Boolean variable, isChina. The variable is
 * held in mIsChina, read through getIsChina and written only through the abstract setIsChina,
 * which the concrete subclass implements. Inflation and binding go through static overloads that
 * all use R.layout.activity_select_device, with the default DataBindingUtil component unless one
 * is passed.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.flowlayout.TagFlowLayout;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TagFlowLayout flRoomList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Null until setIsChina stores a value. getIsChina returns it unchanged, including null.
   */
  @Bindable
  public Boolean mIsChina;

  public ActivitySelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TagFlowLayout flRoomList, RecyclerView rvList, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.flRoomList = flRoomList;
    this.rvList = rvList;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Abstract here, so the subclass decides what a change does. The value may be null.
   */
  public abstract void setIsChina(@Nullable Boolean isChina);

  @Nullable
  public Boolean getIsChina() {
    return mIsChina;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_select_device layout, because the lookup
   * result is cast to this class.
   */
  public static ActivitySelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectDeviceBinding)bind(component, view, R.layout.activity_select_device);
  }
}
