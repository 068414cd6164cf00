package app.device

import ai.solvovex.app.britetro.helper.MeshOtaHelper
import app.mesh.group.MeshController
import io.reactivex.functions.Consumer

/**
 * Each poll tick after the firmware is sent asks the updated node (its address is the helper's
 * updateMode) for its version attribute 1; OtaMeshCallback.onVendorStatusMessage reads the answer.
 */
class OtaVersionConsumer(private val helper: MeshOtaHelper) : Consumer<Long> {
    override fun accept(tick: Long) {
        MeshController.InstanceHolder.instance.get(helper.updateMode, 1, false)
    }
}
