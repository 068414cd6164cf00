/*
 * Gives callers a typed handle on the family album layout: five views with ids are kept in final
 * fields, next to four nullable @Bindable values. For those values the subclass supplies the
 * setters, and plain getters return the fields. All the static factories pass
 * R.layout.activity_britetro_family_album to ViewDataBinding, either to inflate new views or to
 * wrap existing ones. The two overloads without a component use DataBindingUtil's default one.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

/**
 * Binding for R.layout.activity_britetro_family_album. It exposes five id views and carries the same
 * four bindable values as the center panel binding.
 */
public abstract class ActivityBritetroFamilyAlbumBinding extends ViewDataBinding {
  /**
   * Never null; the subclass takes it from the view mapped under R.id.btn_add.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView ivUploadProgress;

  /**
   * Holds the view with id recyclerView; the binding only exposes it, so adapters and layout
   * managers must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Stays null until a setter or setVariable stores a value, so getCanSelectRoom can return null.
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
   * The five views must arrive in this parameter order; the subclass casts each one from its
   * mapped slot, and the 0 it passes as _localFieldCount means nothing is observed.
   */
  public ActivityBritetroFamilyAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, ImageView ivUploadProgress, RecyclerView recyclerView,
      ExToolbar tbToolbar, LinearLayout uploadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ivUploadProgress = ivUploadProgress;
    this.recyclerView = recyclerView;
    this.tbToolbar = tbToolbar;
    this.uploadLayout = uploadLayout;
  }

  /**
   * The subclass decides what storing involves; getShowCopyOrReplace reads the field back
   * unchanged.
   */
  public abstract void setShowCopyOrReplace(@Nullable Boolean showCopyOrReplace);

  @Nullable
  public Boolean getShowCopyOrReplace() {
    return mShowCopyOrReplace;
  }

  /**
   * Accepts null, which clears the device the getter returns.
   */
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
   * Supplies the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityBritetroFamilyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static ActivityBritetroFamilyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBritetroFamilyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroFamilyAlbumBinding>inflateInternal(inflater, R.layout.activity_britetro_family_album, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root. With a null
   * root it comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityBritetroFamilyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBritetroFamilyAlbumBinding>inflateInternal(inflater, R.layout.activity_britetro_family_album, root, attachToRoot, component);
  }

  /**
   * Wraps views that are already inflated, using the default component, instead of creating new
   * ones.
   */
  public static ActivityBritetroFamilyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBritetroFamilyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_britetro_family_album, because the result is cast to
    // this type.
    return (ActivityBritetroFamilyAlbumBinding)bind(component, view, R.layout.activity_britetro_family_album);
  }
}
