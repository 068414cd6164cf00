/*
 * Gives typed access to four views of fragment_intelligent_main: a text view, a
 * SmartRefreshLayout, a TabLayout and a ViewPager2. It also provides static factories that inflate
 * that layout or bind an existing view. The short overloads add DataBindingUtil's default
 * component and call the deprecated overloads, which pass the layout id to ViewDataBinding. A
 * subclass maps the inflated tree and passes the views into the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_intelligent_main.
 */
public abstract class FragmentIntelligentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView multiplyFloorTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores each view.
   * Each parameter has a distinct type, so a mismatched argument would fail to compile.
   */
  public FragmentIntelligentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView multiplyFloorTv, SmartRefreshLayout refreshLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiplyFloorTv = multiplyFloorTv;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentIntelligentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so this path reaches the same inflateInternal call as the
    // explicit overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntelligentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view inflated from fragment_intelligent_main, using the default
   * component and casting the result to this type.
   */
  public static FragmentIntelligentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntelligentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters for the inflated root, and the views are added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentIntelligentMainBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_intelligent_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIntelligentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has to be added to a
    // container by the caller.
    return ViewDataBinding.<FragmentIntelligentMainBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_intelligent_main, null, false, component);
  }

  @Deprecated
  public static FragmentIntelligentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntelligentMainBinding)bind(component, view, ai.star.oem.R.layout.fragment_intelligent_main);
  }
}
