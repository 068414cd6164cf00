/*
 * Declares typed handles for the gateway-detail layout (a device icon, a RecyclerView, an offline
 * LinearLayout, a toolbar and three text views) plus static inflate and bind entry points.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * forms, which call ViewDataBinding. ActivityGatewayDetailBindingImpl passes the found views into
 * the constructor.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_gateway_detail.
 */
public abstract class ActivityGatewayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * ActivityGatewayDetailBindingImpl fills this from slot 6, which it looks up by the platform id
   * android.R.id.list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvAddNode;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceOnlineStatus;

  /**
   * Each field is set once from these parameters. A caller must pass them in this order, since
   * several share the type TextView and a swap would compile silently.
   */
  public ActivityGatewayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeviceIcon, RecyclerView list, LinearLayout llOffline, ExToolbar tbToolbar, TextView tvAddNode, TextView tvDeviceCount, TextView tvDeviceOnlineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceIcon = ivDeviceIcon;
    this.list = list;
    this.llOffline = llOffline;
    this.tbToolbar = tbToolbar;
    this.tvAddNode = tvAddNode;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceOnlineStatus = tvDeviceOnlineStatus;
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added under root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGatewayDetailBinding bind(@NonNull View view) {
    // The view must come from an inflation of activity_gateway_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGatewayDetailBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_gateway_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityGatewayDetailBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_gateway_detail, null, false, component);
  }

  @Deprecated
  public static ActivityGatewayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_gateway_detail being this class or a
    // subclass.
    return (ActivityGatewayDetailBinding)bind(component, view, ai.star.oem.R.layout.activity_gateway_detail);
  }
}
