/*
 * Abstract binding for a layout with a recycler view and a toolbar, plus one bindable click
 * listener. The static inflate methods create the layout from its resource, and the bind methods
 * wrap an existing view inflated from it. Both default to DataBindingUtil's default component. The
 * listener's setter is left abstract, so a subclass decides how a new listener reaches the views.
 * The getter just returns the stored field.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ActivityOtaRoomDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView rvRoomDetail;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * A public field, so writing it directly skips the subclass's setter.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views come from the subclass's lookup. _localFieldCount is the number of observed fields.
   */
  public ActivityOtaRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRoomDetail, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRoomDetail = rvRoomDetail;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Accepts null.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityOtaRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtaRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtaRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityOtaRoomDetailBinding>inflateInternal(inflater, R.layout.activity_ota_room_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtaRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivityOtaRoomDetailBinding>inflateInternal(inflater, R.layout.activity_ota_room_detail, null, false, component);
  }

  public static ActivityOtaRoomDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtaRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast assumes it came from this layout.
    return (ActivityOtaRoomDetailBinding)bind(component, view, R.layout.activity_ota_room_detail);
  }
}
