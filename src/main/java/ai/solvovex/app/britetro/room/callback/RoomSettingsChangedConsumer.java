/*
 * RxJava consumer that sets the settings view model's isProcessing flag to true whenever it
 * receives a value; the value itself is not read.
 */
package ai.solvovex.app.britetro.room.callback;

import ai.solvovex.app.britetro.room.Britetro_RoomSettingsViewModal;

import io.reactivex.functions.Consumer;

public final class RoomSettingsChangedConsumer implements Consumer<Object> {
    public final Britetro_RoomSettingsViewModal viewModel;

    public RoomSettingsChangedConsumer(Britetro_RoomSettingsViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        viewModel.isProcessing = true;
    }
}
