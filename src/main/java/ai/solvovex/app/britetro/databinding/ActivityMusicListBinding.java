/*
 * Abstract binding for a layout with a recycler view and a toolbar. It has no bindable variables
 * and only exposes the two views as final fields. The inflate overloads create the layout from its
 * resource, and the bind overloads wrap an existing view inflated from it. Both fall back to
 * DataBindingUtil's default component, and the concrete subclass supplies the looked-up views.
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
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ActivityMusicListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView rlMusicList;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The subclass passes the recycler view from slot 2 and the toolbar from slot 1.
   */
  public ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlMusicList, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMusicList = rlMusicList;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot picks between adding the tree to root and only using root's layout parameters.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
