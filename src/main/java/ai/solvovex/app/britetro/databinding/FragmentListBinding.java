/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_list as final fields. It also
 * provides static factories that inflate that layout or bind an existing view. The overloads
 * without a component use DataBindingUtil's default component and call the deprecated
 * component-taking overloads, which pass the layout id to ViewDataBinding.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_list.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Passes the component, root and observed field count to ViewDataBinding, then stores the list
   * and refresh layout in parameter order.
   */
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the explicit overload, so both paths end at
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from fragment_list with the default component and casts the
   * result to this type.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the views are added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment. The caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_list, null, false, component);
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, ai.star.oem.R.layout.fragment_list);
  }
}
