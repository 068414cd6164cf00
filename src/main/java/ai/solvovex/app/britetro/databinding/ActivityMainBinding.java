/*
 * Gives the main screen typed access to the views of R.layout.activity_main. It declares no
 * bindable variables or setters, so beyond inflation it is a fixed set of view references that the
 * caller works with directly. The static inflate and bind overloads pass the layout id and a
 * binding component to ViewDataBinding, which creates the instance.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.HomeBottomNavView;
import ai.solvovex.app.britetro.view.RollTextView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances come through the inflate and bind factories below, each tied to the activity_main
 * layout id.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  /**
   * Typed as a plain View, so callers reach only View methods without a cast.
   */
  @NonNull
  public final View bottomNavigationPlace;

  @NonNull
  public final ConstraintLayout clRemoveDeviceBottom;

  @NonNull
  public final ConstraintLayout clRemoveDeviceTop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgMusicIcon;

  @NonNull
  public final ImageView imgMusicIconTo;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView ivCurrentBg;

  @NonNull
  public final ImageView ivMeBackground;

  @NonNull
  public final ImageView ivNextBg;

  @NonNull
  public final ImageView ivOpenRn;

  @NonNull
  public final ImageView ivShrinkMusic;

  @NonNull
  public final ConstraintLayout layoutMusic;

  @NonNull
  public final ConstraintLayout layoutMusicTo;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llRemoveDevice;

  @NonNull
  public final HomeBottomNavView navView;

  /**
   * tvDeviceOfflineStatus and tvDeviceOnlineStatus are ImageViews despite the tv prefix, so they
   * take drawables, not text.
   */
  @NonNull
  public final ImageView tvDeviceOfflineStatus;

  @NonNull
  public final ImageView tvDeviceOnlineStatus;

  @NonNull
  public final TextView tvDone;

  /**
   * tvMusicName is typed as RollTextView rather than TextView, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final RollTextView tvMusicName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Views arrive already resolved from the inflated tree and are stored in field order. The fields
   * are final, so binding to a different tree needs a new binding object.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, View bottomNavigationPlace, ConstraintLayout clRemoveDeviceBottom,
      ConstraintLayout clRemoveDeviceTop, ConstraintLayout container, ImageView imgMusicIcon,
      ImageView imgMusicIconTo, ImageView imgNext, ImageView imgPlay, ImageView imgPrevious,
      ImageView ivCurrentBg, ImageView ivMeBackground, ImageView ivNextBg, ImageView ivOpenRn,
      ImageView ivShrinkMusic, ConstraintLayout layoutMusic, ConstraintLayout layoutMusicTo,
      LinearLayout llBottomContainer, LinearLayout llRemoveDevice, HomeBottomNavView navView,
      ImageView tvDeviceOfflineStatus, ImageView tvDeviceOnlineStatus, TextView tvDone,
      RollTextView tvMusicName, TextView tvRoomName, TextView tvSelectAll,
      TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.bottomNavigationPlace = bottomNavigationPlace;
    this.clRemoveDeviceBottom = clRemoveDeviceBottom;
    this.clRemoveDeviceTop = clRemoveDeviceTop;
    this.container = container;
    this.imgMusicIcon = imgMusicIcon;
    this.imgMusicIconTo = imgMusicIconTo;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrevious = imgPrevious;
    this.ivCurrentBg = ivCurrentBg;
    this.ivMeBackground = ivMeBackground;
    this.ivNextBg = ivNextBg;
    this.ivOpenRn = ivOpenRn;
    this.ivShrinkMusic = ivShrinkMusic;
    this.layoutMusic = layoutMusic;
    this.layoutMusicTo = layoutMusicTo;
    this.llBottomContainer = llBottomContainer;
    this.llRemoveDevice = llRemoveDevice;
    this.navView = navView;
    this.tvDeviceOfflineStatus = tvDeviceOfflineStatus;
    this.tvDeviceOnlineStatus = tvDeviceOnlineStatus;
    this.tvDone = tvDone;
    this.tvMusicName = tvMusicName;
    this.tvRoomName = tvRoomName;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * attachToRoot true adds the new tree to root. With false, root is used only for layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view, for example by
   * passing it to Activity.setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as Object and inflates without a parent or
   * attachment.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * This deprecated form takes the component as Object while keeping the caller's parent and
   * attach choice.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Binds an activity_main tree that was inflated elsewhere, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
