/*
 * Exposes the add button and room list of the fragment_home_rooms layout, plus one nullable
 * Boolean variable, mDataIsEmpty, that decides which part of the layout is visible. Every static
 * inflate and bind method ends in ViewDataBinding, which either inflates
 * R.layout.fragment_home_rooms or wraps a view that already holds it. The three-argument and
 * one-argument forms only add DataBindingUtil.getDefaultComponent(). Subclasses such as
 * FragmentHomeRoomsBindingImpl write the variable through setDataIsEmpty, and the getter only
 * reads the stored field.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeRoomsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddRoom;
    @NonNull
    public final RecyclerView rvHomeRooms;
    /**
     * Holds whatever setDataIsEmpty last received and may be null, which the implementation treats
     * as false when it unboxes the value.
     */
    @Bindable
    public Boolean mDataIsEmpty;

    /**
     * Subclasses pass the views they located in the inflated layout, and _localFieldCount is the
     * number of observable slots the base class tracks, which is zero in
     * FragmentHomeRoomsBindingImpl.
     */
    public FragmentHomeRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button btnAddRoom, RecyclerView rvHomeRooms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddRoom = btnAddRoom;
        this.rvHomeRooms = rvHomeRooms;
    }

    public abstract void setDataIsEmpty(@Nullable Boolean dataIsEmpty);

    @Nullable
    public Boolean getDataIsEmpty() {
        return mDataIsEmpty;
    }

    @NonNull
    public static FragmentHomeRoomsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeRoomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeRoomsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeRoomsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding built for it; component may be null.
        return ViewDataBinding.<FragmentHomeRoomsBinding>inflateInternal(inflater, R.layout.fragment_home_rooms, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomeRoomsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With a null root the inflater has no parent to build layout params from, so the root
        // element's layout attributes take effect only once the caller adds the view to a parent.
        return ViewDataBinding.<FragmentHomeRoomsBinding>inflateInternal(inflater, R.layout.fragment_home_rooms, null, false, component);
    }

    @Deprecated
    public static FragmentHomeRoomsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view that already holds this layout, using the layout
        // id to choose the binding type.
        return (FragmentHomeRoomsBinding) bind(component, view, R.layout.fragment_home_rooms);
    }
}
