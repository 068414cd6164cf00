/*
 * Exposes the register screen's root ConstraintLayout, a fragment container and a toolbar as typed
 * fields. Every static bind and inflate overload resolves to ViewDataBinding's bind or
 * inflateInternal with the activity_register layout, using the default component when none is
 * given, and casts the result. The subclass supplies the views in constructor order.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * The layout root is kept as a public field, so the subclass needs no separate private root
     * handle.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * FragmentContainerView hosts the fragments placed into this screen.
     */
    @NonNull
    public final FragmentContainerView fclContent;

    @NonNull
    public final ExToolbar tbToolbar;

    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, FragmentContainerView fclContent, ExToolbar tbToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fclContent = fclContent;
        this.tbToolbar = tbToolbar;
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base class builds; the result is cast to this
        // type.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a hierarchy.
        return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
}
