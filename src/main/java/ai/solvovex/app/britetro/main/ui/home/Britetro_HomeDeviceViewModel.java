/*
 * Backs the home device screen: batch device removal, mesh scene triggering with a follow-up
 * result query, and property updates. Results reach observers through the LiveData fields. Batch
 * removal also broadcasts a DeviceUpdateEvent. Scene execution sends a vendor mesh message to
 * address 0xFFFF and reports the execution to the server. It then loads scene results through
 * deviceRepository when the network is up, or posts an empty list when it is down.
 * deviceRepository is never assigned in this class, so it must be set before queryScenes, either
 * execute method or onCleared is used.
 */
package ai.solvovex.app.britetro.main.ui.home;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.vendor.VendorNumberSetMeshMessage;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.SceneResultPopupWindow;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.api.ApiCallbacks;
import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.device.api.ModifyPropertiesOnSubscribe;
import app.mesh.group.MeshController;
import app.scene.cache.SceneCache;
import app.britetro.home.callbacks.DeviceDataConsumer;
import app.britetro.home.callbacks.DeviceErrorConsumer;
import app.scene.listeners.rx.SceneResultLoader;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.network.NetworkUtil;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import lib.json.core.util.JsonUtils;

public class Britetro_HomeDeviceViewModel extends ViewModel {

  public MutableLiveData<Result2<Object>> objectLiveData = new MutableLiveData<>();

  public MutableLiveData<Result2<Pair<Integer, List<SceneResultPopupWindow.SceneResultItem>>>>
          sceneListLiveData = new MutableLiveData<>();

  public MutableLiveData<Result2<Pair<Integer, ArgMeshSceneInfo>>> sceneLiveData = new MutableLiveData<>();

  public MutableLiveData<Result2<List<Britetro_HomeDeviceModel>>> deviceListLiveData =
          new MutableLiveData<>();

  public DeviceRepository2 deviceService;
  public ArgDeviceRegistration deviceRegistration;

  public CompositeDisposable disposables;
  public SceneResultLoader deviceRepository;

  public Britetro_HomeDeviceViewModel() {
    deviceService = DeviceRepository2.getInstance();
    deviceRegistration = new ArgDeviceRegistration();
    disposables = new CompositeDisposable();
  }

  /**
   * Both lists must be non-null, because their sizes are read for logging and again on success;
   * the second list is sent as the unbind list.
   */
  public void batchRemoveDevices(List<Britetro_HomeDeviceModel> deviceList,
                                 List<Britetro_HomeDeviceModel> gayList) {
    String houseId = HouseManager.getInstance().currentHouseId;
    // An empty list yields null rather than an empty array, so null is what reaches the mesh
    // request for that list.
    String[] deleteList = toDeviceIdArray(deviceList);
    String[] unbindList = toDeviceIdArray(gayList);
    Log.i("batchRemoveDevice", "batchRemoveDevice count = " + deviceList.size()
            + " , authLoginDevice count = " + gayList.size());
    MeshController.InstanceHolder.instance.meshRequest
            .batchRemoveDevice(houseId, deleteList, unbindList,
                    new ApiCallbacks.ListenerCallback<>(new SimpleResultCallback<Object>() {

                      @Override
                      public void onFailure(int errorCode, String errorMsg) {
                        deviceListLiveData.postValue(Result2.failure(errorCode, errorMsg));
                      }

                      @Override
                      public void onSuccess(Object data) {
                        List<Britetro_HomeDeviceModel> list = new ArrayList<>();
                        // On success the removed models are merged, deviceList first. For example,
                        // 2 deleted plus 1 unbound gives 3 models in the event and in the posted
                        // list.
                        if (deviceList.size() > 0) {
                          list.addAll(deviceList);
                        }
                        if (gayList.size() > 0) {
                          list.addAll(gayList);
                        }
                        // If both lists were empty, toDeviceIdArray returns null and the event is
                        // built with a null id array.
                        DeviceUpdateEvent event =
                                DeviceUpdateEvent.deviceBatchRemove(toDeviceIdArray(list));
                        EventBus.getDefault().post(event);
                        deviceListLiveData.postValue(Result2.success(list));
                      }
                    }));
  }

  /**
   * Delegates to deviceRepository, which posts its results to sceneListLiveData.
   */
  public void queryScenes(String houseId, int position, boolean isManual) {
    deviceRepository.executeScene(houseId, position, isManual, sceneListLiveData);
  }

