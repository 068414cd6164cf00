/*
 * Exposes four views of the view_pop_scene_select layout as final fields: a SharpView and three
 * AppCompatTextViews. It supplies static inflate and bind methods for obtaining an instance. Each
 * overload without a component argument retrieves DataBindingUtil's default component and forwards
 * to the overload that takes it. That overload passes the layout to ViewDataBinding, which returns
 * a subclass instance with these fields set.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.SharpView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * view_pop_scene_select
 */
public abstract class ViewPopSceneSelectBinding extends ViewDataBinding {
  
    @NonNull
    public final SharpView topArrow;
    @NonNull
    public final AppCompatTextView tvBatchOta;
    @NonNull
    public final AppCompatTextView tvSceneLearning;
    @NonNull
    public final AppCompatTextView tvSpaceScene;

    /**
     * Views are taken in field order: topArrow, then tvBatchOta, tvSceneLearning and tvSpaceScene.
     * A subclass must keep that order when calling here.
     */
    public ViewPopSceneSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SharpView topArrow, AppCompatTextView tvBatchOta, AppCompatTextView tvSceneLearning,
        AppCompatTextView tvSpaceScene) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topArrow = topArrow;
        this.tvBatchOta = tvBatchOta;
        this.tvSceneLearning = tvSceneLearning;
        this.tvSpaceScene = tvSpaceScene;
    }

    @NonNull
    public static ViewPopSceneSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload, which inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopSceneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds only the default component, leaving the caller's parent and attach choice
        // unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopSceneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The general ViewDataBinding from inflateInternal is cast to this layout's type.
        return (ViewPopSceneSelectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_pop_scene_select, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPopSceneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root comes back detached because the parent is null and attach is false.
        return (ViewPopSceneSelectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_pop_scene_select, null, false, bindingComponent);
    }

    public static ViewPopSceneSelectBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopSceneSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This is the inherited three-argument ViewDataBinding.bind, keyed by this layout.
        return (ViewPopSceneSelectBinding)bind(bindingComponent, view, R.layout.view_pop_scene_select);
    }
}
