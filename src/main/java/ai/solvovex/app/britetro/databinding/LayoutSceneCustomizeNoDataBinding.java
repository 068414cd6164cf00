/*
 * Exposes the three views of the layout_scene_customize_no_data layout as final fields: an
 * ImageView, a LinearLayout and a TextView. It also offers static ways to get an instance of this
 * type. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload hands the layout to
 * ViewDataBinding, which builds the subclass that fills the fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * layout_scene_customize_no_data
 */
public abstract class LayoutSceneCustomizeNoDataBinding extends ViewDataBinding {
  
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final TextView tvTips;

    /**
     * The base constructor runs first with the root and local field count. The final fields are
     * then assigned here, and only here.
     */
    public LayoutSceneCustomizeNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDefault, LinearLayout llNoData, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDefault = ivDefault;
        this.llNoData = llNoData;
        this.tvTips = tvTips;
    }

    @NonNull
    public static LayoutSceneCustomizeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A one-argument call inflates detached, through the component-taking overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneCustomizeNoDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSceneCustomizeNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes the caller's parent and attach flag straight through. The result is cast because
        // inflateInternal returns the general ViewDataBinding type.
        return (LayoutSceneCustomizeNoDataBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_scene_customize_no_data, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutSceneCustomizeNoDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attach set to false, so the caller must add the root view to
        // a hierarchy itself.
        return (LayoutSceneCustomizeNoDataBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_scene_customize_no_data, null, false, bindingComponent);
    }

    public static LayoutSceneCustomizeNoDataBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSceneCustomizeNoDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This three-argument call is the inherited ViewDataBinding.bind, not this class's
        // overload, so it wraps an existing view instead of inflating a new one.
        return (LayoutSceneCustomizeNoDataBinding)bind(bindingComponent, view, R.layout.layout_scene_customize_no_data);
    }
}
