/*
 * Gives a binding for the activity_britetro__multi_floor layout without any view fields, so
 * callers reach the content only through the root view. The non-deprecated inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass the
 * ai.star.oem layout id to ViewDataBinding.
 */
package ai.solvovex.app.britetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_britetro__multi_floor.
 */
public abstract class ActivityBritetroMultiFloorBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the observed field count are needed, because no views are
   * stored here.
   */
  public ActivityBritetroMultiFloorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBritetroMultiFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works the same as inflating with a null parent and attachToRoot false, so the caller must
   * attach the returned root.
   */
  @NonNull
  public static ActivityBritetroMultiFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an inflated activity_britetro__multi_floor layout and casts the found
   * binding to this type.
   */
  public static ActivityBritetroMultiFloorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroMultiFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroMultiFloorBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_britetro__multi_floor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBritetroMultiFloorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroMultiFloorBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_britetro__multi_floor, null, false, component);
  }

  @Deprecated
  public static ActivityBritetroMultiFloorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBritetroMultiFloorBinding)bind(component, view, ai.star.oem.R.layout.activity_britetro__multi_floor);
  }
}