  public void executeLocalScene(String houseId, String synchroId, int index) {
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    // Without an application key or a synchroId, nothing is sent, reported or posted.
    if (applicationKey != null && !TextUtils.isEmpty(synchroId)) {
      final VendorNumberSetMeshMessage vendorNumberSetMeshMessage = new VendorNumberSetMeshMessage(
              applicationKey, 0xFFFF, 4129,
              synchroId);
      // Send the scene trigger twice
      int retry = 2;
      while (retry > 0) {
        MeshController.InstanceHolder.instance.sendDirect(0xFFFF, vendorNumberSetMeshMessage);
        retry--;
      }
      MeshController meshController = MeshController.InstanceHolder.instance;
      String currentHouseId = HouseManager.getInstance().currentHouseId;
      // The server report uses the current house id and a null callback, so a failed report is not
      // observed.
      meshController.meshRequest.reportExecuteLocalScene(currentHouseId, synchroId,
              null);
      boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(MainApplication.instance);
      // Offline, a success holding the scene index and an empty list is posted so the observer
      // still gets an answer for that index. Online, the real results are loaded using houseId.
      if (!isNetworkAvailable) {
        sceneListLiveData.postValue(Result2.success(Pair.create(index, Collections.emptyList())));
      } else {
        deviceRepository.loadSceneResult(true, houseId, index, sceneListLiveData);
      }
    }
  }

  public void executeScene(ArgMeshSceneInfo sceneInfo, int index) {
    // The scene's net id serves as the house id for sending the mesh message.
    String houseId = sceneInfo.getNetId();
    ApplicationKey applicationKey = BleMeshController.getInstance().getApplicationKey();
    if (applicationKey != null && !TextUtils.isEmpty(sceneInfo.getLocalSceneId())) {
      VendorNumberSetMeshMessage setMeshMessage = new VendorNumberSetMeshMessage(applicationKey,
              0xFFFF,
              4129, sceneInfo.getLocalSceneId());
      MeshController meshController = MeshController.InstanceHolder.instance;
      // Both callback methods are empty, so a failed send never reaches any LiveData; the report
      // and the result query below run without waiting for it.
      meshController.sendMessage(houseId, 0xFFFF, setMeshMessage, "",
              new SimpleResultCallback() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }

                @Override
                public void onSuccess(Object data) {

                }
              });
      reportSceneExecuteState(sceneInfo);
      if (NetworkUtil.isNetworkAvailable(MainApplication.instance)) {
        // Unlike executeLocalScene, the result query here is keyed by the scene id rather than a
        // house id.
        deviceRepository.loadSceneResult(true, sceneInfo.getSceneId(), index, sceneListLiveData);
      } else {
        sceneListLiveData.postValue(Result2.success(Pair.create(index, Collections.emptyList())));
      }
    }
  }

  /**
   * Reports with the current house id rather than the scene's net id, then tells the scene cache,
   * by scene id, that the scene was executed.
   */
  private void reportSceneExecuteState(ArgMeshSceneInfo sceneInfo) {
    String currentHouseId = HouseManager.getInstance().currentHouseId;
    MeshController meshController = MeshController.InstanceHolder.instance;
    meshController.meshRequest.reportExecuteLocalScene(currentHouseId, sceneInfo.getLocalSceneId(),
            null);
    SceneCache.Holder.instance.scene.notifyExecuteSceneWithRhythm(sceneInfo.getSceneId(), null);
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // After dispose, the composite disposes anything added to it later. The repository's container
    // is only cleared, so it stays usable.
    disposables.dispose();
    deviceRepository.disposables.clear();
  }

  /**
   * Returns null for a null or empty list, otherwise device ids in list order. The stream path on
   * API 24 and above and the loop below give the same result.
   */
  public String[] toDeviceIdArray(List<Britetro_HomeDeviceModel> list) {
    String[] deviceIdList = null;
    if (list != null && list.size() != 0) {
      int length = list.size();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Stream<Britetro_HomeDeviceModel> stream = list.stream();
        deviceIdList = stream.map(Britetro_HomeDeviceModel::getDeviceID)
                .toArray(String[]::new);
      } else {
        deviceIdList = new String[length];
        for (int i = 0; i < length; ++i) {
          deviceIdList[i] = list.get(i).getDeviceID();
        }
      }
    }
    return deviceIdList;
  }

  /**
   * Serializes the map to JSON and hands it, with gatewayId, to ModifyPropertiesOnSubscribe. Items
   * and errors go to consumers that receive this view model, and completion is ignored.
   */
  public void queryDeviceList(String gatewayId, Map<String, String> stringStringMap) {
    String deviceList = JsonUtils.toJson(stringStringMap);

    // Added to disposables so onCleared cancels a request that is still running.
    disposables.add(new ObservableCreate<>(
            new ModifyPropertiesOnSubscribe(deviceService, gatewayId,
                    deviceList))
            .subscribe(new DeviceDataConsumer(Britetro_HomeDeviceViewModel.this),
                    new DeviceErrorConsumer(Britetro_HomeDeviceViewModel.this),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()));
  }
}
