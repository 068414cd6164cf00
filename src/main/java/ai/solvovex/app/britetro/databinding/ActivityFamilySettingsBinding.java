/*
 * Holds typed handles to every view of the family settings layout, plus one bindable boolean, and
 * offers static helpers that inflate that layout or attach to a view hierarchy already built from
 * it. Each helper passes R.layout.activity_family_settings to ViewDataBinding, which creates the
 * concrete subclass. That subclass resolves the views and hands them to this constructor. The
 * abstract setIsChina is where the subclass marks the flag dirty and schedules the rebind that
 * shows or hides views. getIsChina reads the stored field back.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract because setIsChina has no body here. Every public view field is final and set exactly
 * once, in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFamilySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFamilyDelete;

  @NonNull
  public final Button btnFamilyInviteMember;

  @NonNull
  public final Button btnFamilyLeave;

  @NonNull
  public final Button btnFamilyTransfer;

  @NonNull
  public final Button btnReplyDelivery;

  @NonNull
  public final ConstraintLayout clFamilyAreaRoot;

  @NonNull
  public final ConstraintLayout clFamilyNameRoot;

  @NonNull
  public final ConstraintLayout clFamilyRoomsRoot;

  @NonNull
  public final ImageView ivFamilyAreaRightArrow;

  @NonNull
  public final ImageView ivFamilyNameRightArrow;

  @NonNull
  public final ImageView ivFamilyRoomsRightArrow;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  /**
   * Nothing in this class sets an adapter or layout manager on the list; the caller has to supply
   * both.
   */
  @NonNull
  public final RecyclerView rvFamilyMembersList;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyArea;

  @NonNull
  public final TextView tvFamilyAreaLabel;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNameLabel;

  @NonNull
  public final TextView tvFamilyRooms;

  @NonNull
  public final TextView tvFamilyRoomsLabel;

  /**
   * Starts as false. Writing this public field directly skips the subclass's dirty bit, so views
   * are not refreshed; setIsChina is the path that triggers a rebind.
   */
  @Bindable
  public boolean mIsChina;

  /**
   * The argument order is fixed, and the subclass must cast its array entries to match it.
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it watches no
   * observable fields.
   */
  public ActivityFamilySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFamilyDelete, Button btnFamilyInviteMember,
      Button btnFamilyLeave, Button btnFamilyTransfer, Button btnReplyDelivery,
      ConstraintLayout clFamilyAreaRoot, ConstraintLayout clFamilyNameRoot,
      ConstraintLayout clFamilyRoomsRoot, ImageView ivFamilyAreaRightArrow,
      ImageView ivFamilyNameRightArrow, ImageView ivFamilyRoomsRightArrow, View line,
      RecyclerView rvFamilyMembersList, ExToolbar tbToolbar, TextView tvFamilyArea,
      TextView tvFamilyAreaLabel, TextView tvFamilyName, TextView tvFamilyNameLabel,
      TextView tvFamilyRooms, TextView tvFamilyRoomsLabel) {
    // ViewDataBinding records the component and root before any field is assigned, so the view
    // fields are never read before they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFamilyDelete = btnFamilyDelete;
    this.btnFamilyInviteMember = btnFamilyInviteMember;
    this.btnFamilyLeave = btnFamilyLeave;
    this.btnFamilyTransfer = btnFamilyTransfer;
    this.btnReplyDelivery = btnReplyDelivery;
    this.clFamilyAreaRoot = clFamilyAreaRoot;
    this.clFamilyNameRoot = clFamilyNameRoot;
    this.clFamilyRoomsRoot = clFamilyRoomsRoot;
    this.ivFamilyAreaRightArrow = ivFamilyAreaRightArrow;
    this.ivFamilyNameRightArrow = ivFamilyNameRightArrow;
    this.ivFamilyRoomsRightArrow = ivFamilyRoomsRightArrow;
    this.line = line;
    this.rvFamilyMembersList = rvFamilyMembersList;
    this.tbToolbar = tbToolbar;
    this.tvFamilyArea = tvFamilyArea;
    this.tvFamilyAreaLabel = tvFamilyAreaLabel;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNameLabel = tvFamilyNameLabel;
    this.tvFamilyRooms = tvFamilyRooms;
    this.tvFamilyRoomsLabel = tvFamilyRoomsLabel;
  }

  /**
   * Implementations must store the value and request a rebind; the only visible effect is on the
   * area row's visibility.
   */
  public abstract void setIsChina(boolean isChina);

  /**
   * Returns the stored value without running pending bindings, so it can differ from what the
   * views currently show.
   */
  public boolean getIsChina() {
    return mIsChina;
  }

  @NonNull
  public static ActivityFamilySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads only add DataBindingUtil.getDefaultComponent(); the deprecated
    // four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilySettingsBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_family_settings, because the lookup below is
    // keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when it is true and root is non-null, the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityFamilySettingsBinding>inflateInternal(inflater, R.layout.activity_family_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent forces attachToRoot to false; the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityFamilySettingsBinding>inflateInternal(inflater, R.layout.activity_family_settings, null, false, component);
  }

  @Deprecated
  public static ActivityFamilySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityFamilySettingsBinding)bind(component, view, R.layout.activity_family_settings);
  }
}
