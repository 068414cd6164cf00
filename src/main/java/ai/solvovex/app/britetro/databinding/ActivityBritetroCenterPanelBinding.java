/*
 * Gives callers a typed handle on the center panel layout: the three views that carry ids sit in
 * final fields, and four nullable values sit in @Bindable fields whose setters the subclass
 * supplies and whose getters read the field directly. Every static inflate or bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_britetro_center_panel. As a
 * result, each path yields a binding tied to that one layout, with the default binding component
 * filled in when the caller gives none.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

/**
 * Binding for R.layout.activity_britetro_center_panel. It holds the three views that carry ids and
 * four bindable values. The same four values also appear on the family album binding.
 */
public abstract class ActivityBritetroCenterPanelBinding extends ViewDataBinding {
  /**
   * Never null by contract; the subclass fills it from the view mapped under R.id.fl before any
   * caller can read it.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final YGListItemView itemFamilyAlbum;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Java leaves this null until setCanSelectRoom or setVariable stores a value, so readers of
   * getCanSelectRoom must handle null.
   */
  @Bindable
  public Boolean mCanSelectRoom;

  @Bindable
  public ArgDevice mDetail;

  @Bindable
  public Boolean mShowCopyOrReplace;

  @Bindable
  public Boolean mShowLinkRoom;

  /**
   * The view arguments come in a fixed order: fl, itemFamilyAlbum, tbToolbar. _localFieldCount
   * tells ViewDataBinding how many observed fields to track, and the subclass passes 0.
   */
  public ActivityBritetroCenterPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, YGListItemView itemFamilyAlbum, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.itemFamilyAlbum = itemFamilyAlbum;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Left abstract so the subclass decides what storing the value involves; the getter below
   * returns the field directly, so it shows whatever that setter last wrote.
   */
  public abstract void setShowCopyOrReplace(@Nullable Boolean showCopyOrReplace);

  @Nullable
  public Boolean getShowCopyOrReplace() {
    return mShowCopyOrReplace;
  }

  public abstract void setDetail(@Nullable ArgDevice detail);

  @Nullable
  public ArgDevice getDetail() {
    return mDetail;
  }

  public abstract void setCanSelectRoom(@Nullable Boolean canSelectRoom);

  @Nullable
  public Boolean getCanSelectRoom() {
    return mCanSelectRoom;
  }

  public abstract void setShowLinkRoom(@Nullable Boolean showLinkRoom);

  @Nullable
  public Boolean getShowLinkRoom() {
    return mShowLinkRoom;
  }

  /**
   * Fills in DataBindingUtil's default component so the caller need not pass one, then delegates
   * to the four-argument overload.
   */
  @NonNull
  public static ActivityBritetroCenterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ActivityBritetroCenterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBritetroCenterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroCenterPanelBinding>inflateInternal(inflater, R.layout.activity_britetro_center_panel, null, false, component);
  }

  /**
   * When root is null, attachToRoot has no effect and the view comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityBritetroCenterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroCenterPanelBinding>inflateInternal(inflater, R.layout.activity_britetro_center_panel, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of building a new one, using the default
   * component.
   */
  public static ActivityBritetroCenterPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroCenterPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_britetro_center_panel, because the result is cast to
    // this type.
    return (ActivityBritetroCenterPanelBinding)bind(component, view, R.layout.activity_britetro_center_panel);
  }
}
