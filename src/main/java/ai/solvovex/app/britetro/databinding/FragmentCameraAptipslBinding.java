/*
 * Gives typed access to the views of the fragment_camera_aptipsl layout: a scroll container with a
 * content layout, a title, guide text, an icon, a camera-name label, a checkbox caption, a spacer
 * and a next button. Callers get an instance from an inflate overload, which builds the view tree,
 * or from bind, which wraps a tree that already exists. Each path ends in a base ViewDataBinding
 * helper given this layout's resource id. A concrete subclass supplies the views through the
 * constructor, and no bindable variables are declared.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so whatever inflate or bind returns is an instance of a concrete subclass that fills
 * these final fields.
 */
public abstract class FragmentCameraAptipslBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout modeContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCameraName;

  /**
   * The base constructor records the component, root and local field count before each view is
   * stored. The argument order must match the order in which the subclass reads its lookup slots.
   */
  public FragmentCameraAptipslBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkboxText, TextView guideContent, AppCompatImageView icon,
      ConstraintLayout modeContent, Button nextButton, NestedScrollView scrollView, View space,
      TextView title, TextView tvCameraName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxText = checkboxText;
    this.guideContent = guideContent;
    this.icon = icon;
    this.modeContent = modeContent;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.space = space;
    this.title = title;
    this.tvCameraName = tvCameraName;
  }

  @NonNull
  public static FragmentCameraAptipslBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then calls the two-argument overload, which inflates with no
    // parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraAptipslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraAptipslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraAptipslBinding>inflateInternal(inflater, R.layout.fragment_camera_aptipsl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraAptipslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentCameraAptipslBinding>inflateInternal(inflater, R.layout.fragment_camera_aptipsl, null, false, component);
  }

  public static FragmentCameraAptipslBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraAptipslBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_camera_aptipsl.
    return (FragmentCameraAptipslBinding)bind(component, view, R.layout.fragment_camera_aptipsl);
  }
}
