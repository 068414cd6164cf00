/*
 * Exposes five views of the layout_home_toolbar layout as public fields. It also holds two
 * bindable values, a home name and a single click listener, whose setters a subclass implements to
 * push them into the views. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bellBox;
    @NonNull
    public final ImageButton btnAdd;
    @NonNull
    public final ImageButton btnBell;
    @NonNull
    public final TextView helloAccount;
    @NonNull
    public final View redDot;
    /**
     * Becomes the text of helloAccount on the next rebind after it is set through the subclass.
     */
    @Bindable
    public String mHomeName;
    /**
     * The subclass installs this one listener on btnAdd, btnBell and helloAccount, so the listener
     * has to tell clicks apart by the View it receives.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The views arrive already resolved by the subclass constructor and are stored as given.
     * bellBox and redDot are kept here for callers but are never written by the binding.
     */
    public LayoutHomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bellBox, ImageButton btnAdd,
                                    ImageButton btnBell, TextView helloAccount, View redDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bellBox = bellBox;
        this.btnAdd = btnAdd;
        this.btnBell = btnBell;
        this.helloAccount = helloAccount;
        this.redDot = redDot;
    }

    @Nullable
    public String getHomeName() {
        return mHomeName;
    }

    public abstract void setHomeName(@Nullable String homeName);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The implementation stores the value in mOnClickListener. getOnClickListener returns that
     * field, not whatever listener a view currently holds.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_toolbar, null, false, component);
    }

    public static LayoutHomeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_home_toolbar.
        return (LayoutHomeToolbarBinding) ViewDataBinding.bind(component, view, R.layout.layout_home_toolbar);
    }
}
