/*
 * Provides typed references to the timer list screen's RecyclerView, toolbar and a TextView,
 * together with static factories that produce them. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_timer_list, and the bind overloads end in
 * ViewDataBinding.bind with the same layout id. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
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

public abstract class ActivityTimerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTimerList;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final TextView tvEmptyTiming;

    /**
     * Stores the three views as given, in alphabetical field order; the superclass receives the
     * component, the root and the local field count.
     */
    public ActivityTimerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvTimerList, ExToolbar tbToolbar, TextView tvEmptyTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTimerList = rvTimerList;
        this.tbToolbar = tbToolbar;
        this.tvEmptyTiming = tvEmptyTiming;
    }

    @NonNull
    public static ActivityTimerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTimerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_timer_list, null,
        false, component);
    }

    @NonNull
    public static ActivityTimerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTimerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root as it is inflated, and the binding
        // still refers to the layout's own views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_timer_list, root,
        attachToRoot, component);
    }

    public static ActivityTimerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTimerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view before it is
        // cast.
        return (ActivityTimerListBinding)bind(component, view, R.layout.activity_timer_list);
    }
}
