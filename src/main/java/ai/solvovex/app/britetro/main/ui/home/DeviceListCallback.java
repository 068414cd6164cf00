/*
 * Turns the one-key device query answer into Rx events. A non-empty list replaces the view model's
 * pending device ids with each map's deviceId, then emits the list and completes. The list is then
 * cached as JSON. Failures, empty lists and non-list data end the stream with an error.
 */
package ai.solvovex.app.britetro.main.ui.home;

import ai.solvovex.app.britetro.mvvm.SourceError;
import ai.star.oem.R;

import app.britetro.callbacks.AppUtils;
import app.home.helper.MmkvStore;
import app.mvvm.result.SimpleResultCallback;

import java.util.List;
import java.util.Map;

import io.reactivex.ObservableEmitter;

import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

public class DeviceListCallback implements SimpleResultCallback<Object> {

  public final DeviceListSource source;
  public final ObservableEmitter<Object> emitter;

  public DeviceListCallback(DeviceListSource source, ObservableEmitter<Object> emitter) {
    this.source = source;
    this.emitter = emitter;
  }

  @Override
  public void onFailure(int errorCode, String errorMsg) {
    TextHelper.emitSourceError(errorCode, errorMsg, emitter);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onSuccess(Object data) {
    // Null data, an empty list and any non-list value all take the error branch, with code -1 and
    // the no-execute-device message.
    if (data instanceof List && !((List) data).isEmpty()) {
      source.homeViewModel.pendingDeviceIds.clear();
      List<Map<String, String>> list = (List<Map<String, String>>) data;
      for (Map<String, String> map : list) {
        String deviceId = map.get("deviceId");
        source.homeViewModel.pendingDeviceIds.add(deviceId);
      }
      emitter.onNext(data);
      emitter.onComplete();
      // Account, house and floor form the key, for example account a, house h, floor f gives
      // one_key_device_list_a_h_f. The room id is not part of it, so rooms on one floor share an
      // entry.
      MmkvStore.getHouseStore().kv
          .putString(String.format("one_key_device_list_%s_%s_%s",
              AppUtils.getLastLoginAccount(),
              source.houseId,
              source.floorId), JsonUtils.toJson(data));
    } else {
      emitter.onError(
          new SourceError(-1,
              source.homeViewModel.getApplication().getString(R.string.no_execute_device)));
    }
  }
}
