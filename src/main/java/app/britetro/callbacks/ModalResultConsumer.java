/*
 * Clears the family repository's cache each time a rename action result is accepted. The result
 * value is not read, so any result, whatever its content, drops the cached data.
 */
package app.britetro.callbacks;

import ai.solvovex.app.britetro.common.Britetro_CommonRenameViewModal;
import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import androidx.core.util.Consumer;

public class ModalResultConsumer implements Consumer<Britetro_ActionResultModel> {

    public final Britetro_CommonRenameViewModal modal;

    public ModalResultConsumer(Britetro_CommonRenameViewModal modal) {
        this.modal = modal;
    }

    @Override
    public void accept(Britetro_ActionResultModel actionResultModel) {
        modal.familyRepository.clearCache();
    }
}
