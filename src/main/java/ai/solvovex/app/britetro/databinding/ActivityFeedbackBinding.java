/*
 * Gives typed access to the feedback layout's image, toolbar and email text views, plus two
 * bindable values: a nickname string and an ArgUser. It also offers static helpers that inflate
 * R.layout.activity_feedback or bind to a view already inflated from it. The setters are abstract
 * and are implemented by a subclass, while the getters read the public fields directly.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.ArgUser;

@SuppressWarnings("unchecked")
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Stays null until setNickname stores a value. Because the field is public, it can also be
   * written without going through the setter.
   */
  @Bindable
  public String mNickname;

  /**
   * Holds the user object; it is null until set.
   */
  @Bindable
  public ArgUser mUserInfo;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvEmail;

  /**
   * Views arrive in the order image, toolbar, email text, and the subclass must cast its array
   * entries in that same order.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFeedback, ExToolbar tbToolbar, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedback = ivFeedback;
    this.tbToolbar = tbToolbar;
    this.tvEmail = tvEmail;
  }

  /**
   * Accepts null, which the getter then returns unchanged.
   */
  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  public abstract void setUserInfo(@Nullable ArgUser userInfo);

  /**
   * Returns null when no user has been set.
   */
  @Nullable
  public ArgUser getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from activity_feedback; when attachToRoot is true and root is non-null, the
    // tree is added to root.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited ViewDataBinding result; the view must come from activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
