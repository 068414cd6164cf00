/*
 * Holds the two views of the total intelligent layout, a SmartRefreshLayout and the RecyclerView
 * rvAutoScene, both fixed at construction. Callers get an instance from the static inflate or bind
 * methods. The overloads without a component fill in DataBindingUtil's default and forward to
 * those that take one, which pass fragment_total_intelligent to ViewDataBinding.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTotalIntelligentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
  public final RecyclerView rvAutoScene;
  /**
   * Subclasses supply the views found in the inflated tree, along with the observed-field count
   * for the base class.
   */
  public FragmentTotalIntelligentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvAutoScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvAutoScene = rvAutoScene;
  }

  @NonNull
    public static FragmentTotalIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentTotalIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
    public static FragmentTotalIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentTotalIntelligentBinding>inflateInternal(inflater, R.layout.fragment_total_intelligent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
    public static FragmentTotalIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentTotalIntelligentBinding>inflateInternal(inflater, R.layout.fragment_total_intelligent, null, false, component);
  }

  @NonNull
    public static FragmentTotalIntelligentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
    public static FragmentTotalIntelligentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_total_intelligent; its binding is cast to this type.
    return (FragmentTotalIntelligentBinding)bind(component, view, R.layout.fragment_total_intelligent);
  }

}
