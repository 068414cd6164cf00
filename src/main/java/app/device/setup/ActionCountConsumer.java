/*
 * Counts results for a batch of actions and posts a success to the view model's action result only
 * when the count reaches the batch size. The posted result is the one that arrived last.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceViewModel;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import app.mvvm.result.Result2;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionCountConsumer implements Consumer {
    /**
     * Supplied by the caller and incremented once per accepted result. With three actions, the
     * third result makes it 3 and triggers the post. A fourth would make it 4 and post nothing,
     * since the check is equality.
     */
    public final AtomicInteger counter;
    public final List actions;
    public final Britetro_BleDeviceViewModel viewModel;

    @Override
    public final void accept(Object o) {
        Britetro_ActionResultModel result = (Britetro_ActionResultModel) o;
        Objects.requireNonNull(viewModel);
        // Publish only after the last action has reported back
        if (counter.incrementAndGet() == actions.size()) {
            viewModel.actionResultLiveData.postValue(Result2.success(result));
        }
    }

    public ActionCountConsumer(Britetro_BleDeviceViewModel viewModel, AtomicInteger counter, List actions) {
        this.viewModel = viewModel;
        this.counter = counter;
        this.actions = actions;
    }
}
