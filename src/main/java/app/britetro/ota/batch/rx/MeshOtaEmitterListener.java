/*
 * Holds an RxJava emitter as MeshOtaHelper's OTA listener, so helper events can be passed on to a
 * batch OTA stream.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.helper.MeshOtaHelper;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

public class MeshOtaEmitterListener implements MeshOtaHelper.OtaListener {
    public final io.reactivex.ObservableEmitter emitter;

    public MeshOtaEmitterListener(BatchOtaViewModel viewModel, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
