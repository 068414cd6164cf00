/*
 * Passes each Result2 emitted to the room selection screen to Result2.dispatch, with a new
 * SelectRoomSubscriber bound to that activity as the receiver.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import app.mvvm.result.Result2;

import androidx.lifecycle.Observer;

public final class SelectRoomResultObserver implements Observer {
  public final Britetro_SelectRoomActivity activity;

  public SelectRoomResultObserver(Britetro_SelectRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    Result2 result = (Result2) obj;
    result.dispatch(new SelectRoomSubscriber(activity));
  }
}
