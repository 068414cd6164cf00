/*
 * Abstract binding for a layout with a toolbar and five linear layouts. It has no bindable
 * variables, so it only exposes those six views as final fields. The static inflate overloads
 * create the layout from its resource, and the bind overloads wrap a view already inflated from
 * it. Both fall back to DataBindingUtil's default component when none is given. The concrete
 * subclass finds the views and supplies them to the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityMoreServiceBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final and non-null: each view field is set once from the subclass's lookup and never replaced.
   */
  @NonNull
  public final LinearLayout llAmazon;

  @NonNull
  public final LinearLayout llGoogleAlexa;

  @NonNull
  public final LinearLayout llTmallGenie;

  @NonNull
  public final LinearLayout llXiaoaiGenie;

  @NonNull
  public final LinearLayout llXiaoduGenie;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The order of these parameters differs from the subclass's slot order, and the subclass maps
   * each slot to the matching parameter.
   */
  public ActivityMoreServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAmazon, LinearLayout llGoogleAlexa, LinearLayout llTmallGenie,
      LinearLayout llXiaoaiGenie, LinearLayout llXiaoduGenie, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmazon = llAmazon;
    this.llGoogleAlexa = llGoogleAlexa;
    this.llTmallGenie = llTmallGenie;
    this.llXiaoaiGenie = llXiaoaiGenie;
    this.llXiaoduGenie = llXiaoduGenie;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityMoreServiceBinding>inflateInternal(inflater, R.layout.activity_more_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivityMoreServiceBinding>inflateInternal(inflater, R.layout.activity_more_service, null, false, component);
  }

  public static ActivityMoreServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityMoreServiceBinding)bind(component, view, R.layout.activity_more_service);
  }
}
