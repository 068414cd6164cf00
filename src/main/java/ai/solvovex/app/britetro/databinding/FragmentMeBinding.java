/*
 * Gives typed access to the fragment_me layout: ten YGListItemView rows, an included header
 * binding, a RecyclerView and two bindable values, user info and nickname. The constructor stores
 * every view a subclass passes in. The value setters are abstract, while the getters just return
 * the last stored field. Static inflate and bind methods without a component take
 * DataBindingUtil's default one and delegate to the deprecated overloads, which pass fragment_me's
 * id to ViewDataBinding and cast the result.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.YGListItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrovo.argracesdk.ArgUser;

/**
 * Holds the views of fragment_me and its bound values.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final YGListItemView meAbout;

  @NonNull
  public final YGListItemView meChangeLang;

  @NonNull
  public final YGListItemView meCountry;

  @NonNull
  public final YGListItemView meFamilyAlbum;

  @NonNull
  public final YGListItemView meFeedback;

  @NonNull
  public final YGListItemView meFirmwareOta;

  @NonNull
  public final YGListItemView meMessageCenter;

  @NonNull
  public final YGListItemView meSettings;

  @NonNull
  public final YGListItemView meZScan;

  @NonNull
  public final YGListItemView testH5;

  /**
   * Binding of the included header layout, reached through this field instead of by looking up its
   * views.
   */
  @NonNull
  public final IncludeMeHeaderBinding userHeaderView;

  @NonNull
  public final RecyclerView userMenu;

  /**
   * Read back by getUserInfo; null until a value is stored.
   */
  @Bindable
  public ArgUser mUserInfo;

  @Bindable
  public String mNickname;

  /**
   * The views arrive in the same order as the fields, so a subclass must pass them in this order.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, YGListItemView meAbout, YGListItemView meChangeLang, YGListItemView meCountry, YGListItemView meFamilyAlbum, YGListItemView meFeedback, YGListItemView meFirmwareOta, YGListItemView meMessageCenter, YGListItemView meSettings, YGListItemView meZScan, YGListItemView testH5, IncludeMeHeaderBinding userHeaderView, RecyclerView userMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meAbout = meAbout;
    this.meChangeLang = meChangeLang;
    this.meCountry = meCountry;
    this.meFamilyAlbum = meFamilyAlbum;
    this.meFeedback = meFeedback;
    this.meFirmwareOta = meFirmwareOta;
    this.meMessageCenter = meMessageCenter;
    this.meSettings = meSettings;
    this.meZScan = meZScan;
    this.testH5 = testH5;
    this.userHeaderView = userHeaderView;
    this.userMenu = userMenu;
  }

  /**
   * Abstract, so what a new user info updates is up to the implementing class; getUserInfo only
   * reads the field.
   */
  public abstract void setUserInfo(@Nullable ArgUser userInfo);

  @Nullable
  public ArgUser getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract like setUserInfo; getNickname returns whatever was last stored, or null.
   */
  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  /**
   * attachToRoot picks whether the new tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_me, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, ai.star.oem.R.layout.fragment_me, null, false, component);
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, ai.star.oem.R.layout.fragment_me);
  }
}
