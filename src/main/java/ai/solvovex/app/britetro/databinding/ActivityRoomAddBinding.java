/*
 * Holds typed handles for the add-room screen: a toolbar, a label, a clearable text field for the
 * new room name and a list. All construction goes through ViewDataBinding's bind or
 * inflateInternal with the activity_room_add layout, and the result is cast to this type. When no
 * component is passed, the default one is used.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRoomAddBinding extends ViewDataBinding {
    /**
     * Entry field for the new room name.
     */
    @NonNull
    public final ClearableEditText cetNewRoomName;

    @NonNull
    public final RecyclerView rvNewRoomRecommendNames;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final TextView tvRoomNameLabel;

    /**
     * Views arrive already cast by the subclass in this parameter order, which is alphabetical by
     * field name rather than by position in the layout.
     */
    public ActivityRoomAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearableEditText cetNewRoomName, RecyclerView rvNewRoomRecommendNames,
            ExToolbar tbToolbar, TextView tvRoomNameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetNewRoomName = cetNewRoomName;
        this.rvNewRoomRecommendNames = rvNewRoomRecommendNames;
        this.tbToolbar = tbToolbar;
        this.tvRoomNameLabel = tvRoomNameLabel;
    }

    public static ActivityRoomAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component; root supplies layout
        // params and, if attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRoomAddBinding)bind(component, view, R.layout.activity_room_add);
    }

    @Deprecated
    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_room_add and casts the result; the component may be null.
        return (ActivityRoomAddBinding)inflateInternal(inflater, R.layout.activity_room_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent-less inflation returns the root unattached and without parent layout params.
        return (ActivityRoomAddBinding)inflateInternal(inflater, R.layout.activity_room_add, null, false, component);
    }
}
