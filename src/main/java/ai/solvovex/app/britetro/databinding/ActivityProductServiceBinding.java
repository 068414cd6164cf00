/*
 * Declares the typed view handles for the product service screen: a toolbar and seven list-item
 * rows, each final and non-null. Instances come from the static bind and inflate methods. Each of
 * these funnels into ViewDataBinding's bind or inflateInternal with the activity_product_service
 * layout and either a caller-supplied component or the default one, then casts the result to this
 * type. The concrete subclass fills the fields through the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProductServiceBinding extends ViewDataBinding {
    @NonNull
    public final YGListItemView question1;

    @NonNull
    public final YGListItemView question2;

    @NonNull
    public final YGListItemView question3;

    @NonNull
    public final YGListItemView question4;

    @NonNull
    public final YGListItemView question5;

    @NonNull
    public final YGListItemView question6;

    @NonNull
    public final YGListItemView question7;

    @NonNull
    public final ExToolbar tbToolbar;

    /**
     * Receives views already located and cast by the concrete subclass, in alphabetical field
     * order; _localFieldCount tells the base class how many observable fields to track.
     */
    public ActivityProductServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YGListItemView question1, YGListItemView question2, YGListItemView question3,
            YGListItemView question4, YGListItemView question5, YGListItemView question6,
            YGListItemView question7, ExToolbar tbToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.question1 = question1;
        this.question2 = question2;
        this.question3 = question3;
        this.question4 = question4;
        this.question5 = question5;
        this.question6 = question6;
        this.question7 = question7;
        this.tbToolbar = tbToolbar;
    }

    /**
     * Wraps a view that was inflated elsewhere, using the default binding component.
     */
    public static ActivityProductServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned root view is
        // left unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductServiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base class which binding to build; the result is cast to this
        // type.
        return (ActivityProductServiceBinding)bind(component, view, R.layout.activity_product_service);
    }

    @Deprecated
    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProductServiceBinding)inflateInternal(inflater, R.layout.activity_product_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the parent-less overload but with an explicit component; the null parent and
        // false attach are fixed here.
        return (ActivityProductServiceBinding)inflateInternal(inflater, R.layout.activity_product_service, null, false, component);
    }
}
