/*
 * Exposes the activity_common_rename layout through two typed fields, a ClearableEditText and an
 * ExToolbar, with no field for the root view. A binding comes either from inflate, which calls
 * ViewDataBinding.inflateInternal with R.layout.activity_common_rename, or from bind on an
 * existing view. Overloads lacking a component use DataBindingUtil.getDefaultComponent() and then
 * delegate to the component form.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.ClearableEditText;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonRenameBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText cetCommonName;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Views arrive already looked up; the constructor only stores them after ViewDataBinding records
   * the component, root and local field count.
   */
  public ActivityCommonRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText cetCommonName, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCommonName = cetCommonName;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityCommonRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument form, so all inflation goes through one call to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonRenameBinding>inflateInternal(inflater, R.layout.activity_common_rename, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommonRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller
    // attaches the returned root itself.
    return ViewDataBinding.<ActivityCommonRenameBinding>inflateInternal(inflater, R.layout.activity_common_rename, null, false, component);
  }

  public static ActivityCommonRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for view under activity_common_rename and casts it to this type.
    return (ActivityCommonRenameBinding)bind(component, view, R.layout.activity_common_rename);
  }
}
