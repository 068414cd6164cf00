/*
 * Exposes three views of the view_pop_room_list layout as final fields: a LinearLayout, a
 * MaxLimitRecyclerView and a SharpView. It also offers static inflate and bind entry points.
 * Overloads lacking a component argument pick up DataBindingUtil's default component and delegate
 * to the overload that takes one. That overload gives the layout to ViewDataBinding, which returns
 * the concrete subclass that fills the fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.SharpView;
import ai.solvovex.app.britetro.widget.recycleview.MaxLimitRecyclerView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * view_pop_room_list
 */
public abstract class ViewPopRoomListBinding extends ViewDataBinding {
  
    @NonNull
    public final LinearLayout llRoomManage;
    @NonNull
    public final MaxLimitRecyclerView rvRoomList;
    @NonNull
    public final SharpView topArrow;

    /**
     * Views are received as llRoomManage, rvRoomList, then topArrow. A subclass must supply them
     * in this order.
     */
    public ViewPopRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llRoomManage, MaxLimitRecyclerView rvRoomList, SharpView topArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoomManage = llRoomManage;
        this.rvRoomList = rvRoomList;
        this.topArrow = topArrow;
    }

    @NonNull
    public static ViewPopRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Keeps the parent and attach flag exactly as given, supplying only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the base binding type, hence the cast to this class.
        return (ViewPopRoomListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_pop_room_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPopRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag leave the root detached, so it must be added to a
        // hierarchy by the caller.
        return (ViewPopRoomListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_pop_room_list, null, false, bindingComponent);
    }

    public static ViewPopRoomListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopRoomListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls the inherited ViewDataBinding.bind for this layout to wrap an existing view.
        return (ViewPopRoomListBinding)bind(bindingComponent, view, R.layout.view_pop_room_list);
    }
}
