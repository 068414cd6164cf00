/*
 * An Rx source that, on each subscription, asks HouseManager for the one-key devices of the given
 * house, floor and room. It passes a DeviceListCallback that forwards the answer to that
 * subscription's emitter, so every subscriber triggers its own query.
 */
package ai.solvovex.app.britetro.main.ui.home;

import app.device.api.HouseManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeviceListSource implements ObservableOnSubscribe<Object> {

  public final String houseId;
  public final String floorId;
  public final String roomId;
  public final Britetro_HomeViewModel homeViewModel;

  public DeviceListSource(Britetro_HomeViewModel viewModel, String houseId, String floorId,
      String roomId) {
    homeViewModel = viewModel;
    this.houseId = houseId;
    this.floorId = floorId;
    this.roomId = roomId;
  }

  @Override
  public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
    HouseManager.getInstance()
        .queryOneKeyDevices(houseId, floorId, roomId, new DeviceListCallback(this, emitter));
  }
}
