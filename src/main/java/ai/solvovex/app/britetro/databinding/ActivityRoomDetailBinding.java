/*
 * Declares typed handles for the room detail screen. These cover a toolbar, two labels, a scroll
 * container and a list, open-all and close-all buttons with a Group, the root ConstraintLayout,
 * and a nested binding for an included layout. Every static bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with the activity_room_detail layout. Each uses the
 * default component when none is given and casts the result to this type. The subclass supplies
 * all ten values through the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRoomDetailBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
     * it shows or hides those controls together.
     */
    @NonNull
    public final Group bottomControl;

    @NonNull
    public final Button btnCloseAll;

    @NonNull
    public final Button btnOpenAll;

    @NonNull
    public final ConstraintLayout clRoomDetailRoot;

    @NonNull
    public final NestedScrollView deviceList;

    /**
     * This is the binding of an included layout rather than a plain view, so its own views are
     * reached through its fields.
     */
    @NonNull
    public final LayoutSceneCustomizeNoDataBinding notDataContent;

    @NonNull
    public final RecyclerView rvRoomDetailDevicesList;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final TextView tvRoomDetailDeviceCount;

    @NonNull
    public final TextView tvRoomDetailName;

    /**
     * Parameters follow alphabetical field order; notDataContent arrives as a ready binding for
     * the included layout, not as a raw view.
     */
    public ActivityRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group bottomControl, Button btnCloseAll, Button btnOpenAll,
            ConstraintLayout clRoomDetailRoot, NestedScrollView deviceList,
            LayoutSceneCustomizeNoDataBinding notDataContent, RecyclerView rvRoomDetailDevicesList,
            ExToolbar tbToolbar, TextView tvRoomDetailDeviceCount, TextView tvRoomDetailName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomControl = bottomControl;
        this.btnCloseAll = btnCloseAll;
        this.btnOpenAll = btnOpenAll;
        this.clRoomDetailRoot = clRoomDetailRoot;
        this.deviceList = deviceList;
        this.notDataContent = notDataContent;
        this.rvRoomDetailDevicesList = rvRoomDetailDevicesList;
        this.tbToolbar = tbToolbar;
        this.tvRoomDetailDeviceCount = tvRoomDetailDeviceCount;
        this.tvRoomDetailName = tvRoomDetailName;
    }

    /**
     * Uses the default component to bind a view that already holds this layout.
     */
    public static ActivityRoomDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; attachToRoot true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRoomDetailBinding)bind(component, view, R.layout.activity_room_detail);
    }

    @Deprecated
    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_room_detail with root as the parent or only as the layout-params
        // source, then casts the result; a null component is allowed.
        return (ActivityRoomDetailBinding)inflateInternal(inflater, R.layout.activity_room_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a fixed null parent and a false attach, the returned root is unattached and the
        // caller must add it.
        return (ActivityRoomDetailBinding)inflateInternal(inflater, R.layout.activity_room_detail, null, false, component);
    }
}
