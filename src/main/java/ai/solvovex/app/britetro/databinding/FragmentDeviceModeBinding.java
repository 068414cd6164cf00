/*
 * Gives typed access to the views of fragment_device_mode: a scroll container, a content layout, a
 * title, guide text, an icon, a checkbox caption, a spacer and a next button. The inflate
 * overloads build the view tree from this layout and bind wraps a tree already built, all through
 * the base ViewDataBinding helpers with R.layout.fragment_device_mode. A concrete subclass passes
 * the views to the constructor, which stores them in final fields. No bindable variables are
 * declared.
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
 * Abstract, so inflate and bind return an instance of a subclass that supplies the eight views.
 */
public abstract class FragmentDeviceModeBinding extends ViewDataBinding {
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

  /**
   * The argument order must match the order in which the subclass reads its lookup slots, and each
   * view is assigned only once, here.
   */
  public FragmentDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkboxText, TextView guideContent, AppCompatImageView icon,
      ConstraintLayout modeContent, Button nextButton, NestedScrollView scrollView, View space,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxText = checkboxText;
    this.guideContent = guideContent;
    this.icon = icon;
    this.modeContent = modeContent;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.space = space;
    this.title = title;
  }

  @NonNull
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceModeBinding>inflateInternal(inflater, R.layout.fragment_device_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentDeviceModeBinding>inflateInternal(inflater, R.layout.fragment_device_mode, null, false, component);
  }

  public static FragmentDeviceModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_device_mode.
    return (FragmentDeviceModeBinding)bind(component, view, R.layout.fragment_device_mode);
  }
}
