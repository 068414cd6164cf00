/*
 * Binds the fragment_guide layout to typed view references. The static inflate and bind methods
 * pass the layout id to the ViewDataBinding helpers, which build the concrete subclass and hand
 * the icon and text views to the constructor. The non-deprecated overloads differ from the
 * deprecated ones only in supplying DataBindingUtil's default component.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the layout's views as final fields, each assigned once in the constructor and never
 * reassigned.
 */
public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text1;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the guide subclass
   * passes 0 because it has no variables.
   */
  public FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text1 = text1;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers never need the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_guide into root, attaching it only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view has no parent; the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
  }

  public static FragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if that view came from
    // fragment_guide.
    return (FragmentGuideBinding)bind(component, view, R.layout.fragment_guide);
  }
}
