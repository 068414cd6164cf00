/*
 * Exposes the toolbar and the fragment container of the Zigbee connect layout as typed fields, and
 * offers static ways to inflate that layout or bind to an existing view of it. Every inflate
 * overload ends in inflateInternal with R.layout.activity_zigbee_connect. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). bind casts the result of the
 * base class lookup for the same layout, so the view passed in must come from that layout.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityZigbeeConnectBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fclContent;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Subclasses pass in the views they located; the fields are final, so they stay fixed for the
   * life of the binding.
   */
  public ActivityZigbeeConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fclContent, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityZigbeeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZigbeeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZigbeeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZigbeeConnectBinding>inflateInternal(inflater, R.layout.activity_zigbee_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityZigbeeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZigbeeConnectBinding>inflateInternal(inflater, R.layout.activity_zigbee_connect, null, false, component);
  }

  public static ActivityZigbeeConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZigbeeConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_zigbee_connect.
    return (ActivityZigbeeConnectBinding)bind(component, view, R.layout.activity_zigbee_connect);
  }
}
