package app.device

import ai.solvovex.app.britetro.helper.MeshOtaHelper
import io.reactivex.functions.Consumer

/** Fires when an update started by MeshOtaHelper.startOta has not finished in its time. */
class OtaTimeoutConsumer(private val helper: MeshOtaHelper) : Consumer<Long> {
    override fun accept(tick: Long) {
        helper.onFailure("mesh ota failed : timeout")
    }
}
