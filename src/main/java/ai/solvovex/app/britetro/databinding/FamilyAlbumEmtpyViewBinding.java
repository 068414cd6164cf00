/*
 * Declares the typed view holder for layout family_album_emtpy_view: four final view references,
 * four nullable binding variables, getters that return those variables, and abstract setters whose
 * behaviour the generated subclass supplies. The static inflate overloads build that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Each overload without a component argument fills in DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one explicitly.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public abstract class FamilyAlbumEmtpyViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * The binding variables are plain public fields. Each getter returns whatever the subclass
   * setter last stored, or null if that setter has not been called.
   */
  @Bindable
  public Boolean mShowCopyOrReplace;

  @Bindable
  public ArgDevice mDetail;

  @Bindable
  public Boolean mCanSelectRoom;

  @Bindable
  public Boolean mShowLinkRoom;

  /**
   * The subclass has already located and cast these views, so this constructor only keeps them;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FamilyAlbumEmtpyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmptyView, ImageView iv, TextView tvTips1, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyView = clEmptyView;
    this.iv = iv;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  /**
   * Abstract so the generated implementation decides what storing a value triggers; the other
   * three setters follow the same pattern.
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

  @NonNull
  public static FamilyAlbumEmtpyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyAlbumEmtpyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamilyAlbumEmtpyViewBinding>inflateInternal(inflater, R.layout.family_album_emtpy_view, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyAlbumEmtpyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyAlbumEmtpyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view comes back detached and without a container's
    // layout parameters.
    return ViewDataBinding.<FamilyAlbumEmtpyViewBinding>inflateInternal(inflater, R.layout.family_album_emtpy_view, null, false, component);
  }

  public static FamilyAlbumEmtpyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyAlbumEmtpyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type assumes the view was inflated from family_album_emtpy_view, since that
    // layout id decides the binding returned.
    return (FamilyAlbumEmtpyViewBinding)bind(component, view, R.layout.family_album_emtpy_view);
  }
}
