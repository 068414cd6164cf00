package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

/**
 * Holds only the emitter; the view model argument is not kept.
 */
public class MeshOtaEmitterListener implements MeshOtaHelper.OtaListener {
    public final h.a.h_2 emitter;

    public MeshOtaEmitterListener(BatchOtaViewModel viewModel, h.a.h_2 emitter) {
        this.emitter = emitter;
    }
}
