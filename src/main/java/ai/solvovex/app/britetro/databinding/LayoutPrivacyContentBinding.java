/*
 * Exposes the scroll view and the two text views of layout_privacy_content as public fields. There
 * are no bindable variables, so any text has to be set through these fields. Every static inflate
 * and bind overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout resource, and DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPrivacyContentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvPrivacyContent;
    /**
     * The subclass constructor casts this view to AppCompatTextView, so the layout must declare a
     * compatible type or the cast fails.
     */
    @NonNull
    public final AppCompatTextView tvPrivacyLink;

    public LayoutPrivacyContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView,
                                       TextView tvPrivacyContent, AppCompatTextView tvPrivacyLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.tvPrivacyContent = tvPrivacyContent;
        this.tvPrivacyLink = tvPrivacyLink;
    }

    @NonNull
    public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_privacy_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_privacy_content, null, false, component);
    }

    public static LayoutPrivacyContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPrivacyContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_privacy_content.
        return (LayoutPrivacyContentBinding) ViewDataBinding.bind(component, view, R.layout.layout_privacy_content);
    }
}
