/*
 * Declares the binding for fragment_zigbee_add_device, exposing a ListView of devices and a
 * TextView for the device count. It has no variables; the constructor only stores the two view
 * references after ViewDataBinding is set up. Each static inflate or bind overload uses the
 * default binding component when none is given, resolves against
 * R.layout.fragment_zigbee_add_device and casts the result to this type.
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

public abstract class FragmentZigbeeAddDeviceBinding extends ViewDataBinding {

    public FragmentZigbeeAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView rvDevices
        , android.widget.TextView tvDeviceCount
        ) {
        // The base is initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDevices = rvDevices;
        this.tvDeviceCount = tvDeviceCount;
    }

    // views
    @NonNull
    public final android.widget.ListView rvDevices;
    /**
     * The implementing class maps this from slot 1 and rvDevices from slot 2.
     */
    @NonNull
    public final android.widget.TextView tvDeviceCount;

    @NonNull
    public static FragmentZigbeeAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZigbeeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Forwards to the overload that takes a component, passing the default one.
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentZigbeeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // The cast relies on the layout id mapping to a subclass of this type.
        return (FragmentZigbeeAddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zigbee_add_device, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentZigbeeAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentZigbeeAddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zigbee_add_device, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated instead of creating a new one.
     */
    public static FragmentZigbeeAddDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZigbeeAddDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_zigbee_add_device.
        return (FragmentZigbeeAddDeviceBinding)bind(bindingComponent, view, R.layout.fragment_zigbee_add_device);
    }
}
