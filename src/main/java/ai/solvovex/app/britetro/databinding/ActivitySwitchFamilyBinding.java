/*
 * Holds typed references to the switch-family screen's views, including its root ConstraintLayout,
 * and offers static ways to obtain them. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_switch_family, while the bind overloads
 * funnel into ViewDataBinding.bind with the same id. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). Subclasses supply every view through the constructor,
 * which only stores them.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySwitchFamilyBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFamilyManage;

    /**
     * Unlike the other view fields here, this is the layout's root view, which the subclass takes
     * from slot 0 rather than from an id lookup.
     */
    @NonNull
    public final ConstraintLayout clSwitchFamilyRoot;

    @NonNull
    public final RecyclerView rvFamilyJoinedList;

    @NonNull
    public final RecyclerView rvFamilyMyselfList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final TextView tvFamilyJoinedLabel;

    /**
     * Parameters are in alphabetical field order, and several share a type, so swapping the two
     * RecyclerView arguments would compile but bind each list to the other's field.
     */
    public ActivitySwitchFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnFamilyManage, ConstraintLayout clSwitchFamilyRoot,
        RecyclerView rvFamilyJoinedList, RecyclerView rvFamilyMyselfList,
        NestedScrollView scrollView, ExToolbar tbToolbar, TextView tvFamilyJoinedLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFamilyManage = btnFamilyManage;
        this.clSwitchFamilyRoot = clSwitchFamilyRoot;
        this.rvFamilyJoinedList = rvFamilyJoinedList;
        this.rvFamilyMyselfList = rvFamilyMyselfList;
        this.scrollView = scrollView;
        this.tbToolbar = tbToolbar;
        this.tvFamilyJoinedLabel = tvFamilyJoinedLabel;
    }

    @NonNull
    public static ActivitySwitchFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySwitchFamilyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The tree is built without a parent and left detached; callers that need a parent's
        // layout params use the ViewGroup overload.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_family,
        null, false, component);
    }

    @NonNull
    public static ActivitySwitchFamilyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySwitchFamilyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_family, root,
        attachToRoot, component);
    }

    public static ActivitySwitchFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySwitchFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so ViewDataBinding knows which binding to create for the view
        // before the cast.
        return (ActivitySwitchFamilyBinding)bind(component, view, R.layout.activity_switch_family);
    }
}
