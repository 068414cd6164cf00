/*
 * Gives typed access to the view_weather_status tile and two bindable values, the weather model
 * and a click listener. The tile holds three LinearLayout panels (current, failed and location
 * fault), a floor label, a loading ProgressBar, an icon and two text views. Setters for the two
 * values are abstract, and the getters return the stored field, which is null until set. The
 * component-free inflate and bind methods pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding and return its
 * concrete subclass.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of view_weather_status and its bound values.
 */
public abstract class ViewWeatherStatusBinding extends ViewDataBinding {
  /**
   * First of three panels that the implementing binding shows or hides by the weather status, and
   * that all share the bound click listener.
   */
  @NonNull
  public final LinearLayout llWeatherCurrent;

  @NonNull
  public final LinearLayout llWeatherFailed;

  @NonNull
  public final LinearLayout llWeatherLocationFault;

  @NonNull
  public final TextView multiplyFloorTv;

  @NonNull
  public final ProgressBar pbWeatherLoading;

  @NonNull
  public final ImageView ivWeatherCurrent;

  @NonNull
  public final TextView tvWeatherTemp;

  @NonNull
  public final TextView weatherCond;

  /**
   * Last model stored by setWeather; the visible panel, texts and icon are derived from it.
   */
  @Bindable
  public Britetro_WeatherInfoModel mWeather;

  /**
   * One listener shared by the tile's clickable views; null leaves them with no listener once
   * bound.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ViewWeatherStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llWeatherCurrent, LinearLayout llWeatherFailed, LinearLayout llWeatherLocationFault, TextView multiplyFloorTv, ProgressBar pbWeatherLoading, ImageView ivWeatherCurrent,
      TextView tvWeatherTemp, TextView weatherCond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWeatherCurrent = llWeatherCurrent;
    this.llWeatherFailed = llWeatherFailed;
    this.llWeatherLocationFault = llWeatherLocationFault;
    this.multiplyFloorTv = multiplyFloorTv;
    this.pbWeatherLoading = pbWeatherLoading;
    this.ivWeatherCurrent = ivWeatherCurrent;
    this.tvWeatherTemp = tvWeatherTemp;
    this.weatherCond = weatherCond;
  }

  /**
   * Abstract; the implementing class decides how a new model marks the views for rebinding.
   */
  public abstract void setWeather(@Nullable Britetro_WeatherInfoModel weather);

  @Nullable
  public Britetro_WeatherInfoModel getWeather() {
    return mWeather;
  }

  /**
   * Sets the binding's listener value, not a listener on one particular view.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot picks whether the tree joins root or root only provides layout parameters.
   */
  @NonNull
  public static ViewWeatherStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWeatherStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated tile using the default component.
   */
  public static ViewWeatherStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWeatherStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWeatherStatusBinding>inflateInternal(inflater, ai.star.oem.R.layout.view_weather_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWeatherStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ViewWeatherStatusBinding>inflateInternal(inflater, ai.star.oem.R.layout.view_weather_status, null, false, component);
  }

  @Deprecated
  public static ViewWeatherStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWeatherStatusBinding)bind(component, view, ai.star.oem.R.layout.view_weather_status);
  }
}
