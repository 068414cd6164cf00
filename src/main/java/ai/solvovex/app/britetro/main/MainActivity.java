/*
 * Hosts the app's main screen: bottom navigation over a NavController, two stacked ImageViews that
 * cross-fade between room backgrounds, a remove-device mode driven by MeshGroupRef events, and a
 * music bar for one device. initData registers this activity on the EventBus, starts the update
 * check, the agreement query and UDP discovery, and attaches the view model observers. initView
 * wires navigation, click handlers and the shared BLE holder limits. Bus subscribers run on the
 * main thread and handle house changes, token expiry, device state and React Native notifications,
 * and onDestroy unregisters the bus. Listener classes such as BottomNavListener and
 * PlayClickListener are given this activity, and the public fields hold the state that these paths
 * share.
 */
package ai.solvovex.app.britetro.main;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.log.AppLogger;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityMainBinding;
import ai.solvovex.app.britetro.events.HouseChangeEvent;
import ai.solvovex.app.britetro.events.NotifyRNEvent;
import ai.solvovex.app.britetro.events.TokenInvalidEvent;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeDeviceViewModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.FamilyListCallback;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.IntelligentMainFragment;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_TotalIntelligentFragment;
import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.view.HomeBottomNavView;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.animation.LinearInterpolator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.britetro.ui.dialog.PrivacyDialog;
import app.britetro.ui.dialog.WelcomeDialog;
import app.device.holder.DeviceState;
import app.family.constants.RoomNames;
import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository;
import app.main.AgreementCheckCallback;
import app.main.DataCallback;
import app.main.DeviceActionCallback;
import app.main.DeviceInfoClickListener;
import app.main.DownloadProgressObserver;
import app.main.ExitDialogListener;
import app.main.HomeStateObserver;
import app.main.KeyboardLayoutListener;
import app.main.LayoutChangeListener;
import app.main.LogoutDialogCallback;
import app.main.MusicLayoutClickListener;
import app.main.MusicPanelShowListener;
import app.main.NoOpTouchListener;
import app.main.PlayClickListener;
import app.main.PlayStateClickListener;
import app.main.PlayStateClickListener2;
import app.main.StatusObserver;
import app.main.TermsDialogListener;
import app.main.TokenInvalidDialogListener;
import app.main.TouchBlocker;
import app.main.UpdateObserver;
import app.main.BottomNavListener;
import app.event.MeshGroupRef;
import app.scene.listeners.rx.SceneResultLoader;
import app.mesh.setup.MeshHeartbeatScheduler;
import app.mesh.provision.BleManagerHolder;
import base.app.common.core.bluetooth.manager.connection.BleCallbackManager;
import app.mesh.group.MeshController;
import app.core.lib.main.network.ble.scan.BleGattManager;
import app.core.lib.main.network.ble.scan.ScanningFlag;
import app.udp.UdpManager;
import app.device.listener.DeviceListenerManager;
import app.mvvm.result.Result2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.login.ArgAgreementProvider;
import com.dorrovo.argracesdk.utils.LogUtil;

