/*
 * Exposes the two views of the view_pop_floor_list layout as final fields: a MaxLimitRecyclerView
 * and a SharpView. It supplies static inflate and bind methods to obtain them. Calls without a
 * component argument obtain DataBindingUtil's default component and forward to the variant that
 * takes one. That variant hands the layout to ViewDataBinding, which yields the subclass that
 * assigns the fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.SharpView;
import ai.solvovex.app.britetro.widget.recycleview.MaxLimitRecyclerView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * view_pop_floor_list
 */
public abstract class ViewPopFloorListBinding extends ViewDataBinding {
  
    @NonNull
    public final MaxLimitRecyclerView rvRoomList;
    @NonNull
    public final SharpView topArrow;

    /**
     * The list view comes before the arrow in the parameter order, and subclasses must pass their
     * views to match.
     */
    public ViewPopFloorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaxLimitRecyclerView rvRoomList, SharpView topArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRoomList = rvRoomList;
        this.topArrow = topArrow;
    }

    @NonNull
    public static ViewPopFloorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached-inflate overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopFloorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds only the default component, so the caller's parent and attach flag are kept.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopFloorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast narrows the general ViewDataBinding from inflateInternal to this layout's type.
        return (ViewPopFloorListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_pop_floor_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPopFloorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attach, leaving the caller to place the root.
        return (ViewPopFloorListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_pop_floor_list, null, false, bindingComponent);
    }

    public static ViewPopFloorListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopFloorListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the inherited ViewDataBinding.bind with this layout to wrap a view that already
        // exists.
        return (ViewPopFloorListBinding)bind(bindingComponent, view, R.layout.view_pop_floor_list);
    }
}
