/*
 * Holds the toolbar and RecyclerView of the activity_modify_list_view layout as final fields. The
 * static inflate and bind methods route through ViewDataBinding with that layout id. The
 * convenience overloads only add DataBindingUtil.getDefaultComponent() and delegate, so the
 * deprecated overloads are the only place where the layout id is passed.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_modify_list_view.
 */
public abstract class ActivityModifyListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Only stores the two views. The subclass finds them in the layout and supplies them here.
   */
  public ActivityModifyListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModifyListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyListViewBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_modify_list_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyListViewBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_modify_list_view, null, false, component);
  }

  @Deprecated
  public static ActivityModifyListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_modify_list_view.
    return (ActivityModifyListViewBinding)bind(component, view, ai.star.oem.R.layout.activity_modify_list_view);
  }
}
