/*
 * Dispatches each value posted to the observed live data to a new UpdateCheckCallback for the
 * activity. The value must be a Result2, or the cast throws.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

public final class UpdateObserver implements Observer {

  public final MainActivity activity;

  @Override
  public final void onChanged(Object t) {
    ((Result2) t).dispatch(new UpdateCheckCallback(activity));
  }

  public UpdateObserver(MainActivity activity) {
    this.activity = activity;
  }
}
