package app.main;

import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.star.oem.R;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;
import app.mvvm.result.ResultListenerAdapter;

/**
 * Result of a command sent from the mini music bar (MainActivity.reportEvent): a failure is shown
 * as a toast; success needs nothing, the new state comes back as a property change.
 */
public final class StatusObserver implements Observer<Result2<Object>> {

  public final MainActivity activity;

  @Override
  public final void onChanged(Result2<Object> result) {
    result.dispatch(new ResultListenerAdapter<Object>() {
      @Override
      public void onSuccess(Object data) {
      }

      @Override
      public void onFailure(int code, String msg) {
        ToastUtil.showShortToast(R.string.mesh_control_failed);
      }
    });
  }

  public StatusObserver(MainActivity activity) {
    this.activity = activity;
  }
}
