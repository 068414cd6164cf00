/*
 * Builds or attaches the binding for this layout. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, optionally under a parent, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones that accept a component explicitly. The constructor
 * only stores the views it is given; the subclass locates and casts them.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.RadarView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_britetro_485_scan_device. It holds eight views, including a
 * RadarView and a RecyclerView, and no binding variables.
 */
public abstract class FragmentBritetro485ScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button onClickAddBtn;

  /**
   * The subclass casts slot 6 to the app's own RadarView, so the layout has to declare that class
   * at radar_scan_view.
   */
  @NonNull
  public final RadarView radarScanView;

  /**
   * Here rvDevices is a RecyclerView, unlike the ListView field of the same name in
   * Fragment485AddDeviceBinding.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final FrameLayout scanContent;

  @NonNull
  public final LinearLayout timeOutLayout;

  @NonNull
  public final TextView tvReSearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, so the subclass passes slot 8 first and slot 1 last.
   */
  public FragmentBritetro485ScanDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button onClickAddBtn, RadarView radarScanView, RecyclerView rvDevices,
      FrameLayout scanContent, LinearLayout timeOutLayout, TextView tvReSearch, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onClickAddBtn = onClickAddBtn;
    this.radarScanView = radarScanView;
    this.rvDevices = rvDevices;
    this.scanContent = scanContent;
    this.timeOutLayout = timeOutLayout;
    this.tvReSearch = tvReSearch;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBritetro485ScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new root detached while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBritetro485ScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBritetro485ScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_britetro_485_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBritetro485ScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBritetro485ScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment give a detached root view.
    return ViewDataBinding.<FragmentBritetro485ScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_britetro_485_scan_device, null, false, component);
  }

  public static FragmentBritetro485ScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBritetro485ScanDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_britetro_485_scan_device, because that
    // layout id decides the binding returned.
    return (FragmentBritetro485ScanDeviceBinding)bind(component, view, R.layout.fragment_britetro_485_scan_device);
  }
}
