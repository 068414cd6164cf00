/*
 * Holds the message-center layout's tab bar, toolbar and ViewPager2 as final fields for the
 * activity to set up. Static inflate methods create the layout, with or without a parent, and bind
 * wraps a view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which passes the
 * activity_message_center layout id to ViewDataBinding.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_message_center.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the three views as given. The root and component go to ViewDataBinding together with
   * the count of observed fields.
   */
  public ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ExToolbar tbToolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbToolbar = tbToolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component. The result is only valid if the
    // view came from activity_message_center.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_message_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, and the XML layout params
    // of its root are not applied.
    return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_message_center, null, false, component);
  }

  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageCenterBinding)bind(component, view, ai.star.oem.R.layout.activity_message_center);
  }
}