import eightbitlab.com.blurview.BlurView;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends
    BoneImmersiveMvvmActivity<MainViewModal, ActivityMainBinding> {
  /**
   * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so the
   * first press always shows the toast because the gap is far above 2000.
   */
  public long lastBackPressTime = 0L;
  /**
   * Id of the last destination seen by the destination listener. It is reset to homeDestinationId
   * before the graph is reloaded, so the listener returns early when home is reached again.
   */
  public int currentDestinationId;
  /**
   * Set only when a destination whose label equals the home title string is reached. It is matched
   * by label, not by a fixed id.
   */
  public int homeDestinationId;
  public NavController navController;
  public ReactNativeManager reactNativeManager;
  public CommonDialog<Object> tokenDialog;
  public int tabIndex = 0;
  public WelcomeDialog houseSwitchDialog;
  public Britetro_HomeDeviceViewModel homeDeviceViewModel;
  public boolean isBgAnimating; // 标记是否正在切换背景
  public static final int DEFAULT_STATE = 0;
  /**
   * Index of the background layer in front: 0 for ivCurrentBg, 1 for ivNextBg.
   * updateHomeBackground flips it before it fades, and setBackgroundFade and showHomeBackground
   * read it to pick a layer.
   */
  public int currentBgIndex;
  public HomeBottomNavView bottomNavView;
  public int selectedIndex = -1;
  /**
   * Built the first time flagLiveData posts true, then reused on later posts.
   */
  public PrivacyDialog loadingDialog;
  public boolean isMusicPlaying = false;
  /**
   * House id from the most recent HouseChangeEvent. actionResultLiveData uses it to reload the
   * house list after navigation is reset.
   */
  public String houseId;
  public RxPermissions mainLifecycleHelper;
  public boolean isOnlineFlag = false;
  public ObjectAnimator qqMusicIconAnim;//音乐图标旋转动画
  public ObjectAnimator qqMusicIconAnimTo;//音乐图标旋转动画TO
  public boolean isMusicExpanded = false;//是否展开音乐播放
  public boolean hasMusicDevice = false;//是否有音乐设备
  /**
   * Set from each DeviceState event. deviceId is matched against status notifications and
   * deviceHolderId against property notifications in onEvent(NotifyRNEvent).
   */
  public String deviceId;
  public String deviceHolderId;


  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initView() {
    // Writes SHOW_UPDATE_NOTICE as "0" into its own preferences file on every initView call.
    // commit writes it synchronously.
    SharedPreferences updatePreference = getApplicationContext()
                                             .getSharedPreferences("SHOW_UPDATE_NOTICE_NAME",
                                                                   Context.MODE_PRIVATE);
    SharedPreferences.Editor updateEditor = updatePreference.edit();
    updateEditor.apply();
    updateEditor.putString("SHOW_UPDATE_NOTICE", "0");
    updateEditor.commit();
    bottomNavView = findViewById(R.id.nav_view);
    bottomNavView.setSelected(R.id.ll_home);
    navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    ConstraintLayout constraintLayout = findViewById(R.id.container);
    // 在创建 NavController 实例之后，添加目的地更改监听器
    navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
      @Override
      public void onDestinationChanged(@NonNull NavController controller,
                                       @NonNull NavDestination destination,
                                       @Nullable Bundle arguments) {
        if (currentDestinationId == destination.getId()) {
          // 先判断是否是当前目的地 如果是则直接返回
          return;
        }
        currentDestinationId = destination.getId();
        // The home id is learned from whichever destination carries the home title label, so it
        // stays 0 until such a destination is reached.
        if (getResources().getString(R.string.main_nav_title_home).equals(destination.getLabel())) {
          homeDestinationId = destination.getId();
        }
      }
    });
    bottomNavView.setOnCheckedChangedListener(new BottomNavListener(MainActivity.this));
    //父控件拦截触摸事件(移除状态下底部布局)
    binding.clRemoveDeviceBottom.setOnTouchListener(TouchBlocker.INSTANCE);
    //父控件拦截触摸事件(移除状态下顶部布局)
    binding.clRemoveDeviceTop.setOnTouchListener(NoOpTouchListener.INSTANCE);

    // The three remove-mode buttons post MeshGroupRef with ids 2, 4 and 3. Id 4 is also handled by
    // onEvent(MeshGroupRef) here, which leaves remove mode.
    binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MeshGroupRef meshGroupRef = new MeshGroupRef(2);
        EventBus.getDefault().post(meshGroupRef);
      }
    });
    binding.tvDone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MeshGroupRef meshGroupRef = new MeshGroupRef(4);
        EventBus.getDefault().post(meshGroupRef);
      }
    });

    binding.llRemoveDevice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventBus.getDefault().post(new MeshGroupRef(3));
      }
    });
    // 初始化蓝牙管理
    BleManagerHolder instance = BleManagerHolder.Holder.INSTANCE;
    Context context = getApplication();
    // The holder is a process-wide singleton and is filled only while it has no context. Later
    // calls skip this block but still reapply the limits below.
    if (instance.context == null && context != null) {
      instance.context = context;
      if (context.getApplicationContext().getPackageManager()
              .hasSystemFeature("android.hardware.bluetooth_le")) {
        BluetoothManager bluetoothManager =
            (BluetoothManager) instance.context.getSystemService("bluetooth");
      }
      instance.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      instance.callbackManager = new BleCallbackManager();
      instance.gattManager = new BleGattManager();
    }
    // Applied on every call: scanning flag off, one session, a 1000 ms wait, a 20000 ms scan
    // timeout and a scanPeriod of 5000.
    ScanningFlag.enabled = false;
    instance.maxSessionCount = 1;
    instance.waitTimeoutMs = 1000L;
    instance.scanTimeoutMs = 20000L;
    instance.scanPeriod = 5000;
    viewModel.updateLiveData.observe(this, new UpdateObserver(MainActivity.this));
    viewModel.progressLiveData.observe(this, new DownloadProgressObserver(MainActivity.this));
    // The value is cast to Boolean. True shows a privacy dialog that cannot be cancelled and false
    // does nothing. The dialog is shown only when it is not already showing and the activity is
    // not finishing.
    viewModel.flagLiveData.observe(this, new Observer<Object>() {
      @Override
      public void onChanged(Object o) {
        Boolean aBoolean = (Boolean) o;
        if (aBoolean) {
          if (loadingDialog == null) {
            loadingDialog = new PrivacyDialog(MainActivity.this, true, new ExitDialogListener(MainActivity.this));
            loadingDialog.readyListener = new TermsDialogListener(MainActivity.this);
          }
          loadingDialog.setCancelable(false);
          loadingDialog.setCanceledOnTouchOutside(false);
          if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
          }
        }
      }
    });
    // Any action result resets navigation: the graph is set again, home is opened and selected,
    // and the home fragment's view model reloads the house list for houseId when that fragment is
    // present. Nothing else is read from the result.
    viewModel.actionResultLiveData.observe(this, new Observer() {
      @Override
      public void onChanged(Object results) {
        Result2 result2 = (Result2) results;
        AppLogger.logWithTag("okhttp", "houseId = " + houseId);
        // Making home the current id first means the destination listener returns early when
        // navigate reaches home.
        currentDestinationId = homeDestinationId;
        navController.setGraph(R.navigation.mobile_navigation);
        navController.navigate(R.id.navigation_home);
        bottomNavView.setSelected(R.id.ll_home);
        Britetro_HomeV1Fragment britetroHomeV1Fragment =
            (Britetro_HomeV1Fragment) findFragmentByClass(
            Britetro_HomeV1Fragment.class);
        if (britetroHomeV1Fragment != null) {
          // 使用 houseId 加载家庭列表
          Britetro_HomeViewModel homeViewModel = britetroHomeV1Fragment.viewModel;
          homeViewModel.homeSessionManager.loadHouseList(new FamilyListCallback(homeViewModel, houseId));
        }
      }
    });
  }


  /**
   * Wraps one property/value pair in a map and passes it with the device name to queryDeviceList.
   * homeDeviceViewModel is created in initData.
   */
  public final void reportEvent(String device_name, String property, String value) {
    Map<String, String> param = new HashMap<>();
    param.put(property, value);
    homeDeviceViewModel.queryDeviceList(device_name, param);
  }

  /**
   * 辅助方法：在 Navigation 当前的导航栈中按 Fragment 类型查找实例
   *
   * @param fragmentClass 您要查找的 Fragment 的 Class 对象 (例如 Britetro_HomeV1Fragment.class)
   * @return 找到的 Fragment 实例，如果找不到则返回 null
   */
  @Nullable
  public final Fragment findFragmentByClass(@NonNull Class<?> fragmentClass) {
    // 获取管理主页面 Fragment 的导航器 MainTabFragmentNavigator
    MainTabFragmentNavigator navigator =
        navController.getNavigatorProvider().getNavigator(
            MainTabFragmentNavigator.class);

    // 遍历 navigator 内部的 FragmentManager 中的所有 Fragment
    for (Fragment fragment : navigator.fragmentManager.getFragments()) {
      // 检查 Fragment 的类型是否与我们要查找的类型一致
      if (fragment.getClass() == fragmentClass) {
        // Matches the exact class, so a subclass instance is not returned. When several fragments
        // match, the first in FragmentManager order wins.
        return fragment; // 找到后立即返回
      }
    }

    // 如果循环结束还没找到，说明该 Fragment 当前不在导航栈中
    return null;
  }


  /**
   * 更新主页背景图（带淡入淡出动画），支持根据房间名称动态切换
   *
   * @param isShowPop 是否触发切换动画
   */
  public synchronized void updateHomeBackground(Britetro_HomeV1Fragment
                                             britetroHomeV1Fragment, boolean isShowPop) {
    // Fades only when asked and when no fade is running; otherwise it just settles which layer is
    // in front. Example: with currentBgIndex 0, ivNextBg becomes the target, the index becomes 1,
    // and over 300 ms ivNextBg goes from 0 to 255 while ivCurrentBg goes from 255 to 0.
    if (isShowPop && !isBgAnimating) {
      // 确定即将显示的图片View
      ImageView ivTarget;
      ImageView ivOld;

      if (currentBgIndex == 1) {
        ivTarget = binding.ivCurrentBg;
        ivOld = binding.ivNextBg;
        currentBgIndex = 0;
      } else {
        ivTarget = binding.ivNextBg;
        ivOld = binding.ivCurrentBg;
        currentBgIndex = 1;
      }

      // 设置即将显示的图片资源
      String roomName = britetroHomeV1Fragment.getCurrentRoomName();
      // The room name comes from the home fragment at the moment of the switch.
      int bgRes = getRoomBackgroundRes(roomName);
      ivTarget.setImageResource(bgRes);

      // 淡入淡出动画
      ObjectAnimator fadeIn = ObjectAnimator.ofInt(ivTarget, "alpha", 0, 255);
      ObjectAnimator fadeOut = ObjectAnimator.ofInt(ivOld, "alpha", 255, 0);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.setDuration(300);
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(@NonNull Animator animation) {
          super.onAnimationStart(animation);
          // isBgAnimating blocks further fades until the end callback clears it. The target starts
          // visible at image alpha 0 so it fades in from transparent.
          isBgAnimating = true;
          ivTarget.setVisibility(View.VISIBLE);
          ivTarget.setImageAlpha(0);
        }

        @Override
        public void onAnimationEnd(@NonNull Animator animation) {
          super.onAnimationEnd(animation);
          isBgAnimating = false;
          ivTarget.setVisibility(View.VISIBLE);
          ivTarget.setImageAlpha(255);
          // Once the old layer has faded out it is hidden, leaving the target as the only visible
          // background.
          ivOld.setVisibility(View.GONE);
        }
      });

      animatorSet.playTogether(fadeIn, fadeOut);
      animatorSet.start();
    } else {
      // 非弹窗状态：保持最新背景
      if (binding.ivCurrentBg.getVisibility() == View.VISIBLE &&
          binding.ivCurrentBg.getImageAlpha() > 200) {
        currentBgIndex = 0;
        binding.ivNextBg.setVisibility(View.GONE);
        binding.ivNextBg.setImageAlpha(0);
      } else {
        currentBgIndex = 1;
        binding.ivCurrentBg.setVisibility(View.GONE);
        binding.ivCurrentBg.setImageAlpha(0);
      }
    }
  }

  /**
   * 根据房间名称获取对应背景资源ID
   */
  public final int getRoomBackgroundRes(String roomName) {
    // The label sets are checked in this order, so a name found in several sets gets the first
    // match. Names in none of the sets get the other-room background.
    if (RoomNames.commonLabels.contains(roomName)) {
      return R.mipmap.bg_home_common;
    } else if (RoomNames.livingRoomLabels.contains(roomName)) {
      return R.mipmap.bg_home_living_room;
    } else if (RoomNames.bedroomLabels.contains(roomName)) {
      return R.mipmap.bg_home_master_bedroom;
    } else if (RoomNames.kitchenLabels.contains(roomName)) {
      return R.mipmap.bg_home_kitchen;
    } else if (RoomNames.unallocatedLabels.contains(roomName)) {
      return R.mipmap.bg_home_undistributed;
    } else {
      return R.mipmap.bg_home_other_room;
    }

  }

  //当没有音乐设备 隐藏通栏
  public final void hideMusicLayout() {
    // Both the collapsed and the expanded bar are hidden.
    binding.layoutMusic.setVisibility(View.GONE);
    binding.layoutMusicTo.setVisibility(View.GONE);
  }

  /**
   * True resumes both icon rotations and false pauses them. updateMusicProperty passes
   * isMusicPlaying, so the icons spin while music plays. Both animators are created in
   * onEvent(DeviceState).
   */
  public final void setMusicAnimationPaused(boolean isStopp) {
    if (isStopp) {
      qqMusicIconAnim.resume();
    } else {
      qqMusicIconAnim.pause();
    }
    if (isStopp) {
      qqMusicIconAnimTo.resume();
    } else {
      qqMusicIconAnimTo.pause();
    }
  }


  //通栏在线状态
  public final void setMusicOnlineState(boolean isOnline) {
    // The online branch restores the normal icons but leaves the play button alone, because its
    // image follows Playstate. The offline branch forces Playstate "4", which clears
    // isMusicPlaying and pauses the spin, and then replaces the play image with the offline one.
    if (isOnline) {
      binding.tvDeviceOnlineStatus.setVisibility(View.VISIBLE);
      binding.imgMusicIcon.setBackground(getDrawable(R.mipmap.icon_music));
      binding.tvMusicName.setTextColor(getColorCompat(R.color.color_FF333333));
      binding.imgNext.setBackgroundResource(R.mipmap.icon_next_music);
      binding.imgPrevious.setBackgroundResource(R.mipmap.icon_previous_music);
    } else {
      // 音箱离线时显示离线样式
      binding.tvDeviceOnlineStatus.setVisibility(View.INVISIBLE);
      binding.imgMusicIcon.setBackground(getDrawable(R.mipmap.icon_music_offline));
      binding.tvMusicName.setTextColor(getColorCompat(R.color.color_FF999999));
      updateMusicProperty("Playstate", "4");
      binding.imgPlay.setBackgroundResource(R.mipmap.icon_playoff_music);
      binding.imgNext.setBackgroundResource(R.mipmap.icon_next_offmusic);
      binding.imgPrevious.setBackgroundResource(R.mipmap.icon_previous_offmusic);
    }
  }


  public final void openIntelligentSubPage(Britetro_IntelligentFragment intelligentFragment,
                                      String navigateTo) {
    // Any other navigateTo value leaves the selected tab unchanged.
    if ("Manual".equals(navigateTo)) {
      // 打开手动智控页面
      intelligentFragment.selectTabOf(IntelligentMainFragment.class);
    } else if ("Automatic".equals(navigateTo)) {
      // 打开自动智控页面
      intelligentFragment.selectTabOf(Britetro_TotalIntelligentFragment.class);
    } else if ("Group".equals(navigateTo)) {
      // 打开Group管理页面
      intelligentFragment.selectTabOf(MeshGroupMainFragment.class);
    }
  }

  /**
   * True shows both remove-mode bars and hides the blur view. False hides the bars, shows the blur
   * view, reapplies the system UI flags and disables the remove button at alpha 0.3 until a
   * MeshGroupRef reports a selection count above zero.
   */
  public final void setRemoveMode(boolean b) {
    setStatusBarColor(b, getColorCompat(android.R.color.white));
    if (b) {
      //切换到移除模式
      binding.clRemoveDeviceTop.setVisibility(View.VISIBLE);
      binding.clRemoveDeviceBottom.setVisibility(View.VISIBLE);
      binding.blurView.setVisibility(View.GONE);
    } else {
      //普通模式
      binding.llRemoveDevice.setEnabled(false);
      binding.llRemoveDevice.setAlpha(0.3f);
      binding.clRemoveDeviceTop.setVisibility(View.GONE);
      binding.clRemoveDeviceBottom.setVisibility(View.GONE);
      binding.blurView.setVisibility(View.VISIBLE);
      this.applySystemUiFlags();
    }
  }

  /**
   * Property names and values are compared exactly. SongName sets the title, Playstate "3" means
   * playing and "4" stopped, and onlineState "on" means online while any other value means
   * offline. Other Playstate values keep isMusicPlaying unchanged but still reapply the animation
   * state.
   */
  public final void updateMusicProperty(String changeProperty, String changePropertyValue) {
    if (android.text.TextUtils.equals(changeProperty, "SongName")) {
      //修改音乐名字
      binding.tvMusicName.setText(changePropertyValue);
    } else if (android.text.TextUtils.equals(changeProperty, "Playstate")) {
      if (android.text.TextUtils.equals(changePropertyValue, "3")) {
        isMusicPlaying = true;
        binding.imgPlay.setBackgroundResource(R.mipmap.icon_stop_music);
      } else if (android.text.TextUtils.equals(changePropertyValue, "4")) {
        isMusicPlaying = false;
        binding.imgPlay.setBackgroundResource(R.mipmap.icon_play_music);
      }
      // 处理动画暂停/恢复
      setMusicAnimationPaused(isMusicPlaying);
    } else if (android.text.TextUtils.equals(changeProperty, "onlineState")) {
      // 修改在线状态
      setMusicOnlineState(android.text.TextUtils.equals(changePropertyValue, "on"));
    }
  }

  /**
   * Moves image alpha from the front layer to the back one by fraction, without flipping
   * currentBgIndex. Example: fraction 0.25 with index 0 gives ivCurrentBg (int)(0.75*255) = 191
   * and ivNextBg (int)(0.25*255) = 63.
   */
  public void setBackgroundFade(float fraction) {
    if (currentBgIndex == 0) {
      // 当前显示ivCurrentBg，准备显示ivNextBg
      binding.ivCurrentBg.setImageAlpha((int) ((1.0 - fraction) * 255.0));
      binding.ivNextBg.setImageAlpha((int) (fraction * 255));
    } else {
      // 当前显示ivNextBg，准备显示ivCurrentBg
      binding.ivNextBg.setImageAlpha((int) ((1.0 - fraction) * 255.0));
      binding.ivCurrentBg.setImageAlpha((int) (fraction * 255));
    }
  }

  /**
   * Sets the current room image on the layer that currentBgIndex marks as front and makes it
   * visible. The other layer and both alpha values are left as they are.
   */
  public void showHomeBackground(Britetro_HomeV1Fragment fragment) {
    if (currentBgIndex == 0) {
      binding.ivCurrentBg.setVisibility(View.VISIBLE);
      binding.ivCurrentBg.setImageResource(getRoomBackgroundRes(fragment.getCurrentRoomName()));
    } else {
      binding.ivNextBg.setVisibility(View.VISIBLE);
      binding.ivNextBg.setImageResource(getRoomBackgroundRes(fragment.getCurrentRoomName()));
    }
  }


  /**
   * Two presses within 2000 ms exit. A press after a longer gap only shows the toast and restarts
   * the window. finish is followed by System.exit(1), which ends the whole process.
   */
  @Override
  public void onBackPressed() {
    // 获取当前时间
    long currentTime = System.currentTimeMillis();
    // 判断当前时间与上次按下返回键的时间间隔是否大于2秒
    if (currentTime - lastBackPressTime > 2000) {
      // 如果间隔大于2秒，显示提示信息
      ToastUtil.showCustomToast(getString(R.string.press_again_exit,
                                 getString(R.string.app_name)), Toast.LENGTH_SHORT);
      // 更新上次按下返回键的时间为当前时间
      lastBackPressTime = currentTime;
    } else {
      // 如果间隔不大于2秒，结束当前Activity并退出进程
      finish();
      System.exit(1);
    }
  }

  @Override
  public void onDestroy() {
    // Pairs with the register call in initData, so the bus stops delivering events to this
    // destroyed activity.
    super.onDestroy();
    // 注销事件总线
    EventBus.getDefault().unregister(this);
  }

  //监听移除设备模式事件
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MeshGroupRef event) {
    // A value of -1 skips that part. Id 1 enters remove mode, 0 or 4 leaves it, and other ids are
    // ignored here. subId is the selection count: 3 shows the count and enables removal, while 0
    // shows it and disables removal.
    if (event.id != -1) {
      if (event.id == 1) {
        // 删除开始
        this.setRemoveMode(true);
      } else if (event.id == 0 || event.id == 4) {
        // 删除完成 取消删除
        this.setRemoveMode(false);
      }
    }
    if (event.subId != -1) {
      binding.tvSelectedCount.setText(String.format(getString(R.string.selected_item),
                                                         event.subId));
      if (event.subId > 0) {
        binding.llRemoveDevice.setEnabled(true);
        binding.llRemoveDevice.setAlpha(1f);
      } else {
        binding.llRemoveDevice.setEnabled(false);
        binding.llRemoveDevice.setAlpha(0.3f);
      }

    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    AppLogger.log("onNewIntent");
    // Registers the device listener again on each new intent, as initData does at start.
    DeviceListenerManager.getInstance().registerDeviceListener(MainApplication.instance);
    // Sub-page intents switch to the intelligent tab from whichever destination is current. Any
    // other navigateTo value is ignored.
    if (navController.getCurrentDestination() != null) {
      if (intent != null) {
        String navigateTo = intent.getStringExtra("navigateTo");
        if ("Manual".equals(navigateTo) || "Automatic".equals(navigateTo) ||
            "Group".equals(navigateTo)) {
          // Navigates only when the intelligent tab is not already current, then always highlights
          // its bottom item.
          if (navController.getCurrentDestination().getId() != R.id.navigation_intelligent) {
            navController.navigate(R.id.navigation_intelligent);
          }
          bottomNavView.setSelected(R.id.ll_intelligent);
          Britetro_IntelligentFragment intelligentFragment =
              (Britetro_IntelligentFragment) findFragmentByClass(
              Britetro_IntelligentFragment.class);
          // Right after navigate the fragment may not be in the navigator's FragmentManager yet.
          // In that case a layout-change listener on the bottom bar is given navigateTo to open
          // the sub-page later.
          if (intelligentFragment == null) {
            bottomNavView.addOnLayoutChangeListener(new LayoutChangeListener(MainActivity.this,
                                                                             navigateTo));
          } else {
            openIntelligentSubPage(intelligentFragment, navigateTo);
          }
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so mesh auto-connect and heartbeat polling restart each time the
    // activity returns to the front.
    MeshController.InstanceHolder.instance.autoConnect2();
    MeshHeartbeatScheduler.InstanceHolder.instance.startPolling();
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onTokenInvalidEvent(TokenInvalidEvent event) {
    // The dialog is created once and reused. isAdded keeps it from being shown again while it is
    // already added.
    if (tokenDialog == null) {
      LogoutDialogCallback callback = new LogoutDialogCallback(MainActivity.this);
      tokenDialog = (CommonDialog<Object>) new CommonDialog(null, 12, this, false, callback);
      tokenDialog.viewCreatedListener = new TokenInvalidDialogListener(MainActivity.this);
      tokenDialog.setCancelable(false);
      tokenDialog.sendResultOnClose = false;
    }
    if (!tokenDialog.isAdded()) {
      // The dialog is shown on the top activity's fragment manager when that activity is an
      // AppCompatActivity, so it appears over whatever screen is in front; otherwise this
      // activity's manager is used.
      Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
      if (activity instanceof AppCompatActivity) {
        tokenDialog.showNow(((AppCompatActivity) activity).getSupportFragmentManager(),
                              "dialogLogin");
      } else {
        tokenDialog.showNow(getSupportFragmentManager(), "dialogLogin");
      }
    }
  }

  @Override
  public void onWindowFocusChanged(boolean isFocus) {
    super.onWindowFocusChanged(isFocus);
    AppLogger.logWithPriority(Log.DEBUG, "ddddd", "on window focus changed");
    // Below Android 10 the system UI flags are reapplied on every focus change, whether focus is
    // gained or lost.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      applySystemUiFlags();
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // 注册事件总线
    EventBus.getDefault().register(this);
    // True from Android 10 (API 29) upward.
    navigationBarVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    DeviceListenerManager.getInstance().registerDeviceListener(MainApplication.instance);
    // 检查应用更新
    MainViewModal updateViewModel = viewModel;
    // An empty Result2 is posted first, and the fetched update info is posted when it arrives. The
    // subscription is kept in the view model's disposables.
    updateViewModel.updateLiveData.postValue(Result2.create());
    io.reactivex.disposables.Disposable updateDisposable = updateViewModel.updateRepository.fetchUpdateInfo()
        .subscribe(updateViewModel.updateLiveData::postValue);
    updateViewModel.disposables.add(updateDisposable);
    // 查询协议版本
    MainViewModal agreementViewModel = viewModel;
    new ArgAgreementProvider().queryAgreementVersion(
        new ApiCallbacks.ListenerCallback<>(new AgreementCheckCallback(agreementViewModel)));
    // 检查设备是否已 root
    boolean isRooted;
    // Looks only for an su binary at two system paths. Any exception counts as not rooted, and a
    // rooted result only shows a toast.
    try {
      isRooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    } catch (Exception e) {
      LogUtil.e(e.getMessage());
      isRooted = false;
    }
    if (isRooted) {
      ToastUtil.showShortToast(R.string.root_tip);
    }
    setStatusBarDark(false);
    View rootView = getWindow().getDecorView();
    ViewGroup contentView = (ViewGroup) rootView.findViewById(android.R.id.content);
    Drawable windowBackground = rootView.getBackground();
    // 初始化 BlurView
    BlurView blurView = binding.blurView;
    // The blur samples the content view, clears each frame with the window background, blurs with
    // radius 20 and redraws automatically.
    blurView.setupWith(contentView)
        .setFrameClearDrawable(windowBackground)
        .setBlurAlgorithm(new RenderScriptBlur(this))
        .setBlurRadius(20.0F)
        .setBlurAutoUpdate(true)
        .setHasFixedTransformationMatrix(true);

    binding.getRoot().getViewTreeObserver()
        .addOnGlobalLayoutListener(new KeyboardLayoutListener(MainActivity.this));
    // Scoped to this activity. Its deviceRepository is a SceneResultLoader that wraps the React
    // Native manager, and it is set before the observers are attached.
    homeDeviceViewModel = new ViewModelProvider(this).get(Britetro_HomeDeviceViewModel.class);

    reactNativeManager = new ReactNativeManager(this, getApplication());
    homeDeviceViewModel.deviceRepository = new SceneResultLoader(reactNativeManager);
    viewModel.resultLiveData.observe(this, new HomeStateObserver(MainActivity.this));
    homeDeviceViewModel.objectLiveData.observe(this, new StatusObserver(MainActivity.this));
    mainLifecycleHelper = new RxPermissions(this);
    UdpManager.SingletonHolder.instance.startDiscovery();
  }

  //   HouseChangeEvent 消息事件监听
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HouseChangeEvent event) {
    // houseId is stored for every event. REPLY_DATA reloads the house list through the home
    // fragment when it is present. Any other code type builds a new welcome dialog titled with the
    // house name, whose callback gets the house id and mobile, and shows it unless the activity is
    // finishing.
    houseId = event.getHouseId();
    if ("REPLY_DATA".equals(event.getCodeType())) {
      // 找到当前显示的 Britetro_HomeV1Fragment 实例
      Britetro_HomeV1Fragment britetroHomeV1Fragment = (Britetro_HomeV1Fragment) findFragmentByClass(
          Britetro_HomeV1Fragment.class);
      if (britetroHomeV1Fragment != null) {
        // 直接调用Fragment的ViewModel加载列表
        Britetro_HomeViewModel homeViewModel = britetroHomeV1Fragment.viewModel;
        homeViewModel.homeSessionManager.loadHouseList(new FamilyListCallback(homeViewModel, houseId));
      }
    } else {
      houseSwitchDialog = null;
      String h = event.getHouseId();
      String mobile = event.getMobile();
      String n = event.getHouseName();

      if (houseSwitchDialog == null) {
        houseSwitchDialog =
            new WelcomeDialog(this, n, new DeviceActionCallback(MainActivity.this, h, mobile));
        if (!houseSwitchDialog.isShowing() && !isFinishing()) {
          houseSwitchDialog.show();
        }
      }

    }
  }

  // 音乐设备通栏事件
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(DeviceState message) {
    //结束旧动画
    if (qqMusicIconAnim != null) {
      qqMusicIconAnim.end();
    }
    if (qqMusicIconAnimTo != null) {
      qqMusicIconAnimTo.end();
    }
    // Old rotations are ended first. Selected true hides both bars and clears hasMusicDevice.
    // False shows the expanded or collapsed bar according to isMusicExpanded, restarts both icon
    // rotations at one turn per 5000 ms repeating forever, and binds the controls to this device.
    boolean selected = message.selected;
    if (selected) {
      hasMusicDevice = false;
      hideMusicLayout();
    } else {
      hasMusicDevice = true;
      Britetro_HomeDeviceModel deviceModel = message.device;
      // 根据展开/收起状态显示通栏
      if (isMusicExpanded) {
        binding.layoutMusic.setVisibility(View.INVISIBLE);
        binding.layoutMusicTo.setVisibility(View.VISIBLE);
      } else {
        binding.layoutMusic.setVisibility(View.VISIBLE);
        binding.layoutMusicTo.setVisibility(View.INVISIBLE);
      }
      //define animator
      qqMusicIconAnim =
          ObjectAnimator.ofFloat(binding.imgMusicIcon, "rotation", 0f, 360.0f);
      //set attributes
      qqMusicIconAnim.setDuration(5000);
      qqMusicIconAnim.setInterpolator(new LinearInterpolator());
      qqMusicIconAnim.setRepeatCount(ValueAnimator.INFINITE);
      qqMusicIconAnim.setRepeatMode(ValueAnimator.RESTART);
      qqMusicIconAnim.start();

      qqMusicIconAnimTo =
          ObjectAnimator.ofFloat(binding.imgMusicIconTo, "rotation", 0f, 360.0f);
      //set attributes
      qqMusicIconAnimTo.setDuration(5000);
      qqMusicIconAnimTo.setInterpolator(new LinearInterpolator());
      qqMusicIconAnimTo.setRepeatCount(ValueAnimator.INFINITE);
      qqMusicIconAnimTo.setRepeatMode(ValueAnimator.RESTART);
      qqMusicIconAnimTo.start();

      // These ids are what later NotifyRNEvent messages are matched against. Playing is reset to
      // false and the bar's look is set from the model's online flag.
      deviceId = deviceModel.getDeviceID();
      deviceHolderId = deviceModel.getDeviceHolderID();
      isMusicPlaying = false;
      setMusicOnlineState(deviceModel.isOnline());
      binding.tvRoomName.setText(deviceModel.getRoomName());
      //上一首
      binding.imgPrevious.setOnClickListener(new PlayClickListener(MainActivity.this, deviceModel));
      //继续 停止
      binding.imgPlay.setOnClickListener(new PlayStateClickListener2(MainActivity.this, deviceModel));
      //下一首
      binding.imgNext.setOnClickListener(new PlayStateClickListener(MainActivity.this, deviceModel));
      binding.ivShrinkMusic.setOnClickListener(new MusicLayoutClickListener(MainActivity.this));
      binding.imgMusicIconTo.setOnClickListener(new MusicPanelShowListener(MainActivity.this));
      binding.ivOpenRn.setOnClickListener(new DeviceInfoClickListener(MainActivity.this, deviceModel));

      // 查询设备属性
      MainViewModal propertyViewModel = viewModel;
      // Properties are fetched for this device id, and DataCallback hands the result to the main
      // view model.
      String propertyDeviceId = deviceModel.getDeviceID();
      DeviceRepository deviceRepository = new DeviceRepository();
      DataCallback dataCallback = new DataCallback(propertyViewModel);
      deviceRepository.createDeviceWithId(propertyDeviceId)
          .fetchDevicePropertys(new ApiCallbacks.ListenerCallback<>(dataCallback));
    }
  }

  /**
   * RN 数据更新了来了
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NotifyRNEvent event) {
    // Both branches parse the value as JSON, and requireNonNull throws when a needed key is
    // missing. A deviceStatusChange whose device id equals deviceId updates the online look, with
    // onlineState "1" meaning online.
    if (TextUtils.equals(event.getKey(), "Notification_Device_Native")) {

      JSONObject deviceEntity = JSON.parseObject(
          event.getValue());
      if (TextUtils.equals(Objects.requireNonNull(deviceEntity.get("action")).toString(),
                           "deviceStatusChange")) {
        ArgDevice device = JSON.parseObject(
            Objects.requireNonNull(deviceEntity.get("device")).toString(), ArgDevice.class);
        if (TextUtils.equals(device.getDeviceId(), deviceId)) {
          boolean isOnline = TextUtils.equals(device.getOnlineState(), "1");
          Log.e("Hman", "悠扬 更换为 " + (isOnline ? "在线" : "离线"));
          setMusicOnlineState(isOnline);
        }
      }
    } else if (TextUtils.equals(event.getKey(), "Notification_Device_Property_Native")) {
      JSONObject deviceEntity = JSON.parseObject(
          event.getValue());
      // Only properties of the device whose holder id is deviceHolderId are applied.
      if (TextUtils.equals(Objects.requireNonNull(deviceEntity.get("deviceId")).toString(), deviceHolderId)) {
        Log.e("Hman", "悠扬设备属性改变" + Objects.requireNonNull(deviceEntity.get("properties")).toString());
        List<ArgDeviceChange> deviceChangeList = JSON.parseArray(Objects.requireNonNull(
            deviceEntity.get("properties")).toString(), ArgDeviceChange.class);
        // A null or empty list is skipped. Otherwise each change is applied in list order, so a
        // later Playstate in the same list overrides an earlier one.
        if (deviceChangeList != null && deviceChangeList.size() > 0) {
          for (ArgDeviceChange deviceChange : deviceChangeList) {
            // 更新 UI 属性
            updateMusicProperty(deviceChange.getChangeProperty(),
                                deviceChange.getChangePropertyValue());
          }
        }
      }
    }
  }

}
