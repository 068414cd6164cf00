/*
 * Declares typed handles for the family-management layout's views (two RecyclerViews, a toolbar
 * and a label) and static entry points that inflate that layout or attach to an already inflated
 * view. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The twins call ViewDataBinding to inflate or bind, and
 * ActivityFamilyManageBindingImpl supplies the views through the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_family_manage.
 */
public abstract class ActivityFamilyManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFamilyJoinedList;

  @NonNull
  public final RecyclerView rvFamilyMyselfList;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyJoinedLabel;

  /**
   * Each field is set once here and never reassigned. _localFieldCount tells ViewDataBinding how
   * many observable fields to track; the subclass passes 0.
   */
  public ActivityFamilyManageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFamilyJoinedList, RecyclerView rvFamilyMyselfList, ExToolbar tbToolbar, TextView tvFamilyJoinedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFamilyJoinedList = rvFamilyJoinedList;
    this.rvFamilyMyselfList = rvFamilyMyselfList;
    this.tbToolbar = tbToolbar;
    this.tvFamilyJoinedLabel = tvFamilyJoinedLabel;
  }

  @NonNull
  public static ActivityFamilyManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFamilyManageBinding bind(@NonNull View view) {
    // The view must come from an inflation of activity_family_manage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyManageBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_family_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFamilyManageBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_family_manage, null, false, component);
  }

  @Deprecated
  public static ActivityFamilyManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_family_manage being this class or a
    // subclass.
    return (ActivityFamilyManageBinding)bind(component, view, ai.star.oem.R.layout.activity_family_manage);
  }
}
