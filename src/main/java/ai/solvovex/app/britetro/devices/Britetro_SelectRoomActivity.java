/*
 * Screen for picking the room a device belongs to, opened through the route "/device/selectRoom".
 * initData injects the route extras, registers for EventBus events, builds the chip-style room
 * list and the device picture, and starts loading rooms; initView wires the toolbar, the next
 * button and observers on the view model's LiveData. Room-change progress comes back through
 * deviceModifyCallback, which creates a ModifyRoomPopup when first needed and passes each stage to
 * it. A successful change with no loading dialog showing broadcasts a DeviceUpdateEvent and opens
 * "/device/setName". A ResultCode event with code 0 closes the screen.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivitySelectRoomBinding;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.device.api.DeviceRepository2;
import app.device.holder.ResultCode;
import app.device.mesh.setup.RoomGroupController;
import app.britetro.configuration.listeners.ModifyRoomPopup;
import app.britetro.listeners.RoomItemClickListener;
import app.britetro.listeners.RoomListCallback;
import app.britetro.listeners.RoomListCallback2;
import app.britetro.listeners.SelectRoomBackClickListener;
import app.britetro.listeners.SelectRoomCallback;
import app.britetro.listeners.SelectRoomConfirmClickListener;
import app.britetro.listeners.SelectRoomObserver;
import app.britetro.listeners.SelectRoomResultObserver;
import app.britetro.ui.dialog.DeleteDeviceDialog;
import app.britetro.ui.dialog.DeleteDeviceDialog2;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.PadType;
import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
   path = "/device/selectRoom"
)
public class Britetro_SelectRoomActivity extends BoneImmersiveMvvmActivity<Britetro_DeviceModifyViewModel, ActivitySelectRoomBinding> {

  @Autowired(
      name = "gatewayId"
  )
  public String gatewayId;
  @Autowired(
      name = "roomId"
  )
  public String roomId;
  public String roomName;
  @Autowired(
      name = "deviceId"
  )
  public String deviceId;
  @Autowired(
      name = "picUrl"
  )
  public String picUrl;
  @Autowired(
      name = "authId"
  )
  public String authId;
  /**
   * Carries no annotation, yet the injector still fills it from the "deviceVersion" extra.
   */
  public String deviceVersion;
  @Autowired(
      name = "padType"
  )
  public String padType;
  @Autowired(
      name = "name"
  )
  public String deviceName;
  @Autowired(
      name = "productKey"
  )
  public String productKey;
  /**
   * This and the other int extras stay 0 when the Intent lacks them, because the injector falls
   * back to the field's current value.
   */
  @Autowired
  public int fromWhich;
  @Autowired(name = "mType")
  public String mType;
  @Autowired
  public int meshPrimaryAddress;
  @Autowired
  public int netId;
  /**
   * Read in initView: a value starting with "YaoKan" hides the next button.
   */
  @Autowired
  public String intergrationCode;
  public static final int DEFAULT_FLAG = 0;
  public Britetro_MultiFloorAdapter roomAdapter;
  public DeleteDeviceDialog sceneSelectHelper;
  /**
   * Assigned by showSelectRoomDialog; while it is showing, room-change results go to it rather
   * than triggering navigation.
   */
  public DeleteDeviceDialog2 loadingDialog;
  /**
   * Created on the first finished lighting stage and reused for every later stage; all
   * popup-driven callbacks do nothing while it is null.
   */
  public ModifyRoomPopup roomSelectPresenter;

  @Override
  public void initView() {
    this.setupToolbar(this.binding.tbToolbar, false, new SelectRoomBackClickListener(this));
    // Example: deviceId "09A1" or intergrationCode "YaoKanTV" hides the button; a null or empty
    // code skips the "YaoKan" test.
    if (this.isSpecialDevice() || (!TextUtils.isEmpty(this.intergrationCode) && this.intergrationCode.startsWith("YaoKan"))) {
      this.binding.nextButton.setVisibility(View.GONE);
    }
    this.binding.nextButton.setOnClickListener(new SelectRoomConfirmClickListener(this));
    // Outcomes: with the loading dialog showing, the success flag goes to the dialog; otherwise
    // success posts an update event and moves on, and failure does nothing here.
    this.viewModel.roomChangeResultLiveData.observe(this, new Observer<Pair<Boolean, String>>() {
       @Override
       public void onChanged(Pair<Boolean, String> booleanStringPair) {
          if (Britetro_SelectRoomActivity.this.loadingDialog != null && Britetro_SelectRoomActivity.this.loadingDialog.isShowing()) {
             Britetro_SelectRoomActivity.this.loadingDialog.showResult(booleanStringPair.first);
          } else if (booleanStringPair.first) {
             EventBus.getDefault().post(DeviceUpdateEvent.create());
             // Only gatewayId, deviceId, picUrl, name, productKey and fromWhich are passed on; the
             // other received values are not forwarded.
             ARouter.getInstance().build("/device/setName").withString("gatewayId", Britetro_SelectRoomActivity.this.gatewayId).withString("deviceId", Britetro_SelectRoomActivity.this.deviceId).withString("picUrl", Britetro_SelectRoomActivity.this.picUrl).withString("name", Britetro_SelectRoomActivity.this.deviceName).withString("productKey", Britetro_SelectRoomActivity.this.productKey).withInt("fromWhich", Britetro_SelectRoomActivity.this.fromWhich).navigation();
          }

       }
    });
    // Hides the loading dialog first. If the repository has no device for deviceId, no dialog
    // opens; otherwise the pair's second value is used as the target room id.
    this.viewModel.deviceRoomPairLiveData.observe(this, new Observer<Pair<String, String>>() {
       @Override
       public void onChanged(Pair<String, String> result) {
          Britetro_SelectRoomActivity.this.dismissLoadingDialog();
          ArgDevice dm = DeviceRepository2.getInstance().getDevice2(Britetro_SelectRoomActivity.this.deviceId);
          if (dm != null) {
             Britetro_SelectRoomActivity.showSelectRoomDialog(Britetro_SelectRoomActivity.this, dm, result.second);
          }

       }
    });
    this.viewModel.deviceUpdateLiveData.observe(this, new SelectRoomObserver(this));
    this.viewModel.simpleRoomsLiveData.observe(this, new SelectRoomResultObserver(this));
  }

  /**
   * True only for a non-empty id beginning with "09"; null or empty gives false.
   */
  public final boolean isSpecialDevice() {
    return !TextUtils.isEmpty(this.deviceId) && this.deviceId.startsWith("09");
  }

  
 public final void loadRoomList() {
      SharedPreferences sp = MainApplication.instance.getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
      sp.edit().apply();
      // The owner flag defaults to false when the preference has never been written.
      boolean isOwner = sp.getBoolean("IS_SELF_OWNER", false);

      Britetro_DeviceModifyViewModel viewModel = this.viewModel;
      // Posts a loading state before the asynchronous request, so observers show progress until
      // the callback delivers a result; postValue allows that callback to run on any thread.
      viewModel.roomListLiveData.postValue(Result2.loading());
      viewModel.sessionInfo.loadRoomModels(viewModel.sessionInfo.currentHouseId, new RoomListCallback(viewModel, isOwner));

      // The owner flag is stored on the view model as well as being passed to the first callback.
      viewModel.autoUpdate = isOwner;
      viewModel.simpleRoomsLiveData.postValue(Result2.loading());
      // A second request, for rooms grouped by floor and tagged "ADD_DEVICE_CHOOSE_ROOM", runs
      // alongside the first; its loading state was posted to simpleRoomsLiveData just above.
      viewModel.sessionInfo.loadFloorRooms(viewModel.sessionInfo.currentHouseId, true, new RoomListCallback2(viewModel, "ADD_DEVICE_CHOOSE_ROOM"));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK with request code 16 reloads the rooms; a cancel or any other request leaves
    // the list as it is.
    if (resultCode == Activity.RESULT_OK && requestCode == 16) {
      this.loadRoomList();
    }

  }

  @Override
  public void onBackPressed() {
    // For mType "485" the screen just finishes. Any other type broadcasts an empty ResultCode
    // first. super.onBackPressed runs in both cases.
    if (TextUtils.equals(this.mType, "485")) {
      this.finish();
    } else {
      EventBus.getDefault().post(ResultCode.empty());
    }

    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    // Balances the register in initData; without it EventBus would keep delivering to, and
    // holding, a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * MAIN delivery makes finish run on the UI thread whatever thread posted the event.
   */
  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public void onEvent(ResultCode resultCode) {
    // Any nonzero code is ignored and the screen stays open.
    if (resultCode.code == 0) {
      this.finish();
    }

  }

  /**
   * Builds the device dialog from the device's model type id and stores it on the activity, so the
   * roomChangeResultLiveData observer sends results to it. A SelectRoomCallback bound to this
   * device and roomId is attached before the dialog is shown. A null activity fails at
   * requireNonNull, and a null deviceInfo fails at getModelTypeId.
   */
  public static void showSelectRoomDialog(Britetro_SelectRoomActivity activity, ArgDevice deviceInfo, String roomId) {
      Objects.requireNonNull(activity);
      DeleteDeviceDialog2 loadingDialog = new DeleteDeviceDialog2(activity, deviceInfo.getModelTypeId(), 1);
      activity.loadingDialog = loadingDialog;

      loadingDialog.listener = new SelectRoomCallback(activity, deviceInfo, roomId);
      loadingDialog.show();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Must run before anything below reads padType or picUrl, or those would still be null.
    ARouter.getInstance().inject(this);
    // Lets onEvent receive ResultCode events until onDestroy unregisters.
    EventBus.getDefault().register(this);
    this.setStatusBarColor(true, this.getColorCompat(android.R.color.white));
    // Starts with no data; the rooms are supplied later from the load started below.
    this.roomAdapter = new Britetro_MultiFloorAdapter(null);
    ChipsLayoutManager chipsManager = new ChipsLayoutManager(this);
    ChipsLayoutManager.Builder builder = chipsManager.new StrategyBuilder();
    builder.setRowStrategy(4);
    chipsManager.setOrientation(ChipsLayoutManager.HORIZONTAL);
    ChipsLayoutManager layoutManager = builder.build();
    this.binding.list.setLayoutManager(layoutManager);
    // Each chip gets a 4 dp gap on its right and 10 dp below it.
    this.binding.list.addItemDecoration(new OneSpacingItemDecoration(AppUtils.dpToPx(this, 4.0F), AppUtils.dpToPx(this, 10.0F)));
    this.binding.list.setAdapter(this.roomAdapter);
    // The local image comes from padType: INCH4 and INCH8 pads get their own drawables, and any
    // other value, including null, gets the default product picture. It is passed along with
    // picUrl.
    AppUtils.loadImage(this.binding.icon, PadType.INCH4.name.equals(this.padType) ? R.drawable.ic_pad_inch4 : (PadType.INCH8.name.equals(this.padType) ? R.drawable.ic_pad_inch8 : R.mipmap.ic_product_list_default), this.picUrl);
    Objects.requireNonNull(this.viewModel);
    this.loadRoomList();
    // Set after the load starts, but it only matters once rooms have been delivered and can be
    // tapped.
    this.roomAdapter.onRoomClickListener = new RoomItemClickListener(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_room;
  }

  /**
   * Receives each stage of a room change from RoomGroupController. onRoomStateChanged, onError and
   * onModifyDone also work with no popup and fall back to the loading dialog; every other method
   * is ignored until the popup exists.
   */
  public RoomGroupController.GroupListener deviceModifyCallback = new RoomGroupController.GroupListener() {
      @Override
      public void onRoomStateChanged(boolean lightFinish, boolean showDefault) {
          // An unfinished lighting stage shows the loading dialog; a finished one hides it and
          // opens the popup.
          if (lightFinish) {
              Britetro_SelectRoomActivity.this.dismissLoadingDialog();
              if (Britetro_SelectRoomActivity.this.roomSelectPresenter == null) {
                  Britetro_SelectRoomActivity.this.roomSelectPresenter = new ModifyRoomPopup(Britetro_SelectRoomActivity.this);

                  Britetro_SelectRoomActivity.this.roomSelectPresenter.listener = new ModifyRoomPopup.RoomModifyListener() {
                      @Override
                      public void onNext(boolean isSecondary) {
                          // isSecondary true refreshes the secondary room, false the primary; with
                          // no controller on the view model nothing happens.
                          RoomGroupController deviceRoomChange = Britetro_SelectRoomActivity.this.viewModel.roomChangeManager;
                          if (deviceRoomChange != null) {
                              if (isSecondary) {
                                  deviceRoomChange.refreshSecondaryRoom();
                              } else {
                                  deviceRoomChange.refreshPrimaryRoom();
                              }
                          }

                      }

                      @Override
                      public void onRetry(boolean isPrimary) {
                          // Retrying the primary step refreshes the primary room; otherwise the
                          // move is repeated with modifyRoom on the controller's primaryRoomId.
                          RoomGroupController deviceRoomChange = Britetro_SelectRoomActivity.this.viewModel.roomChangeManager;
                          if (deviceRoomChange != null) {
                              if (isPrimary) {
                                  deviceRoomChange.refreshPrimaryRoom();
                              } else {
                                  deviceRoomChange.modifyRoom(deviceRoomChange.primaryRoomId);
                              }
                          }


                      }
                  };
              }

              // Anchored to the root view, so the popup can open even before the room list has
              // content.
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showDefaultGroup(Britetro_SelectRoomActivity.this.binding.getRoot(), showDefault);
          } else {
              Britetro_SelectRoomActivity.this.showLoadingDialog(true);
          }

      }

      @Override
      public void onPowerChanged(boolean show) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              // Shares showRetryState with onSceneEnabled; the second argument is true here and
              // false there.
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showRetryState(show, true);
          }

      }

      @Override
      public void onLinkScenesLoaded(List<GroupLinkSceneInfoNew> meshLinkeScenes) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              // The first scene list is shown with false, while updates in onLinkScenesUpdated
              // pass true.
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showSceneList(meshLinkeScenes, false);
          }

      }

      @Override
      public void onLightingChanged(boolean show) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showCompletedState(show);
          }

      }

      @Override
      public void onGroupAdded(int meshAddress, boolean success) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              // onGroupAdded and onSceneSet both update the scene selection; onGroupRemoved and
              // onGroupSet update the device selection.
              Britetro_SelectRoomActivity.this.roomSelectPresenter.updateSceneSelection(meshAddress, success);
          }

      }

      @Override
      public void onError(Throwable e) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showFinishState();
          } else {
              Britetro_SelectRoomActivity.this.dismissLoadingDialog();
          }

      }

      @Override
      public void onGroupRemoved(int meshAddress, boolean success) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.updateDeviceSelection(meshAddress, success);
          }

      }

      @Override
      public void onGroupSet(int meshAddress, boolean success) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.updateDeviceSelection(meshAddress, success);
          }

      }

      @Override
      public void onMeshGroupsLoaded(List<Britetro_MeshGroupModel> devices) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              // Inverse of the scene lists: the first device list passes true, while updates in
              // onMeshGroupsUpdated pass false.
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showDeviceList(devices, true);
          }

      }

      @Override
      public void onLoadingChanged(boolean show) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showCompletedState(show);
          }

      }

      @Override
      public void onModifyDone(ArgDevice deviceInfo, String toRoomId) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showFinishState();
          } else {
              Britetro_SelectRoomActivity.this.dismissLoadingDialog();
          }

          // Sent whether or not the popup exists, so the view model always learns the destination
          // room.
          Britetro_SelectRoomActivity.this.viewModel.postRoomUpdate(toRoomId);
      }

      @Override
      public void onSceneEnabled(boolean show) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showRetryState(show, false);
          }

      }

      @Override
      public void onLinkScenesUpdated(List<GroupLinkSceneInfoNew> scenes) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showSceneList(scenes, true);
          }

      }

      @Override
      public void onMeshGroupsUpdated(List<Britetro_MeshGroupModel> devices) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.showDeviceList(devices, false);
          }

      }

      @Override
      public void onSceneSet(int meshAddress, boolean success) {
          if (Britetro_SelectRoomActivity.this.roomSelectPresenter != null) {
              Britetro_SelectRoomActivity.this.roomSelectPresenter.updateSceneSelection(meshAddress, success);
          }

      }
  };

  /**
   * Gives every item, the last included, a fixed right and bottom gap with no left or top gap.
   */
  public static class OneSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int rightSpacing = 0;
    public int bottomSpacing = 0;

    public OneSpacingItemDecoration(int rightSpacing, int bottomSpacing) {
      this.rightSpacing = rightSpacing;
      this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.left = 0;
      outRect.right = this.rightSpacing;
      outRect.top = 0;
      outRect.bottom = this.bottomSpacing;
    }
  }
}
