/*
 * Gives typed access to the fragment_manual_intelligent layout, whose only named view is the
 * RecyclerView rvSceneRecommendList. The static inflate and bind methods with no component
 * argument look up DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass this layout's id to ViewDataBinding and return the concrete subclass it
 * creates.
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

/**
 * Holds the views of fragment_manual_intelligent.
 */
public abstract class FragmentManualIntelligentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSceneRecommendList;

  /**
   * Called by subclasses, which pass the RecyclerView already found in the mapped view tree.
   */
  public FragmentManualIntelligentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSceneRecommendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSceneRecommendList = rvSceneRecommendList;
  }

  /**
   * Uses the default component; the new tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentManualIntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentManualIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new tree.
   */
  public static FragmentManualIntelligentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManualIntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualIntelligentBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_manual_intelligent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentManualIntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentManualIntelligentBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_manual_intelligent, null, false, component);
  }

  @Deprecated
  public static FragmentManualIntelligentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentManualIntelligentBinding)bind(component, view, ai.star.oem.R.layout.fragment_manual_intelligent);
  }
}
