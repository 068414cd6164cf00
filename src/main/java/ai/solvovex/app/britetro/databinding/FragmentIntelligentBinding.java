/*
 * Holds four views of the fragment_intelligent layout: a TabLayout, a ViewPager, an
 * AppCompatImageView and an ImageView. It declares no bindable variables, so callers use it only
 * to reach these views. The static inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() when no component is given and end in ViewDataBinding,
 * which either inflates R.layout.fragment_intelligent or wraps a view that already holds it.
 * FragmentIntelligentBindingImpl supplies the concrete type.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentIntelligentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRedDot;
    @NonNull
    public final AppCompatImageView sceneAdd;
    @NonNull
    public final TabLayout tbScene;
    @NonNull
    public final ViewPager vpScenePager;

    /**
     * _localFieldCount is 0 in the implementation shown because nothing is observed, and the views
     * arrive in parameter order rather than slot order.
     */
    public FragmentIntelligentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivRedDot, AppCompatImageView sceneAdd,
                                      TabLayout tbScene, ViewPager vpScenePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRedDot = ivRedDot;
        this.sceneAdd = sceneAdd;
        this.tbScene = tbScene;
        this.vpScenePager = vpScenePager;
    }

    @NonNull
    public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIntelligentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // Attaches the view to root only when attachToRoot is true, and the returned binding holds
        // all four views.
        return ViewDataBinding.<FragmentIntelligentBinding>inflateInternal(inflater, R.layout.fragment_intelligent, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // With no parent, the root's layout params are not applied until the caller attaches the
        // view.
        return ViewDataBinding.<FragmentIntelligentBinding>inflateInternal(inflater, R.layout.fragment_intelligent, null, false, component);
    }

    @Deprecated
    public static FragmentIntelligentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view that holds this layout, and the layout id chooses the binding
        // type.
        return (FragmentIntelligentBinding) bind(component, view, R.layout.fragment_intelligent);
    }
}
