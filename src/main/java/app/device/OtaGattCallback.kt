/*
 * Feeds GATT OTA transfer events into a shared MeshOtaHelper. Progress is stored and sent to each
 * callback and, when set, to the emitter. Success only sets otaStarted, and failure is logged and
 * passed to helper.onFailure.
 */
package app.device

import app.log.AppLogger
import ai.solvovex.android.mesh.BleMeshController
import ai.solvovex.app.britetro.helper.MeshOtaHelper
import app.britetro.ota.batch.rx.MeshOtaEmitterListener
import kotlin.math.roundToInt

class OtaGattCallback(private val helper: MeshOtaHelper) : BleMeshController.GattOtaCallback {

    override fun onGattOtaProgress(progress: Int) {
        var realProgress = progress
        // Scales the transfer to 90 percent, e.g. 50 becomes 45 and 100 becomes 90;
        // OtaCompletionCallback later sends 100.
        realProgress = (0.9f * realProgress).roundToInt()
        helper.progress = realProgress
        for (cb in helper.callbacks) {
            cb.onProgress(realProgress)
        }
        if (null != helper.failureListener) {
            (helper.failureListener as MeshOtaEmitterListener).emitter.onNext(realProgress)
        }
    }

    override fun onGattOtaSuccess() {
        helper.otaStarted = true
    }

    override fun onGattOtaFailed(errMessage: String?) {
        AppLogger.log("ota ==== failed 44444")
        helper.onFailure(errMessage ?: "")
    }

}
