/*
 * Gives typed access to the views of the activity_batch_ota layout and creates or attaches its
 * binding. Its six view fields are set once by the constructor from views that a subclass
 * supplies. The short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms. Those forms call ViewDataBinding with the layout id from the
 * ai.star.oem resource class.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_batch_ota.
 */
public abstract class ActivityBatchOtaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvOtaCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are taken in alphabetical order of field name, btnCancel first and tvTitle last, and a
   * subclass must pass them in that sequence.
   */
  public ActivityBatchOtaBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnConfirm, RecyclerView rvDeviceList, ExToolbar tbToolbar, TextView tvOtaCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvDeviceList = rvDeviceList;
    this.tbToolbar = tbToolbar;
    this.tvOtaCount = tvOtaCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBatchOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBatchOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of an already inflated activity_batch_ota layout and casts the result to this
   * type.
   */
  public static ActivityBatchOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatchOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatchOtaBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_batch_ota, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBatchOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatchOtaBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_batch_ota, null, false, component);
  }

  @Deprecated
  public static ActivityBatchOtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBatchOtaBinding)bind(component, view, ai.star.oem.R.layout.activity_batch_ota);
  }
}
