/*
 * Declares the binding for fragment_wifi_ble_list. It exposes a nested FragmentBleListBinding for
 * an included layout and an ExToolbar. The constructor only stores the two references after
 * ViewDataBinding is set up; the implementing class decides which mapped slots feed them. Each
 * static inflate or bind overload uses the default binding component when none is given, resolves
 * against R.layout.fragment_wifi_ble_list and casts the result to this type.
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

public abstract class FragmentWifiBleListBinding extends ViewDataBinding {

    public FragmentWifiBleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ai.solvovex.app.britetro.databinding.FragmentBleListBinding bleList
        , ai.solvovex.app.britetro.widget.ExToolbar tbToolbar
        ) {
        // The base must be initialised before the fields are assigned, and the local field count
        // comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.bleList = bleList;
        this.tbToolbar = tbToolbar;
    }

    // views
    @NonNull
    public final ai.solvovex.app.britetro.databinding.FragmentBleListBinding bleList;
    /**
     * The toolbar is a plain view reference. bleList is a binding, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final ai.solvovex.app.britetro.widget.ExToolbar tbToolbar;

    @NonNull
    public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToViewGroup false, viewGroup only supplies layout params for the root; with true,
     * the root is also added to viewGroup.
     */
    @NonNull
    public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // The cast holds only if the layout id maps to a subclass of this type.
        return (FragmentWifiBleListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_ble_list, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is neither attached nor given a parent's layout params.
        return (FragmentWifiBleListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_ble_list, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated instead of creating a new one.
     */
    public static FragmentWifiBleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWifiBleListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_wifi_ble_list.
        return (FragmentWifiBleListBinding)bind(bindingComponent, view, R.layout.fragment_wifi_ble_list);
    }
}
