/*
 * Typed access to the fragment_home layout: eighteen views held as final fields, plus two bindable
 * values, a weather model and a click listener. The static inflate and bind methods resolve the
 * layout id and return an instance built by the ViewDataBinding helpers. The subclass implements
 * setWeather and setOnClickListener; each stores its value, marks it dirty and schedules a rebind
 * that pushes it into the views. The non-deprecated overloads only add DataBindingUtil's default
 * component.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.solvovex.app.akeetabone.view.AnimatedImageView;
import ai.solvovex.app.akeetabone.view.StickyLayout;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablHomeAppbar;

  @NonNull
  public final AnimatedImageView aivHomePullRefreshLoading;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBell;

  @NonNull
  public final CoordinatorLayout clHomeCoordinator;

  @NonNull
  public final ImageView ivHomePullRefreshBulb;

  @NonNull
  public final ImageView ivHomePullRefreshBulbLight;

  /**
   * This button and textHomeFamilyName receive the same shared click listener on rebind, so a
   * handler must tell them apart by view or view id.
   */
  @NonNull
  public final ImageButton ivHomeSwitchFamily;

  @NonNull
  public final LinearLayout llHomeTopBar;

  @NonNull
  public final NestedScrollView nsvHomeScrollview;

  /**
   * Container that holds the included weather-status layout; the subclass passes the weather model
   * and click listener on to that included binding.
   */
  @NonNull
  public final RelativeLayout rlHomeWeatherInfo;

  @NonNull
  public final ConstraintLayout rlStickyHeader;

  /**
   * Root view of the layout, taken from binding slot 0.
   */
  @NonNull
  public final StickyLayout slHomeRoot;

  @NonNull
  public final TextView textHomeFamilyName;

  @NonNull
  public final TabLayout tlHomeTabs;

  @NonNull
  public final TextView tvHomePullRefreshStatus;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final ViewPager2 vpHomePager;

  /**
   * Read by getWeather and by the subclass's rebind. Assigning the field directly skips the dirty
   * flag and the rebind, so changes go through setWeather.
   */
  @Bindable
  public Britetro_WeatherInfoModel mWeather;

  /**
   * Same rule as mWeather: only setOnClickListener marks the listener dirty and schedules it to
   * reach the views.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable values watched; the home subclass passes 1, for
   * the weather model.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablHomeAppbar, AnimatedImageView aivHomePullRefreshLoading, ImageButton btnAdd,
      ImageButton btnBell, CoordinatorLayout clHomeCoordinator, ImageView ivHomePullRefreshBulb,
      ImageView ivHomePullRefreshBulbLight, ImageButton ivHomeSwitchFamily,
      LinearLayout llHomeTopBar, NestedScrollView nsvHomeScrollview,
      RelativeLayout rlHomeWeatherInfo, ConstraintLayout rlStickyHeader, StickyLayout slHomeRoot,
      TextView textHomeFamilyName, TabLayout tlHomeTabs, TextView tvHomePullRefreshStatus,
      Toolbar viewToolbar, ViewPager2 vpHomePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablHomeAppbar = ablHomeAppbar;
    this.aivHomePullRefreshLoading = aivHomePullRefreshLoading;
    this.btnAdd = btnAdd;
    this.btnBell = btnBell;
    this.clHomeCoordinator = clHomeCoordinator;
    this.ivHomePullRefreshBulb = ivHomePullRefreshBulb;
    this.ivHomePullRefreshBulbLight = ivHomePullRefreshBulbLight;
    this.ivHomeSwitchFamily = ivHomeSwitchFamily;
    this.llHomeTopBar = llHomeTopBar;
    this.nsvHomeScrollview = nsvHomeScrollview;
    this.rlHomeWeatherInfo = rlHomeWeatherInfo;
    this.rlStickyHeader = rlStickyHeader;
    this.slHomeRoot = slHomeRoot;
    this.textHomeFamilyName = textHomeFamilyName;
    this.tlHomeTabs = tlHomeTabs;
    this.tvHomePullRefreshStatus = tvHomePullRefreshStatus;
    this.viewToolbar = viewToolbar;
    this.vpHomePager = vpHomePager;
  }

  @Nullable
  public Britetro_WeatherInfoModel getWeather() {
    return mWeather;
  }

  /**
   * The implementation also registers the model for change events, so later property changes
   * reported by the model trigger a rebind too.
   */
  public abstract void setWeather(@Nullable Britetro_WeatherInfoModel weather);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Unlike the weather model, the listener is not observed; only calling this setter again causes
   * a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home into root, attaching it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view without a parent; the caller adds getRoot()
    // to a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view was inflated from
    // fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
