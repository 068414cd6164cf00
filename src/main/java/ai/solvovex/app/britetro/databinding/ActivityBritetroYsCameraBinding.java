/*
 * Holds the views of the activity_britetro__ys_camera layout, including a VideoView, as final
 * fields set once by a subclass constructor. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding with the layout id from the ai.star.oem resource class.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.RoundMenuView;
import ai.solvovex.app.britetro.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the views of activity_britetro__ys_camera.
 */
public abstract class ActivityBritetroYsCameraBinding extends ViewDataBinding {
  @NonNull public final VideoView player;
  @NonNull public final RoundMenuView roundMenu;
  @NonNull public final ExToolbar tbToolbar;
  @NonNull public final TextView tvOffline;

  /**
   * The four views arrive in alphabetical field order, player through tvOffline, and a subclass
   * must supply each in that position.
   */
  public ActivityBritetroYsCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView player, RoundMenuView roundMenu, ExToolbar tbToolbar, TextView tvOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.roundMenu = roundMenu;
    this.tbToolbar = tbToolbar;
    this.tvOffline = tvOffline;
  }

  /**
   * Passing attachToRoot true adds the inflated root to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBritetroYsCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBritetroYsCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBritetroYsCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout's id. The component argument is typed Object and
   * may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityBritetroYsCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroYsCameraBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_britetro__ys_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroYsCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroYsCameraBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_britetro__ys_camera, null, false, component);
  }

  /**
   * Casts the binding that ViewDataBinding finds for the view, which should be the root of this
   * layout.
   */
  @Deprecated
  public static ActivityBritetroYsCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBritetroYsCameraBinding)bind(component, view, ai.star.oem.R.layout.activity_britetro__ys_camera);
  }
}
