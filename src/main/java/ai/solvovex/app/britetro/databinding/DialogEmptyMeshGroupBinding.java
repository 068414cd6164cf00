/*
 * Exposes the three text views of the empty Mesh group dialog as public fields and offers ways to
 * obtain them. inflate creates the dialog_empty_mesh_group layout and binds it in one step, while
 * bind wraps a view already inflated from that layout. Both short forms fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. DialogEmptyMeshGroupBindingImpl
 * supplies the views through the constructor after looking them up.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 空的Mesh组
 *
 */
public abstract class DialogEmptyMeshGroupBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView tvManagerGroup;

    @NonNull
    public final TextView tvRemoveGroup;

    /**
     * Arguments are assigned as given; the implementation passes cancel, tvManagerGroup and
     * tvRemoveGroup from slots 3, 1 and 2.
     */
    public DialogEmptyMeshGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView cancel, TextView tvManagerGroup, TextView tvRemoveGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.tvManagerGroup = tvManagerGroup;
        this.tvRemoveGroup = tvRemoveGroup;
    }

    @NonNull
    public static DialogEmptyMeshGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup to add the root to; with false, viewGroup
        // is only used for the root's layout params.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEmptyMeshGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEmptyMeshGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEmptyMeshGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_empty_mesh_group, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogEmptyMeshGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent and false, so the root is left unattached for the caller to place.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_empty_mesh_group, null, false, component);
    }

    @Deprecated
    public static DialogEmptyMeshGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEmptyMeshGroupBinding) ViewDataBinding.bind(component, view, R.layout.dialog_empty_mesh_group);
    }
}
