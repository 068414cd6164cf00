/*
 * Exposes a Button, a RadarView, the toolbar and a TextView from fragment_ble_scan as final
 * fields. Static inflate and bind methods supply the default component and forward to deprecated
 * overloads that inflate or bind that resource. The subclass passes the resolved views into the
 * constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.RadarView;
import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_ble_scan.
 */
public abstract class FragmentBleScanBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  /**
   * RadarView is an app widget; this binding only hands out the instance.
   */
  @NonNull
  public final RadarView radarScanView;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Resolved through the platform id android.R.id.title.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order: nextButton, radarScanView, tbToolbar, title.
   */
  public FragmentBleScanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nextButton, RadarView radarScanView, ExToolbar tbToolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.radarScanView = radarScanView;
    this.tbToolbar = tbToolbar;
    this.title = title;
  }

  @NonNull
  public static FragmentBleScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBleScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBleScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleScanBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_ble_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBleScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no container layout params until it is added.
    return ViewDataBinding.<FragmentBleScanBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_ble_scan, null, false, component);
  }

  @Deprecated
  public static FragmentBleScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is fragment_ble_scan.
    return (FragmentBleScanBinding)bind(component, view, ai.star.oem.R.layout.fragment_ble_scan);
  }
}
