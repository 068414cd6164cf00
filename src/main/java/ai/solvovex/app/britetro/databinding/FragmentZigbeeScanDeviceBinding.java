/*
 * Declares the binding for fragment_zigbee_scan_device, exposing seven views: a RadarView, a retry
 * Button, a FrameLayout content area, an image, a LinearLayout for the time-out state and two
 * TextViews. It has no variables; the constructor only stores the references once ViewDataBinding
 * is initialised. Each static inflate or bind overload uses the default binding component when
 * none is given, resolves against R.layout.fragment_zigbee_scan_device and casts the result to
 * this type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentZigbeeScanDeviceBinding extends ViewDataBinding {

    public FragmentZigbeeScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ai.solvovex.app.britetro.view.RadarView radarScanView
        , android.widget.Button retry
        , android.widget.FrameLayout scanContent
        , androidx.appcompat.widget.AppCompatImageView searchImg
        , android.widget.LinearLayout timeOutLayout
        , android.widget.TextView tvTips
        , android.widget.TextView tvTitle
        ) {
        // The base must be initialised first. The seven references are then stored in the order
        // the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.radarScanView = radarScanView;
        this.retry = retry;
        this.scanContent = scanContent;
        this.searchImg = searchImg;
        this.timeOutLayout = timeOutLayout;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    // views
    @NonNull
    public final ai.solvovex.app.britetro.view.RadarView radarScanView;
    /**
     * retry and the other fields are final, so they point to the same views for the whole life of
     * the binding.
     */
    @NonNull
    public final android.widget.Button retry;
    @NonNull
    public final android.widget.FrameLayout scanContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchImg;
    /**
     * timeOutLayout and scanContent are separate containers, so code can show or hide either one
     * independently.
     */
    @NonNull
    public final android.widget.LinearLayout timeOutLayout;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public static FragmentZigbeeScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZigbeeScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Forwards to the overload that takes a component, passing the default one.
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentZigbeeScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // With attachToViewGroup true the root is added to viewGroup; with false, viewGroup only
        // supplies layout params. The cast relies on the layout id mapping to a subclass of this
        // type.
        return (FragmentZigbeeScanDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zigbee_scan_device, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentZigbeeScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is neither attached nor given a parent's layout params.
        return (FragmentZigbeeScanDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zigbee_scan_device, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated instead of creating a new one.
     */
    public static FragmentZigbeeScanDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZigbeeScanDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_zigbee_scan_device.
        return (FragmentZigbeeScanDeviceBinding)bind(bindingComponent, view, R.layout.fragment_zigbee_scan_device);
    }
}
