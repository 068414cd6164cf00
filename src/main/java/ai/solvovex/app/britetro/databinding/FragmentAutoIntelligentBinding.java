/*
 * Exposes a SmartRefreshLayout and a RecyclerView from the fragment_auto_intelligent layout as
 * final fields. Static inflate and bind methods add the default component and delegate to
 * deprecated overloads that inflate or bind the layout resource. The subclass supplies the views
 * through the constructor.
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
 * Holds the views of fragment_auto_intelligent.
 */
public abstract class FragmentAutoIntelligentBinding extends ViewDataBinding {
  /**
   * This view type comes from the scwang SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSceneList;

  /**
   * The local field count is handed to the base class, which sizes its storage for field observers
   * from it.
   */
  public FragmentAutoIntelligentBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvSceneList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvSceneList = rvSceneList;
  }

  @NonNull
  public static FragmentAutoIntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fragments commonly pass their container with attachToRoot false, so that the fragment
    // manager attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutoIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAutoIntelligentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoIntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Looks up the layout by its resource id and returns the typed binding.
    return ViewDataBinding.<FragmentAutoIntelligentBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_auto_intelligent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutoIntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoIntelligentBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_auto_intelligent, null, false, component);
  }

  @Deprecated
  public static FragmentAutoIntelligentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_auto_intelligent.
    return (FragmentAutoIntelligentBinding)bind(component, view, ai.star.oem.R.layout.fragment_auto_intelligent);
  }
}
