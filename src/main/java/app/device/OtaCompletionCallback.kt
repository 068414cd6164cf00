/*
 * Ends a mesh OTA run held in a MeshOtaHelper. A failure goes to the helper with an empty message
 * in place of null. Success sends 100 percent and success to every helper callback, completes the
 * emitter, resets the helper, stops its timers and refreshes house device versions.
 */
package app.device

import ai.solvovex.app.britetro.helper.MeshOtaHelper
import app.britetro.ota.batch.rx.MeshOtaEmitterListener
import app.device.api.HouseManager
import app.mvvm.result.SimpleResultCallback

class OtaCompletionCallback(private val helper: MeshOtaHelper) : SimpleResultCallback<Any?> {

    override fun onFailure(errCode: Int, error: String?) {
        helper.onFailure(error ?: "")
    }

    override fun onSuccess(result: Any?) {
        for (cb in helper.callbacks) {
            cb.onProgress(100)
            cb.onSuccess()
        }
        // Any failureListener set here must be a MeshOtaEmitterListener, or the cast throws.
        if (null != helper.failureListener) {
            (helper.failureListener as MeshOtaEmitterListener).emitter.onComplete()
        }
        helper.reset()
        helper.disposeTimers()

        HouseManager.getInstance()
            .refreshHouseDevicesVersionsProgressOnly()
    }

}
