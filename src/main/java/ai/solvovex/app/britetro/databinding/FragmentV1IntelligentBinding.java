/*
 * Declares the binding API for the fragment_v1_intelligent layout: three view references (an
 * empty-state LinearLayout, a refresh layout and a RecyclerView) and one bindable Boolean,
 * dataIsEmpty. A subclass supplies the views through the constructor and implements setDataIsEmpty
 * so that a change schedules a view update. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Each one uses DataBindingUtil's
 * default component when none is given and casts the result to this type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentV1IntelligentBinding extends ViewDataBinding {

    public FragmentV1IntelligentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llNoData
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvSceneList
        ) {
        // _localFieldCount is the number of observable fields the subclass watches, and
        // ViewDataBinding sizes its listener slots from it. The view references are assigned only
        // after the base is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoData = llNoData;
        this.refreshLayout = refreshLayout;
        this.rvSceneList = rvSceneList;
    }

    // Properties
    public abstract void setDataIsEmpty(@Nullable Boolean value);

    /**
     * Returns the field as stored, which may be null. Callers must null-check before unboxing; the
     * implementing class treats null as false through safeUnbox.
     */
    @Nullable
    public Boolean getDataIsEmpty() { return mDataIsEmpty; }

    // variables
    @Bindable
    public Boolean mDataIsEmpty;

    // views
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSceneList;

    /**
     * Inflates with no parent, so the root receives no layout params from a container.
     */
    @NonNull
    public static FragmentV1IntelligentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that takes a component, passing the default one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentV1IntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentV1IntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding registered for R.layout.fragment_v1_intelligent. The
        // cast relies on that layout mapping to a subclass of this type.
        return (FragmentV1IntelligentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_v1_intelligent, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentV1IntelligentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentV1IntelligentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_v1_intelligent, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentV1IntelligentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentV1IntelligentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_v1_intelligent.
        return (FragmentV1IntelligentBinding)bind(bindingComponent, view, R.layout.fragment_v1_intelligent);
    }
}
