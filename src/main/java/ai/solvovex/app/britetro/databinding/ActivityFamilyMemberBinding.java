/*
 * Declares typed handles for the family-member layout (two buttons, a divider View, a toolbar and
 * three text views) plus static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate
 * activity_family_member through ViewDataBinding.inflateInternal or bind an existing view.
 * ActivityFamilyMemberBindingImpl supplies the views through the constructor.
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

/**
 * Holds the views of activity_family_member.
 */
public abstract class ActivityFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFamilyMemberRemove;

  @NonNull
  public final Button btnFamilyTransfer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyMemberAccount;

  @NonNull
  public final TextView tvFamilyMemberName;

  @NonNull
  public final TextView tvFamilyMemberRole;

  /**
   * This parameter order fixes the argument order the subclass must use. Swapping two TextView
   * parameters would still compile but point the fields at the wrong views.
   */
  public ActivityFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFamilyMemberRemove, Button btnFamilyTransfer, View line, ExToolbar tbToolbar, TextView tvFamilyMemberAccount, TextView tvFamilyMemberName, TextView tvFamilyMemberRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFamilyMemberRemove = btnFamilyMemberRemove;
    this.btnFamilyTransfer = btnFamilyTransfer;
    this.line = line;
    this.tbToolbar = tbToolbar;
    this.tvFamilyMemberAccount = tvFamilyMemberAccount;
    this.tvFamilyMemberName = tvFamilyMemberName;
    this.tvFamilyMemberRole = tvFamilyMemberRole;
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added under root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFamilyMemberBinding bind(@NonNull View view) {
    // Works on a hierarchy already inflated from activity_family_member.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyMemberBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_family_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFamilyMemberBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_family_member, null, false, component);
  }

  @Deprecated
  public static ActivityFamilyMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_family_member being this class or a
    // subclass.
    return (ActivityFamilyMemberBinding)bind(component, view, ai.star.oem.R.layout.activity_family_member);
  }
}
