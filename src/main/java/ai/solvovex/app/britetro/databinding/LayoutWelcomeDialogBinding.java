/*
 * Exposes seven views of the layout_welcome_dialog layout as final fields: two LinearLayouts, four
 * TextViews and a plain View. It also provides static inflate and bind entry points. Overloads
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * overload that accepts one. That overload passes the layout to ViewDataBinding, which returns the
 * concrete subclass with the fields already filled.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * layout_welcome_dialog
 */
public abstract class LayoutWelcomeDialogBinding extends ViewDataBinding {
  
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llMainContainer;
    @NonNull
    public final TextView tvCommonClose;
    @NonNull
    public final TextView tvCommonDefine;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive in field order: line, both containers, then the four text views. A
     * subclass must pass its views in that exact order, or the fields get the wrong references.
     */
    public LayoutWelcomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View line, LinearLayout llContainer, LinearLayout llMainContainer, TextView tvCommonClose,
        TextView tvCommonDefine, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.llContainer = llContainer;
        this.llMainContainer = llMainContainer;
        this.tvCommonClose = tvCommonClose;
        this.tvCommonDefine = tvCommonDefine;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component-taking overload, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and only adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding, so the result is cast to this
        // layout's type.
        return (LayoutWelcomeDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcome_dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false leaves the root detached, so the caller attaches it where needed.
        return (LayoutWelcomeDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcome_dialog, null, false, bindingComponent);
    }

    public static LayoutWelcomeDialogBinding bind(@NonNull View view) {
        // For a view that is already inflated, this reuses it rather than creating new views.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWelcomeDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves to the inherited three-argument ViewDataBinding.bind, keyed by this layout.
        return (LayoutWelcomeDialogBinding)bind(bindingComponent, view, R.layout.layout_welcome_dialog);
    }
}
