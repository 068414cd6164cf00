/*
 * Resets the view model's progress marker to -1, a value no percentage equals, so the next
 * progress value, even 0, counts as a change and is emitted.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainViewModal;

import io.reactivex.functions.Action;

public final class DownloadCancelAction implements Action {

  public final MainViewModal viewModel;

  @Override
  public final void run() {
    viewModel.currentState = -1;
  }

  public DownloadCancelAction(MainViewModal viewModel) {
    this.viewModel = viewModel;
  }
}
