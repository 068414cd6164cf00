/*
 * Declares the typed view holder for the select-device-for-copy-or-replace layout: two buttons, a
 * button container, a list, a toolbar and a scanned-count text, all set once through the
 * constructor. The static inflate and bind methods are the ways to obtain one. The shorter
 * overloads fill in DataBindingUtil's default component and forward to the overloads that take a
 * component. Those pass this layout's resource id to ViewDataBinding, which creates the matching
 * binding instance.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectDeviceForCopyOrReplaceBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
  public final Button btnNext;
    @androidx.annotation.NonNull
  public final Button btnRescan;
    @androidx.annotation.NonNull
  public final LinearLayoutCompat llButtonContainer;
    @androidx.annotation.NonNull
  public final RecyclerView rvList;
    @androidx.annotation.NonNull
  public final ExToolbar tbToolbar;
    @androidx.annotation.NonNull
  public final TextView tvScannedDeviceCount;
  /**
   * Subclasses supply the views found in the inflated tree. The fields are final, so each view
   * reference is fixed for the life of the binding.
   */
  public FragmentSelectDeviceForCopyOrReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnNext
      , Button btnRescan
      , LinearLayoutCompat llButtonContainer
      , RecyclerView rvList
      , ExToolbar tbToolbar
      , TextView tvScannedDeviceCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnRescan = btnRescan;
    this.llButtonContainer = llButtonContainer;
    this.rvList = rvList;
    this.tbToolbar = tbToolbar;
    this.tvScannedDeviceCount = tvScannedDeviceCount;
  }

  @NonNull
    public static FragmentSelectDeviceForCopyOrReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static FragmentSelectDeviceForCopyOrReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
    public static FragmentSelectDeviceForCopyOrReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout's resource id. root and attachToRoot behave as
    // in LayoutInflater.inflate: when attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentSelectDeviceForCopyOrReplaceBinding>inflateInternal(inflater, R.layout.fragment_select_device_for_copy_or_replace, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
    public static FragmentSelectDeviceForCopyOrReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new view tree is left unattached and its root gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentSelectDeviceForCopyOrReplaceBinding>inflateInternal(inflater, R.layout.fragment_select_device_for_copy_or_replace, null, false, component);
  }

  @NonNull
    public static FragmentSelectDeviceForCopyOrReplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
    public static FragmentSelectDeviceForCopyOrReplaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view under this layout id. The cast relies on
    // the view having been inflated from this layout.
    return (FragmentSelectDeviceForCopyOrReplaceBinding)bind(component, view, R.layout.fragment_select_device_for_copy_or_replace);
  }

}
