/*
 * Holds the invited-member layout's two text fields and its toolbar as final fields, and offers
 * static factories that inflate that layout or wrap an existing view. Each factory without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the matching
 * deprecated overload. Those overloads pass the activity_invited_member layout id to
 * ViewDataBinding, which builds the binding that is returned.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_invited_member.
 */
public abstract class ActivityInvitedMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The three views arrive already resolved and are only stored. The root, the component and
   * _localFieldCount, the number of observed fields, go straight to ViewDataBinding.
   */
  public ActivityInvitedMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNickName, EditText etUserName, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.etUserName = etUserName;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned tree is detached and
    // its root's XML layout params are not applied against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInvitedMemberBinding bind(@NonNull View view) {
    // No inflation happens here; the existing view is wrapped using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitedMemberBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_invited_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitedMemberBinding>inflateInternal(inflater, ai.star.oem.R.layout.activity_invited_member, null, false, component);
  }

  @Deprecated
  public static ActivityInvitedMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_invited_member, the layout id
    // passed to bind.
    return (ActivityInvitedMemberBinding)bind(component, view, ai.star.oem.R.layout.activity_invited_member);
  }
}
