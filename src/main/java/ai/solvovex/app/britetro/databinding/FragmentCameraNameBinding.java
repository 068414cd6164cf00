/*
 * Gives typed access to four views of fragment_camera_name: a scroll container as the root, a
 * content layout, an icon and a next button. Instances come from the inflate overloads, which
 * create the views, or from bind, which wraps an existing tree. All of these pass
 * R.layout.fragment_camera_name to the base ViewDataBinding helpers. A concrete subclass supplies
 * the views through the constructor, and no bindable variables are declared.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so inflate and bind return an instance of a subclass that fills the four final fields.
 */
public abstract class FragmentCameraNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout modeContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The argument order must match the order in which the subclass casts its lookup slots, and each
   * field is assigned only here.
   */
  public FragmentCameraNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout modeContent, Button nextButton,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.modeContent = modeContent;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attaching; see the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraNameBinding>inflateInternal(inflater, R.layout.fragment_camera_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller has to add the returned root view to a container.
    return ViewDataBinding.<FragmentCameraNameBinding>inflateInternal(inflater, R.layout.fragment_camera_name, null, false, component);
  }

  public static FragmentCameraNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_camera_name.
    return (FragmentCameraNameBinding)bind(component, view, R.layout.fragment_camera_name);
  }
}
