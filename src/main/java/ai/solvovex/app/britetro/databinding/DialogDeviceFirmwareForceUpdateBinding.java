/*
 * Gives typed access to the seven views of the device firmware force-update dialog and the ways to
 * create that access. The static inflate methods inflate the dialog_device_firmware_force_update
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it.
 * The non-deprecated overloads just add DataBindingUtil's default component and delegate. The
 * fields are set once in the constructor, which DialogDeviceFirmwareForceUpdateBindingImpl calls
 * with the views it looked up, so they don't change after construction.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 设备固件强制更新弹窗
 */
public abstract class DialogDeviceFirmwareForceUpdateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivUpdateLogo;

    @NonNull
    public final TextView tvLater;

    @NonNull
    public final TextView tvUpdateTips;

    @NonNull
    public final TextView tvUpdateTitle;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDividerVertical;

    /**
     * Views arrive already found and cast and are stored as given. _localFieldCount goes to
     * ViewDataBinding, which sizes its observable-field tracking from it; the implementation
     * passes 0.
     */
    public DialogDeviceFirmwareForceUpdateBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, ImageView ivUpdateLogo, TextView tvLater, TextView tvUpdateTips,
                                                     TextView tvUpdateTitle, TextView tvUpgrade, View viewDivider, View viewDividerVertical) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUpdateLogo = ivUpdateLogo;
        this.tvLater = tvLater;
        this.tvUpdateTips = tvUpdateTips;
        this.tvUpdateTitle = tvUpdateTitle;
        this.tvUpgrade = tvUpgrade;
        this.viewDivider = viewDivider;
        this.viewDividerVertical = viewDividerVertical;
    }

    @NonNull
    public static DialogDeviceFirmwareForceUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload; with attachToParent true the inflated root is
        // added to viewGroup, with false viewGroup only supplies layout params for the root.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceFirmwareForceUpdateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeviceFirmwareForceUpdateBinding bind(@NonNull View view) {
        // The view must have been inflated from the same layout, since the two-argument bind casts
        // the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeviceFirmwareForceUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_device_firmware_force_update, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogDeviceFirmwareForceUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_device_firmware_force_update, null, false, component);
    }

    @Deprecated
    public static DialogDeviceFirmwareForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDeviceFirmwareForceUpdateBinding) ViewDataBinding.bind(component, view, R.layout.dialog_device_firmware_force_update);
    }
}
