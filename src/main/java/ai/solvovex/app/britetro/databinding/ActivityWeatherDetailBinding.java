/*
 * Declares final, typed references to the views of the weather detail layout, set once by the
 * constructor. These are four text views, an image view, a SmartRefreshLayout, the toolbar and a
 * WeatherDetailContainer. Static inflate and bind methods create or wrap activity_weather_detail.
 * The overloads without a component pass DataBindingUtil's default component to the ones that take
 * it. There are no bindable variables, only view references.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.WeatherDetailContainer;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView celsius;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView condText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library that wraps part of the screen.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView weatherCond;

  @NonNull
  public final WeatherDetailContainer weatherInfoList;

  /**
   * The concrete binding passes views already cast from its bindings array. Four parameters share
   * the TextView type, so swapping two of them still compiles but wires the wrong view.
   */
  public ActivityWeatherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView celsius, TextView city, TextView condText,
      AppCompatImageView icon, SmartRefreshLayout refreshLayout, ExToolbar tbToolbar,
      TextView weatherCond, WeatherDetailContainer weatherInfoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celsius = celsius;
    this.city = city;
    this.condText = condText;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.tbToolbar = tbToolbar;
    this.weatherCond = weatherCond;
    this.weatherInfoList = weatherInfoList;
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityWeatherDetailBinding>inflateInternal(inflater, R.layout.activity_weather_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout, using the default component.
   */
  public static ActivityWeatherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters and receives the view only if attachToRoot is
    // true.
    return ViewDataBinding.<ActivityWeatherDetailBinding>inflateInternal(inflater, R.layout.activity_weather_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWeatherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id; the cast assumes the view belongs to
    // activity_weather_detail.
    return (ActivityWeatherDetailBinding)bind(component, view, R.layout.activity_weather_detail);
  }
}
